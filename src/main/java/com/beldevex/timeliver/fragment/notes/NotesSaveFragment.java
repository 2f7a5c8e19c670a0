/*
 * Shows a saved note read-only: initViews loads the note whose id SettingUtils holds, passes its
 * title to titleBar.S, and renders non-empty content as HTML in the notes_preview WebView. The id
 * travels only through SettingUtils, and the back handler clears it before leaving.
 */
package com.beldevex.timeliver.fragment.notes;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.beldevex.timeliver.MyApp;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.NotesEntity;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.greendao.DaoSession;
import com.beldevex.timeliver.greendao.NotesEntityDao;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;

@Page(name = "保存笔记")
public class NotesSaveFragment extends BaseFragment {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    private String noteId;
    private NotesEntity currentNote;
    /**
     * Set by initializers at construction, so MyApp's DaoSession must already exist.
     */
    private DaoSession daoSession = MyApp.getDaoSession();
    private NotesEntityDao notesDao = daoSession.getNotesEntityDao();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notes_save;
    }

    @Override
    protected TitleBar initTitleBar() {
        titleBar.A(v -> {
            // Clearing before popToBack keeps the stored id from outliving this page.
            SettingUtils.clearCurrentNoteId();
            popToBack();
        }).addAction(new TitleBar.ImageAction(R.drawable.ic_toolbar_complete) {
                    @Override
                    public void performAction(View view) {

                    }
                });
        return titleBar;
    }

    /**
     * 根据当前选中的笔记id，查询出这篇笔记。
     */
    private NotesEntity loadCurrentNote() {
        // A note is returned only when exactly one row matches; zero or several rows give null,
        // and initViews then leaves title and content untouched.
        noteId = SettingUtils.getCurrentNoteId();
        List<NotesEntity> notesList = notesDao.queryRaw("where id = ?", noteId);
        if (notesList != null && notesList.size() == 1) {
            return notesList.get(0);
        }
        return null;

    }


    public void showContent(NotesEntity notesEntity) {
        Context context = getContext();
        String bac = ThemeUtil.getAttrColorString(context, R.attr.notes_bac);
        try {
            // A WebView is built and dropped; any exception is only logged, and the method
            // continues with the layout's WebView either way.
            new WebView(context);
        } catch (Exception e) {
            Logger.e("李代桃僵之术 ");
        }
        WebView webView = findViewById(R.id.notes_preview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // With background string B and font size 16, the head styles body as background B,
        // font-size 16px and full width, forces images to full width, and precedes the note's
        // HTML.
        String noteContent = "<head><style>body{background:" + bac + ";" + "font-size: " + notesEntity.getFontSize() + "px;width:100%;}img{ width:100% !important;}</style></head>" + notesEntity.getContent();
        webView.loadDataWithBaseURL(null, noteContent, "text/html", "utf-8", null);

    }

    @Override
    protected void initViews() {

        currentNote = loadCurrentNote();
        if (currentNote != null) {
            titleBar.S(currentNote.getTitle());
            // Null or empty content skips showContent, so the WebView stays unconfigured for such
            // notes.
            if (currentNote.getContent() != null && !currentNote.getContent().equals("")) {
                showContent(currentNote);
            }
        }

    }
}
