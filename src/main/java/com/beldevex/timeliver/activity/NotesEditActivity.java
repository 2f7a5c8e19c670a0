/*
 * Hosts a rich-text note editor that loads an existing note by the "notes_id" intent extra, lets
 * the user format text, pick a type, rename, lock and insert an uploaded image, then posts the
 * note to the server and stores the returned entity in the local greenDAO table. onCreate wires
 * everything in a fixed order: the title bar, keyboard listener and editor come first, then
 * loadNotes fills the editor, lock tag and font size, and measurePanelHeight records the height
 * later used to animate the color and font-size panels. State shared across handlers includes
 * fontSize, the lock flag kept as the view tag, the panelAnimating guard and the per-style toggle
 * flags. Both the back key and the title-bar back action leave at once when the editor is empty,
 * and otherwise ask whether to save.
 */
package com.beldevex.timeliver.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.beldevex.timeliver.MyApp;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.NotesTypeRecyclerAdapter;
import com.beldevex.timeliver.bean.NotesEntity;
import com.beldevex.timeliver.bean.NotesType;
import com.beldevex.timeliver.core.BaseActivity;
import com.beldevex.timeliver.databinding.ActivityNotesEditBinding;
import com.beldevex.timeliver.engine.GlideEngine;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.greendao.DaoSession;
import com.beldevex.timeliver.greendao.NotesEntityDao;
import com.beldevex.timeliver.greendao.NotesTypeDao;
import com.beldevex.timeliver.utils.NetWorkUtils;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.StringUtils;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.beldevex.timeliver.widget.view.ColorPickerView;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.picker.XSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 笔记编辑器页面
 */
