/*
 * Shows one stored note read-only. initViews reads the "notes_id" argument, looks the row up
 * through the greenDAO NotesEntityDao, puts its title in the title bar and renders its HTML in the
 * layout's WebView behind a generated style header. The title bar's more action opens a bottom
 * sheet whose positions 0 to 2 save binding.notesSave as a PNG, open NotesEditActivity, or ask
 * before deleting. Deletion posts to the server first and removes the local row only when that
 * request succeeds. noteId and notesEntity are set during initViews and read later by the sheet
 * and delete callbacks, so those callbacks depend on initViews having run.
 */
package com.beldevex.timeliver.fragment.notes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.orhanobut.logger.Logger;
import com.beldevex.timeliver.MyApp;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.activity.NotesEditActivity;
import com.beldevex.timeliver.adapter.BottomListSheetAdapter;
import com.beldevex.timeliver.bean.NotesEntity;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentNotesPreviewBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.global.ContextHolder;
import com.beldevex.timeliver.greendao.DaoSession;
import com.beldevex.timeliver.greendao.NotesEntityDao;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.DrawableUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * 笔记预览
 */
@Page(name = "笔记详情")
public class NotesPreviewFragment extends BaseFragment<FragmentNotesPreviewBinding> {


    /**
     * Set at field initialisation, so the session already exists when the constructor body asks it
     * for the notes DAO.
     */
    private DaoSession daoSession = MyApp.getDaoSession();
    private NotesEntityDao notesEntityDao;
    /**
     * Id string from the "notes_id" argument, stored by loadNotes; sent as "nid" on delete and
     * passed on to the editor.
     */
    private String noteId;
    /**
     * Row loaded in initViews, or null when the lookup did not find exactly one match; deleteNotes
     * removes this object locally.
     */
    private NotesEntity notesEntity;
    /**
     * Last full HTML page built by showNotesContent, style header included.
     */
    private String htmlContent;

    public NotesPreviewFragment() {
        notesEntityDao = daoSession.getNotesEntityDao();
    }