public class NotesEditActivity extends BaseActivity<ActivityNotesEditBinding>
        implements KeyboardUtils.SoftKeyboardToggleListener {

    /**
     * Each style flag only picks which icon the matching toolbar button shows; the editor call
     * after the flip toggles the actual style, so flag and editor can drift apart if the cursor
     * moves into differently styled text.
     */
    boolean boldActive = false;
    /**
     * Set before a color or font-size panel animation starts and cleared in the animation end
     * listeners, so a second toggle tap during an animation is ignored.
     */
    boolean panelAnimating = false;
    boolean orderedListActive = false;
    boolean bulletListActive = false;
    boolean underlineActive = false;
    boolean italicActive = false;

    boolean reservedFlag1 = false;
    boolean reservedFlag2 = false;
    boolean reservedFlag3 = false;
    boolean reservedFlag4 = false;
    boolean reservedFlag5 = false;
    boolean reservedFlag6 = false;
    boolean reservedFlag7 = false;
    boolean reservedFlag8 = false;
    boolean reservedFlag9 = false;

    /**
     * Measured once from the font-size panel in measurePanelHeight and used as the expanded height
     * for both panels; it stays 0 until onCreate has run that step.
     */
    private int expandedPanelHeight;

    /**
     * Passed to the picture selector as the current selection; nothing in this class adds to it.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    private DaoSession daoSession = MyApp.getDaoSession();

    NotesEntityDao notesEntityDao = daoSession.getNotesEntityDao();

    /**
     * Null means a new note; when set, loadNotes fills the editor from the row with this id and
     * saveNotes sends it as the "id" parameter.
     */
    private String notesId = null;

    /**
     * Sent as "fontSize" on save; starts at 20 and is replaced by a loaded note's size or by the
     * seek bar, which is bounded to 10..80.
     */
    private Integer fontSize = 20;

    @Override
    protected ActivityNotesEditBinding createBinding(LayoutInflater inflater) {
        return ActivityNotesEditBinding.inflate(inflater);
    }

    /**
     * 初始化编辑器
     */
    private void initEditor() {
        // Same 20 as the fontSize default and the seek bar default, so a new note opens with all
        // three in agreement.
        binding.diaryEditor.setEditorFontSize(20);
        binding.diaryEditor.setPadding(10, 10, 10, 10);
        binding.diaryEditor.setPlaceholder(ResUtils.o(R.string.notes_editor_hint));
    }

    /**
     * 初始化字体大小调节 Seekbar
     */
    private void initFontSizeBar() {
        XSeekBar xSeekBar = findViewById(R.id.font_size);
        xSeekBar.setDefaultValue(20);
        xSeekBar.setMax(80);
        xSeekBar.setMin(10);
        // Progress is used unchanged as the font size, so sliding to 36 sets the editor to 36 and
        // saveNotes later sends 36.
        xSeekBar.setOnSeekBarListener((seekBar, progress) -> onFontSizeChanged(seekBar, progress));
    }

    /**
     * 为各按钮绑定点击事件
     */
    private void bindClickListeners() {
        binding.notesTypePickerLayout.setOnClickListener(this::onTypeButtonClick);
        binding.keyBoardButtonLayout.setOnClickListener(this::onKeyboardButtonClick);
        binding.imageButtonLayout.setOnClickListener(this::onImageClick);
        binding.boldButtonLayout.setOnClickListener(this::onBoldClick);
        binding.textColorButtonLayout.setOnClickListener(this::toggleColorPanel);
        binding.fontButtonLayout.setOnClickListener(this::toggleFontPanel);
        binding.underlineButtonLayout.setOnClickListener(this::onUnderlineClick);
        binding.italicButtonLayout.setOnClickListener(this::onItalicClick);
        binding.orderedListButtonLayout.setOnClickListener(this::onOrderedListClick);
        binding.unorderedListButtonLayout.setOnClickListener(this::onBulletListClick);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // The three chained calls take the back handler, the rename handler and an image action
        // whose click saves the note.
        binding.titleBar.A(this::onBackClick)
                .r(this::onRenameClick)
                .a(new TitleBar.ImageAction(R.drawable.ic_toolbar_complete_title) {
                    @Override
                    public void b(View view) {
                        // A null or empty HTML body blocks saving with a toast, so an untouched
                        // editor never reaches saveNotes from this button.
                        String html = binding.diaryEditor.getHtml();
                        if (html == null || html.equals("")) {
                            XToastUtils.toast("内容不能为空");
                            return;
                        }
                        saveNotes();
                    }
                });
    }

    /**
     * 加载笔记
     */
    private void loadNotes() {
        // 有笔记 id 则获取其各类属性
        notesId = getIntent().getStringExtra("notes_id");
        // The raw query appends "where id = ?" to the entity select and binds notesId; only the
        // first match is used.
        if (notesId != null) {
            // 通过 sql 语句来进行查询
            List<NotesEntity> notesEntityList = notesEntityDao.queryRaw("where id = ? ", notesId);
            // 列表不为空则获取第一个
            if (notesEntityList != null && notesEntityList.size() > 0) {
                // 从列表中拿到笔记实体
                NotesEntity notesEntity = notesEntityList.get(0);

                // 设置笔记标题
                binding.titleBar.T(notesEntity.getTitle());

                // 设置字体大小
                fontSize = notesEntity.getFontSize();

                // 设置笔记内容为 html 格式
                binding.diaryEditor.setHtml(notesEntity.getContent());

                // 设置所选字体大小
                binding.diaryEditor.setEditorFontSize(fontSize);

                // 设置笔记类型
                binding.notesTypeText.setText(notesEntity.getNotesType());

                // 0 is shown as the open lock icon and any other value as the closed one.
                int lockFlag = notesEntity.getLockFlag();
                // 设置笔记是否上锁
                if (lockFlag == 0) {
                    binding.notesLockFlag.setImageResource(R.drawable.ic_icon_lock_unfull);
                } else {
                    binding.notesLockFlag.setImageResource(R.drawable.ic_icon_lock_full);
                }
                // Tag 是为了插入时候取值
                binding.notesLockFlag.setTag(lockFlag);
            }
        } else {
            // 未上锁
            binding.notesLockFlag.setImageResource(R.drawable.ic_icon_lock_unfull);
            // A new note starts unlocked so onLockClick and saveNotes can parse the tag as 0.
            binding.notesLockFlag.setTag(0);
        }
    }

    private void onFontSizeChanged(XSeekBar seekBar, int progress) {
        // Kept in the field so the value survives until saveNotes, not only applied to the editor.
        fontSize = progress;
        binding.diaryEditor.setEditorFontSize(progress);
    }

    /**
     * 插入图片
     *
     * @param view 点击获得的图片按钮
     */
    private void onImageClick(View view) {
        // Open panels are collapsed first so the picker opens over a plain toolbar; without a
        // network connection only a toast is shown, because the chosen image is uploaded before it
        // can be inserted.
        if (Utils.isClickAllowed()) {
            collapseOpenPanels();
            if (NetWorkUtils.isNetworkAvailable(this)) {
                // Request code 188 must match the check in onActivityResult, and at most one image
                // can be picked.
                Utils.getPictureSelector(this)
                        .selectionData(selectedMedia)
                        .maxSelectNum(1)
                        .imageEngine(GlideEngine.getInstance())
                        .selectionMode(1)
                        .forResult(188);
            } else {
                XToastUtils.toast("该功能需要网络连接!");
            }
        }
    }

    /**
     * 设置加粗
     *
     * @param view 点击获得的加粗按钮
     */
    private void onBoldClick(View view) {
        if (Utils.isClickAllowed()) {
            collapseOpenPanels();
            binding.diaryEditor.focusEditor();
            // The icon is swapped from the flag's old value before flipping it, so the first tap
            // shows the active bold icon.
            if (!boldActive) {
                binding.boldButton.setImageResource(R.drawable.ic_notes_func_bold_);
            } else {
                binding.boldButton.setImageResource(R.drawable.ic_notes_func_bold);
            }
            boldActive = !boldActive;
            // The editor toggles bold itself; this call runs on every tap regardless of the flag.
            binding.diaryEditor.setBold();
        }
    }

    /**
     * Opening the color panel closes the font-size panel when it is visible, so at most one panel
     * is open; a tap while the color panel is open collapses it.
     */
    private void toggleColorPanel(View view) {
        if (Utils.isClickAllowed()) {
            binding.diaryEditor.focusEditor();
            // The guard sits after focusEditor, so a blocked tap still moves focus to the editor.
            if (panelAnimating) return;
            panelAnimating = true;
            if (binding.fontColorPickerLayout.getVisibility() == View.GONE) {
                expandPanel(binding.fontColorPickerLayout);
                // When both animations run, each end listener clears panelAnimating, so the flag
                // is false once the first one finishes.
                if (binding.fontSizePickerLayout.getVisibility() == View.VISIBLE) {
                    collapsePanel(binding.fontSizePickerLayout);
                }
            } else {
                collapsePanel(binding.fontColorPickerLayout);
            }
        }
    }

    /**
     * Mirror of toggleColorPanel with the two panels swapped.
     */
    private void toggleFontPanel(View view) {
        if (Utils.isClickAllowed()) {
            binding.diaryEditor.focusEditor();
            if (panelAnimating) return;
            panelAnimating = true;
            if (binding.fontSizePickerLayout.getVisibility() == View.GONE) {
                expandPanel(binding.fontSizePickerLayout);
                if (binding.fontColorPickerLayout.getVisibility() == View.VISIBLE) {
                    collapsePanel(binding.fontColorPickerLayout);
                }
            } else {
                collapsePanel(binding.fontSizePickerLayout);
            }
        }
    }

    private void onUnderlineClick(View view) {
        if (Utils.isClickAllowed()) {
            collapseOpenPanels();
            binding.diaryEditor.focusEditor();
            if (!underlineActive) {
                binding.underlineButton.setImageResource(R.drawable.ic_notes_func_underline_);
            } else {
                binding.underlineButton.setImageResource(R.drawable.ic_notes_func_underline);
            }
            underlineActive = !underlineActive;
            binding.diaryEditor.setUnderline();
        }
    }

    private void onItalicClick(View view) {
        if (Utils.isClickAllowed()) {
            collapseOpenPanels();
            binding.diaryEditor.focusEditor();
            if (!italicActive) {
                binding.italicButton.setImageResource(R.drawable.ic_notes_func_lean_);
            } else {
                binding.italicButton.setImageResource(R.drawable.ic_notes_func_lean);
            }
            italicActive = !italicActive;
            binding.diaryEditor.setItalic();
        }
    }

    private void onOrderedListClick(View view) {
        if (Utils.isClickAllowed()) {
            collapseOpenPanels();
            binding.diaryEditor.focusEditor();
            // Unlike bold, the first tap here shows the icon without the trailing underscore; the
            // flag flips after the swap in the same way.
            if (!orderedListActive) {
                binding.orderedListButton.setImageResource(R.drawable.ic_notes_func_list_ol);
            } else {
                binding.orderedListButton.setImageResource(R.drawable.ic_notes_func_list_ol_);
            }
            orderedListActive = !orderedListActive;
            binding.diaryEditor.setNumbers();
        }
    }

    private void onBulletListClick(View view) {
        if (Utils.isClickAllowed()) {
            collapseOpenPanels();
            binding.diaryEditor.focusEditor();
            if (!bulletListActive) {
                binding.unorderedListButton.setImageResource(R.drawable.ic_notes_func_list_ul);
            } else {
                binding.unorderedListButton.setImageResource(R.drawable.ic_notes_func_list_ul_);
            }
            bulletListActive = !bulletListActive;
            binding.diaryEditor.setBullets();
        }
    }

    private void onTypeButtonClick(View view) {
        if (Utils.isClickAllowed()) {
            showNotesTypeDialog();
        }
    }

    private void onKeyboardButtonClick(View view) {
        if (Utils.isClickAllowed()) {
            binding.diaryEditor.focusEditor();
            // The branch result decides between the two keyboard calls; the icon change itself
            // arrives through onToggleSoftKeyboard rather than here.
            if (KeyboardUtils.o(this)) {
                KeyboardUtils.k(view);
            } else {
                KeyboardUtils.A(this);
            }
        }
    }

    private void onBackClick(View view) {
        String html = binding.diaryEditor.getHtml();
        // Nothing to keep, so the screen closes without asking; any other content opens the save
        // prompt.
        if (html == null || html.equals("")) {
            finish();
        } else {
            showSaveConfirmDialog();
        }
    }

    private void onRenameClick(View view) {
        if (Utils.isClickAllowed()) {
            showRenameDialog();
        }
    }

    /**
     * 点击上锁事件
     *
     * @param view 点击获得的上锁按钮
     */
    private void onLockClick(View view) {
        if (Utils.isClickAllowed()) {
            // 设置一个锁符号的变化
            if (Integer.parseInt(binding.notesLockFlag.getTag().toString()) == 1) {
                binding.notesLockFlag.setImageResource(R.drawable.ic_icon_lock_unfull);
                binding.notesLockFlag.setTag(0);
            } else {
                binding.notesLockFlag.setImageResource(R.drawable.ic_icon_lock_full);
                binding.notesLockFlag.setTag(1);
            }
        }
    }

    private void onDiscardClick(MaterialDialog dialog, DialogAction which) {
        finish();
    }

    private void onSaveClick(MaterialDialog dialog, DialogAction which) {
        saveNotes();
    }

    /**
     * Length is checked before emptiness: with maxCharacters 20, a 25-character entry gives the
     * toast "最多20个字符" and keeps the dialog open.
     */
    private void onRenameConfirm(MaterialEditText editText, int maxCharacters, String oldTitle, MaterialDialog dialog, View view) {
        String text = StringUtils.asString(editText.getText());
        if (maxCharacters < text.length()) {
            XToastUtils.toast("最多" + maxCharacters + "个字符");
            return;
        }
        if (text == null || text.equals("")) {
            XToastUtils.toast("名称不能为空");
        } else if (text.equals(oldTitle)) {
            dialog.dismiss();
        } else {
            // Only the title bar text changes here; the new title reaches the server on the next
            // save, where saveNotes reads it back from the title bar.
            binding.titleBar.T(text);
            dialog.dismiss();
        }
    }

    /**
     * Collects every field from the UI at save time: the title from the title bar, content as
     * editor HTML, the lock flag from the lock view tag, the type from its label, and fontSize
     * from the field.
     */
    private void saveNotes() {
        KeyboardUtils.k(binding.titleBar);
        String title = StringUtils.getText(binding.titleBar.getCenterText());
        HttpParams params = new HttpParams();
        // The id is included only when editing an existing note; new notes are sent without it.
        if (notesId != null) {
            params.put("id", notesId);
        }
        params.put("content", binding.diaryEditor.getHtml());
        params.put("title", title);
        // Relies on the tag having been set by loadNotes or onLockClick before any save.
        int lockFlag = Integer.parseInt(StringUtils.objectToString(binding.notesLockFlag.getTag()));
        params.put("fontSize", fontSize);
        params.put("lockFlag", lockFlag);
        params.put("notesType", StringUtils.getText(binding.notesTypeText));

        XHttp.L(AppConstants.NOTES_SAVE_URL)
                .D(SettingUtils.getToken())
                .K(params)
                .u(new SimpleCallBack<NotesEntity>() {
                    // The server's returned entity is written with insertOrReplace, so the local
                    // row is created or overwritten under whatever id the server gives back before
                    // the screen closes.
                    @Override
                    public void onSuccess(NotesEntity notesEntity) throws Throwable {
                        notesEntityDao.insertOrReplace(notesEntity);
                        finish();
                    }

                    // On failure the error is logged, a toast is shown, and the activity stays
                    // open so the text is not lost.
                    @Override
                    public void onError(ApiException e) {
                        Logger.e(e.getMessage());
                        XToastUtils.error("操作失败");
                    }
                });
    }

    /**
     * Builds the list shown in a bottom sheet: a default entry holding only a type name comes
     * first, followed by the current user's types sorted by edit time oldest first.
     */
    private void showNotesTypeDialog() {
        Long uid = SettingUtils.getUserId();
        QueryBuilder<NotesType> queryBuilder = daoSession.getNotesTypeDao().queryBuilder();
        // This default entry is never stored; it exists so the user can pick the default name even
        // with no saved types.
        NotesType defaultType = new NotesType();
        defaultType.setTypeName(ResUtils.o(R.string.default_type));

        List<NotesType> notesTypeList = new ArrayList<>();
        notesTypeList.add(defaultType);

        notesTypeList.addAll(
                queryBuilder
                        .where(
                                NotesTypeDao
                                        .Properties
                                        .Uid
                                        .eq(uid)
                        )
                        .orderAsc(NotesTypeDao
                                .Properties
                                .EditTime)
                        .build()
                        .list()
        );

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_notes_type, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        // 实例化RecyclerView的布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 设置RecyclerView的布局方向
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // 创建适配器，将数据传递给适配器
        NotesTypeRecyclerAdapter recyclerAdapter = new NotesTypeRecyclerAdapter();
        // 给RecyclerView设置适配器
        recyclerView.setAdapter(recyclerAdapter);

        // Picking any row copies its type name into the label that saveNotes sends as "notesType",
        // then closes the sheet.
        recyclerAdapter.setOnItemClickListener(notesType -> {
            binding.notesTypeText.setText(notesType.getTypeName());
            bottomSheetDialog.dismiss();
        });

        recyclerAdapter.refresh(notesTypeList);

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
    }

    /**
     * "否" leads to onDiscardClick, which closes without saving; "是" leads to onSaveClick, which
     * posts the note and closes only on success.
     */
    private void showSaveConfirmDialog() {
        new MaterialDialog.Builder(this)
                .f(ThemeUtil.getAttrColor(this, R.attr.color_bac))
                .C("是否保存笔记")
                .D(ThemeUtil.getAttrColor(this, R.attr.color_text_dark))
                .H0("否")
                .D(ThemeUtil.getAttrColor(this, R.attr.color_text_dark))
                .Z0("是")
                .T0(ThemeUtil.getAttrColor(this, R.attr.color_text_dark))
                .Q0((dialog, which) -> onDiscardClick(dialog, which))
                .S0((dialog, which) -> onSaveClick(dialog, which))
                .f1();
    }

    /**
     * Uses the current title as the hint and the edit text's character limit as the bound checked
     * in onRenameConfirm.
     */
    private void showRenameDialog() {
        String oldTitle = StringUtils.getText(binding.titleBar.getCenterText());
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .t(false)
                .l1("设置标题")
                .m1(ThemeUtil.getAttrColor(this, R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(this, R.attr.color_bac))
                .J(R.layout.dialog_update_text, true)
                .f1();

        // The custom layout set on the builder supplies the edit text and both buttons looked up
        // below.
        View view = dialog.m();

        MaterialEditText editText = view.findViewById(R.id.dialog_edit_text);
        editText.setHint(oldTitle);
        // 笔记标题最大不能超过指定字符数
        int maxCharacters = editText.getMaxCharacters();

        Button confirm = view.findViewById(R.id.confirm_btn);
        Button cancel = view.findViewById(R.id.cancel_btn);

        confirm.setOnClickListener((v) -> onRenameConfirm(editText, maxCharacters, oldTitle, dialog, v));
        cancel.setOnClickListener((v) -> dialog.dismiss());
    }

    /**
     * Uploads the picked file under the form field "imgFile"; the progress callback is empty.
     */
    private void uploadImage(File file) {
        XHttp.L(AppConstants.IMAGE_UPLOAD_URL)
                .D(SettingUtils.getToken())
                .m0("imgFile", file, (current, total, done) -> {
                })
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object object) throws Throwable {
                        // Whatever the server returns is turned into a string and passed as both
                        // arguments to insertImage, after focusing the editor so the image lands
                        // in it.
                        String link = String.valueOf(object);
                        binding.diaryEditor.focusEditor();
                        binding.diaryEditor.insertImage(link, link);
                    }
                });
    }

    /**
     * Animates from the panel's current pixel height down to 0, then sets it GONE and clears
     * panelAnimating; for a 180px panel each frame writes a height between 180 and 0.
     */
    private void collapsePanel(final LinearLayout panel) {
        ValueAnimator animator = createHeightAnimator(panel, panel.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                panel.setVisibility(View.GONE);
                panelAnimating = false;
            }
        });
        animator.start();
    }

    /**
     * The panel is made visible before the animation so its height changes are drawn, growing from
     * 0 to expandedPanelHeight.
     */
    private void expandPanel(final LinearLayout panel) {
        panel.setVisibility(View.VISIBLE);
        ValueAnimator animator = createHeightAnimator(panel, 0, expandedPanelHeight);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                panelAnimating = false;
            }
        });
        animator.start();
    }

    /**
     * Used by the format and image buttons; it does not set panelAnimating, but its end listener
     * still clears it.
     */
    private void collapseOpenPanels() {
        if (binding.fontColorPickerLayout.getVisibility() == View.VISIBLE) {
            collapsePanel(binding.fontColorPickerLayout);
        }
        if (binding.fontSizePickerLayout.getVisibility() == View.VISIBLE) {
            collapsePanel(binding.fontSizePickerLayout);
        }
    }

    /**
     * Each animation frame writes the animated integer into the view's layout height and reapplies
     * the params to trigger a new layout.
     */
    private ValueAnimator createHeightAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * UNSPECIFIED specs let the font-size panel report its natural content height even while
     * hidden, giving expandedPanelHeight without waiting for a layout pass.
     */
    private void measurePanelHeight() {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        binding.fontSizePickerLayout.measure(widthSpec, heightSpec);
        expandedPanelHeight = binding.fontSizePickerLayout.getMeasuredHeight();
    }

    private void initColorPicker() {
        ColorPickerView colorPickerView = findViewById(R.id.font_color);
        colorPickerView.setOnColorPickerChangeListener(new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView picker, int color) {
                // The chosen color tints the toolbar button text as well as the editor text, so
                // the button shows the current color.
                binding.textColorButton.setTextColor(color);
                binding.diaryEditor.setTextColor(color);
            }

            @Override
            public void onColorStart(ColorPickerView picker) {
            }

            @Override
            public void onColorEnd(ColorPickerView picker) {
            }
        });
    }

    @Override
    public void onToggleSoftKeyboard(boolean isVisible) {
        // Only the keyboard button icon follows keyboard visibility; this is the listener
        // registered in onCreate.
        if (isVisible) {
            binding.keyBoardButton.setImageResource(R.drawable.ic_notes_func_keyboard_up);
        } else {
            binding.keyBoardButton.setImageResource(R.drawable.ic_notes_func_keyboard_down);
        }
    }

    /**
     * 始终使用默认配置，不随系统设置变化
     * @return 当前 Resources
     */
    @Override
    public Resources getResources() {
        // Resets the configuration to defaults on every call, which drops system settings such as
        // font scale so the layout keeps its default sizing.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Proceeds only for exactly one result; the compressed file path is used, and a missing
        // file gives an error toast instead of an upload.
        if (requestCode == 188) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            // 限制只有一个图片
            if (localMediaList != null && localMediaList.size() == 1) {
                LocalMedia localMedia = localMediaList.get(0);
                File file = new File(localMedia.getCompressPath());
                if (file.exists()) {
                    uploadImage(file);
                } else {
                    XToastUtils.error("选取图片失败");
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        String html = binding.diaryEditor.getHtml();
        // Same empty-content rule as the title-bar back action.
        if (html == null || html.equals("")) {
            super.onBackPressed();
        } else {
            showSaveConfirmDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();

        KeyboardUtils.a(this, this);

        initEditor();

        loadNotes();

        // Must run before any panel can open, since both expand animations use the height it
        // measures.
        measurePanelHeight();

        initColorPicker();

        initFontSizeBar();

        LinearLayout linearLayout = findViewById(R.id.notes_lock_picker);
        // 根据设置决定是否显示上锁选项
        if (SettingUtils.isHideNotifications()) {
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout.setOnClickListener(this::onLockClick);
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        bindClickListeners();
    }
}