    /**
     * Each call builds and shows a new confirm dialog; deleteNotes is handed to S0 as a method
     * reference, matching its (MaterialDialog, DialogAction) signature.
     */
    private void showDeleteDialog(Context context) {
        new MaterialDialog.Builder(context)
                .C("确认删除")
                .D(ThemeUtil.getAttrColor(context, R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(context, R.attr.color_bac))
                .Y0(R.string.lab_yes)
                .T0(ThemeUtil.getAttrColor(context, R.attr.color_text_dark))
                .G0(R.string.lab_no)
                .B0(ThemeUtil.getAttrColor(context, R.attr.color_text_dark))
                .S0(this::deleteNotes)
                .f1();
    }

    /**
     * Expects arguments to be set, since a null bundle throws here. Storing noteId is a side
     * effect the later callbacks rely on.
     */
    private NotesEntity loadNotes() {
        Bundle bundle = getArguments();
        String noteId = bundle.getString("notes_id");
        this.noteId = noteId;
        // greenDAO appends this clause to the entity's select and binds noteId to the placeholder;
        // the row is returned only when exactly one match comes back, so zero or several matches
        // give null.
        List<NotesEntity> list = notesEntityDao.queryRaw("where id = ?", noteId);
        if (list != null && list.size() == 1) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Posts "nid" and "delTime", the current epoch milliseconds, with the token; on error only a
     * toast is shown and the local note is kept.
     */
    private void deleteNotes(MaterialDialog dialog, DialogAction which) {
        Long delTime = System.currentTimeMillis();
        HttpParams params = new HttpParams();
        params.put("nid", noteId);
        params.put("delTime", delTime);
        XHttp.post(AppConstants.DELETE_NOTES_URL)
                .D(SettingUtils.getToken())
                .params(params)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error("操作失败");
                    }

                    @Override
                    public void onSuccess(Object response) throws Throwable {
                        // Local delete happens only after the server accepted the request, then
                        // the page is popped.
                        notesEntityDao.delete(notesEntity);
                        popToBack();
                    }
                });
    }

    /**
     * A new sheet and adapter are built on every call; row labels come from the more_ope_of_mine
     * array, and a tap is mapped to an action by its position.
     */
    private void showMoreSheet() {
        Context context = this.getContext();
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_sheet, null);
        RecyclerView rv = contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);

        BottomListSheetAdapter adapter = new BottomListSheetAdapter();
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BottomListSheetAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Returns early when Utils.isClickAllowed() is false, so no row action runs for
                // that tap.
                if (Utils.isClickAllowed() == false) {
                    return;
                }

                // Position 0 dismisses the sheet first, then saves binding.notesSave;
                // saveViewAsImage returns null on any failure, which picks the error toast.
                if (position == 0) {
                    bottomSheetDialog.dismiss();
                    String diskPath = saveViewAsImage(binding.notesSave);
                    if (diskPath != null) {
                        XToastUtils.success("图片已保存至" + diskPath);
                    } else {
                        XToastUtils.error("图片保存失败");
                    }
                } else if (position == 1) {
                    // Position 1 opens the editor with the same "notes_id" extra and pops this
                    // preview, so it is not left on the stack behind the editor.
                    bottomSheetDialog.dismiss();
                    Intent intent = new Intent(context, NotesEditActivity.class);
                    intent.putExtra("notes_id", noteId);
                    startActivity(intent);
                    popToBack();
                } else if (position == 2) {
                    // Position 2 only shows the confirm dialog; the delete itself runs from its
                    // action.
                    bottomSheetDialog.dismiss();
                    showDeleteDialog(context);
                }
            }
        });
        // The order of these labels must match the position checks above.
        String[] moreArr = ResUtils.getStringArray(R.array.more_ope_of_mine);
        adapter.refresh(Arrays.asList(moreArr));
        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
    }

    /**
     * Pops the page only when Utils.isClickAllowed() passes.
     */
    private void onBackClicked(View v) {
        if (Utils.isClickAllowed() == false) {
            return;
        }
        popToBack();
    }

    /**
     * Wraps the note content in a style header built from the theme's notes_bac colour string and
     * the note's font size in px, with every img forced to full width. With colour value c and
     * font size 16 the body rule reads body{background:c;font-size: 16px;width:100%;}, followed by
     * the img rule, the closing head tag and the raw content.
     */
    public void showNotesContent(NotesEntity notesEntity) {
        Context context = this.getContext();


        String backgroundColor = ThemeUtil.getAttrColorString(context, R.attr.notes_bac);

        // 先尝试创建 WebView，失败时只记录日志
        WebView webView;
        try {
            webView = new WebView(context);
        } catch (Exception e) {
            Logger.e("NotesPreviewNewActivity 李代桃僵之术 ");
        }
        // The WebView that gets configured and loaded is the one in the layout with id
        // notes_preview.
        webView = findViewById(R.id.notes_preview);
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);//自适应
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript is enabled, so scripts inside the note's HTML run.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        StringBuilder sb = new StringBuilder();
        sb.append("<head><style>");
        sb.append("body{background:");
        sb.append(backgroundColor);
        sb.append(";font-size: ");
        sb.append(notesEntity.getFontSize());
        sb.append("px;width:100%;}");
        sb.append("img{ width:100% !important;}");
        sb.append("</style></head>");
        sb.append(notesEntity.getContent());
        htmlContent = sb.toString();
        // With a null base URL the page loads as about:blank, so relative links in the content
        // have nothing to resolve against.
        webView.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);
    }

    /**
     * Draws the view into a bitmap via DrawableUtils.b, writes it to DCIM/Camera named by the
     * current milliseconds, copies it into MediaStore and broadcasts a scan; any exception along
     * the way returns null instead of the path.
     */
    public String saveViewAsImage(View view) {
        try {
            Bitmap bitmap = DrawableUtils.b(view);
            File dir = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/");
            // mkdir creates only the last directory level; if it fails, opening the stream throws
            // and null is returned.
            if (dir.isDirectory() == false) {
                dir.mkdir();
            }
            //存储
            String filename = dir + "/" + System.currentTimeMillis() + ".png";
            FileOutputStream out = new FileOutputStream(filename);
            // PNG is lossless, so Android ignores the quality value of 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            // 添加到系统媒体库
            File file = new File(filename);
            // The full path is passed both as the source file and as the image title.
            MediaStore.Images.Media.insertImage(ContextHolder.getContext().getContentResolver(), file.getAbsolutePath(), filename, null);
            // 更新gallery
            Uri uri = FileProvider.getUriForFile(ContextHolder.getContext(), ResUtils.getString(R.string.save_img_authority), file);
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            ContextHolder.getContext().sendBroadcast(scannerIntent);
            return filename;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    @NonNull
    protected FragmentNotesPreviewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentNotesPreviewBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        // The more action opens the sheet only when Utils.isClickAllowed() passes.
        binding.titleBar.setLeftClickListener(v -> onBackClicked(v)).t(true).addAction(new TitleBar.ImageAction(R.drawable.ic_icon_more) {
            @Override
            public void performAction(View view) {
                if (Utils.isClickAllowed()) {
                    showMoreSheet();
                }
            }
        });
        return binding.titleBar;
    }

    /**
     * A null note leaves the title and preview unset; content is rendered only when the note has
     * non-null content.
     */
    @Override
    protected void initViews() {
        // 加载便签数据 内容
        NotesEntity notesEntity = loadNotes();
        this.notesEntity = notesEntity;
        if (notesEntity != null) {
            binding.titleBar.setTitle(notesEntity.getTitle());
            if (notesEntity.getContent() != null && notesEntity.equals("") == false) {
                showNotesContent(notesEntity);
            }
        }
    }
}
