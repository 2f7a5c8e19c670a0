/*
 * Lists the signed-in user's notes from the local greenDAO tables, filtered by a chosen category,
 * and manages those categories from a bottom sheet. Creating, renaming and deleting a category,
 * and deleting a note, each send an HTTP request first and change the local tables only in its
 * success callback, then reopen the sheet or reload the list. Opening a note goes through a lock
 * check: unlocked notes open the preview page at once, and locked ones need a fingerprint or the
 * privacy password first. Two fields carry state between the callbacks: currentType, which decides
 * what loadNotes queries, and noteId, which is set by every tap or long press and read by the
 * preview page and the delete request.
 */
package com.beldevex.timeliver.fragment.notes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.beldevex.timeliver.MyApp;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.activity.NotesEditActivity;
import com.beldevex.timeliver.adapter.NotesRecyclerAdapter;
import com.beldevex.timeliver.adapter.NotesTypeEditRecyclerAdapter;
import com.beldevex.timeliver.bean.NotesEntity;
import com.beldevex.timeliver.bean.NotesType;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.core.fingerprint.FingerprintCore;
import com.beldevex.timeliver.core.fingerprint.FingerprintUtil;
import com.beldevex.timeliver.core.fingerprint.KeyguardLockScreenManager;
import com.beldevex.timeliver.databinding.FragmentNotesBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.greendao.DaoSession;
import com.beldevex.timeliver.greendao.NotesEntityDao;
import com.beldevex.timeliver.greendao.NotesTypeDao;
import com.beldevex.timeliver.utils.IDUtil;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.StringUtils;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 笔记首页
 */
@Page(name = "笔记首页")
public class NotesFragment extends BaseFragment<FragmentNotesBinding> {
    // 指纹相关服务类
    private FingerprintCore fingerprintCore;
    private KeyguardLockScreenManager keyguardManager;
    private TextView hintTextView;
    // 指纹弹窗
    private MaterialDialog fingerprintDialog;
    // 笔记及分类数据访问
    private DaoSession daoSession = MyApp.getDaoSession();
    /**
     * Both DAOs are taken from daoSession during field initialization, so they exist before any
     * lifecycle callback or listener below uses them.
     */
    private NotesEntityDao notesEntityDao = daoSession.getNotesEntityDao();
    private NotesTypeDao notesTypeDao = daoSession.getNotesTypeDao();
    private NotesRecyclerAdapter notesAdapter;

    // 当前显示的列表
    private List<NotesEntity> notesList = new ArrayList<>();
    // 当前显示的分类
    private String currentType;
    // 点击的笔记ID
    private String noteId;


    /**
     * Sets the starting filter to the all-categories label, the string that loadNotes compares
     * against to drop the category condition. loadNotes calls equals on its argument, so
     * currentType must be non-null before the first load.
     */
    @Override
    protected void initViews() {
        fingerprintCore = new FingerprintCore(getContext());
        currentType = ResUtils.o(R.string.all_type);
    }

    /**
     * The false argument inflates the layout without attaching it to the container, which is used
     * only for layout parameters.
     */
    @Override
    @NonNull
    protected FragmentNotesBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentNotesBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initListeners() {
        binding.notesTypePicker.setOnClickListener(this::onAddNotesTypeClick);
        binding.refreshLayout.h0(this::onRefresh);
        binding.refreshLayout.z();
    }


    /**
     * Uses the title bar already held by the binding and returns null. Every menu click goes
     * through the Utils.isClickAllowed gate, and only R.id.action_minute leads to an action.
     */
    @Override
    protected TitleBar initTitleBar(){
        binding.titleBar.setNavigationOnClickListener(this::onNavigationClick);
        binding.titleBar.setOnMenuItemClickListener(menuItem -> {
            if(Utils.isClickAllowed()){
                if(menuItem.getItemId() == R.id.action_minute){
                    ActivityUtils.l(NotesEditActivity.class);
                }
            }
            // Returns true for every item, so each menu click counts as handled even when no
            // branch matched.
            return true;
        });
        return null;
    }

    /**
     * Reloads currentType from the database each time the fragment resumes, so the list is rebuilt
     * after coming back from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        loadNotes(currentType);
    }

    /**
     * 显示笔记列表
     *
     * @param list 笔记列表
     */
    private void showNotesList(List<NotesEntity> list) {
        // Each call builds a fresh layout manager and adapter and binds them, so the click
        // listeners always act on the entities of the list just loaded.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        NotesRecyclerAdapter notesAdapter = new NotesRecyclerAdapter();
        binding.recyclerView.setAdapter(notesAdapter);
        notesAdapter.setOnItemClickListener(new NotesRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(NotesEntity notesEntity) {
                if (Utils.isClickAllowed()) {
                    // noteId is stored before branching because openNotePreview reads it later,
                    // possibly only after a fingerprint or password dialog has finished.
                    noteId = notesEntity.getId();
                    // A lock flag equal to 0 opens the preview directly. Any other value needs
                    // verification, by fingerprint when the setting enables it and by the privacy
                    // password otherwise.
                    if (notesEntity.getLockFlag().equals(0)) {
                        openNotePreview();
                    } else {
                        if (SettingUtils.isFingerprintEnabled()) {
                            showFingerprintDialog();
                        } else {
                            showPasswordDialog();
                        }
                    }
                }
            }

            @Override
            public void onLongClick(NotesEntity notesEntity) {
                if (Utils.isClickAllowed()) {
                    // The long press also sets noteId, and deleteNote sends that field as nid, so
                    // it must point to the same note passed on to the delete dialog.
                    noteId = notesEntity.getId();
                    new MaterialDialog.Builder(getContext())
                            .e0(R.array.ope_arr)
                            .k0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                            .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                            .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                            .h0((dialog, itemView, which, charSequence) -> showLongClickMenu(notesEntity, dialog, itemView, which, charSequence))
                            .f1();
                }
            }

            // Only the first entry of R.array.ope_arr, index 0, triggers an action (delete); any
            // other index does nothing.
            private void showLongClickMenu(NotesEntity notesEntity, MaterialDialog dialog, View itemView, int which, CharSequence charSequence) {
                if (which == 0) {
                    showDeleteNoteDialog(notesEntity);
                }
            }
        });
        notesAdapter.refresh(list);
    }

    /**
     * Dismissing the dialog runs the dismiss listener set in showFingerprintDialog, which cancels
     * any authentication still in progress.
     */
    private void onFingerprintCancelClick(View view){
        if(Utils.isClickAllowed()){
            fingerprintDialog.dismiss();
        }
    }

    /**
     * 显示删除笔记确认弹窗
     *
     * @param notesEntity 笔记实体类
     */
    private void showDeleteNoteDialog(NotesEntity notesEntity) {
        // deleteNote is the only action callback registered here. The note is removed only after
        // the server request succeeds.
        new MaterialDialog.Builder(getContext())
                .C("确认删除")
                .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .Y0(R.string.lab_yes)
                .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .G0(R.string.lab_no)
                .B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .S0((dialog, dialogAction) -> deleteNote(notesEntity, dialog, dialogAction))
                .f1();
    }

    /**
     * The fingerprint dialog is dismissed first, so its dismiss listener stops a running
     * authentication before the password dialog appears.
     */
    private void onSwitchPasswordClick(View view){
        if(Utils.isClickAllowed()){
            fingerprintDialog.dismiss();
            showPasswordDialog();
        }
    }

    private void onAddNotesTypeClick(View view){
        if(Utils.isClickAllowed()){
            showNotesTypeSheet();
        }
    }

    private void onNavigationClick(View view){
        if(Utils.isClickAllowed()){
            T();
        }
    }

    /**
     * The category sheet is passed along so that the create flow can dismiss it after the server
     * confirms the new category.
     */
    private void onAddTypeClick(BottomSheetDialog dialog, View view){
        if(Utils.isClickAllowed()){
            showNewTypeDialog(dialog);
        }
    }

    /**
     * loadNotes queries the local database synchronously, so the list has already been rebuilt
     * when refreshLayout.H() is called.
     */
    private void onRefresh(RefreshLayout refreshLayout){
        this.loadNotes(currentType);
        refreshLayout.H();
    }

    /**
     * Validates in this order: non-empty, at most maxChars characters, no existing row with the
     * same type_name, and not one of the two built-in names. The first failure shows a warning and
     * stops. For example, with maxChars 8 a nine-character name is rejected before any database
     * query.
     */
    private void createNotesType(MaterialEditText editText, int maxChars, BottomSheetDialog dialog, MaterialDialog bottomSheet, View view) {
        if (editText.isEmpty()) {
            XToastUtils.warning("分类名称不能为空");
            return;
        }
        String newNotesTypeName = StringUtils.asString(editText.getText());
        if (maxChars < newNotesTypeName.length()) {
            XToastUtils.warning("最多" + maxChars + "个字符");
            return;
        }
        // This raw query matches type_name across the whole table, not only the current uid's
        // rows.
        List<NotesType> list = notesTypeDao.queryRaw("where type_name = ?", newNotesTypeName);
        if (list.size() > 0) {
            XToastUtils.warning("分类已存在");
            return;
        }
        // The all and default categories exist only as labels built in showNotesTypeSheet, so they
        // must not be stored as real rows.
        if (newNotesTypeName.equals(ResUtils.o(R.string.all_type)) || newNotesTypeName.equals(ResUtils.o(R.string.default_type))) {
            XToastUtils.warning(newNotesTypeName + " 为系统默认分类");
            return;
        }

        // id, uid and timestamp are computed once and used in both the request and the local
        // entity, so the stored row carries the same id the server received.
        String id = IDUtil.randomId();
        Long uid = SettingUtils.getUserId();
        Long now = System.currentTimeMillis();

        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("uid", uid);
        params.put("typeName", newNotesTypeName);
        params.put("editTime", now);

        NotesType notesType = new NotesType();
        notesType.setId(id);
        notesType.setUid(uid);
        notesType.setTypeName(newNotesTypeName);
        notesType.setEditTime(now);

        XHttp.L(AppConstants.ADD_NOTES_TYPE_URL)
                .D(SettingUtils.getToken())
                .K(params)
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error("操作失败");
                    }

                    @Override
                    public void onSuccess(Object response) throws Throwable {
                        // On success the category sheet closes, the row is saved, the input dialog
                        // closes, and the sheet is rebuilt from the database so the new category
                        // appears. On error only a toast is shown and both dialogs stay open.
                        dialog.dismiss();
                        notesTypeDao.insertOrReplace(notesType);
                        bottomSheet.dismiss();
                        showNotesTypeSheet();
                    }
                });
    }

    /**
     * 显示新增分类弹窗
     */
    private void showNewTypeDialog(BottomSheetDialog dialog) {
        // The category sheet passed in is not touched here; it is handed to createNotesType so it
        // can close after a successful save.
        Context context = getContext();
        MaterialDialog bottomSheet = new MaterialDialog.Builder(context)
                .t(false)
                .l1("新增分类")
                .m1(ThemeUtil.getAttrColor(context, R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(context, R.attr.color_bac))
                .J(R.layout.dialog_edit_notes_type, true)
                .f1();
        View view = bottomSheet.m();
        MaterialEditText editText = view.findViewById(R.id.dialog_edit_text);
        // The length limit comes from the edit text's own configured maximum, so the layout
        // decides it.
        int maxChars = editText.getMaxCharacters();
        RoundButton confirmBtn = view.findViewById(R.id.confirm_btn);
        RoundButton cancelBtn = view.findViewById(R.id.cancel_btn);
        confirmBtn.setOnClickListener(view1 ->
                createNotesType(editText, maxChars, dialog, bottomSheet, view1)
        );
        // Cancel closes only the input dialog; the category sheet beneath stays open.
        cancelBtn.setOnClickListener(view1 ->
                bottomSheet.dismiss()
        );

    }

    /**
     * Checks run in this order: length, empty, unchanged, duplicate. An unchanged name closes the
     * input dialog without sending anything.
     */
    private void updateNotesType(MaterialEditText editText, int maxChars, String oldName, MaterialDialog bottomSheet, NotesType notesType, BottomSheetDialog dialog, View view) {
        String newNotesTypeName = StringUtils.asString(editText.getText());
        if (maxChars < newNotesTypeName.length()) {
            XToastUtils.warning("最多" + maxChars + "个字符");
            return;
        }
        if (newNotesTypeName == null || newNotesTypeName.equals("")) {
            XToastUtils.warning("分类不能为空");
            return;
        }
        // Typing the current name again counts as no change, so no request is sent and the
        // database is not touched.
        if (newNotesTypeName.equals(oldName)) {
            bottomSheet.dismiss();
            return;
        }
        List<NotesType> list = notesTypeDao.queryRaw("where type_name = ?", newNotesTypeName);
        if (list.size() > 0) {
            XToastUtils.warning("分类已存在");
            return;
        }

        Long now = System.currentTimeMillis();
        // The entity is renamed in memory before the request. If the request fails, the database
        // keeps the old name, but this object already holds the new one.
        notesType.setTypeName(newNotesTypeName);
        notesType.setEditTime(now);

        HttpParams params = new HttpParams();
        params.put("id", notesType.getId());
        params.put("uid", notesType.getUid());
        params.put("typeName", newNotesTypeName);
        // Both names are sent: the old one as srcName and the new one as typeName.
        params.put("srcName", oldName);
        params.put("editTime", now);

        XHttp.L(AppConstants.UPDATE_NOTES_TYPE_URL)
                .D(SettingUtils.getToken())
                .K(params).G(true)
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error("操作失败!");
                    }

                    @Override
                    public void onSuccess(Object response) throws Throwable {
                        // On success the sheet closes, the renamed row is saved, notes filed under
                        // the old name are moved to the new one, and the sheet is rebuilt.
                        dialog.dismiss();
                        notesTypeDao.insertOrReplace(notesType);
                        updateNotesTypeOf(oldName, newNotesTypeName);
                        showNotesTypeSheet();
                    }
                });
        // The input dialog closes as soon as the request is sent, without waiting for the
        // response; a failure shows only a toast.
        bottomSheet.dismiss();
    }

    /**
     * 显示编辑分类弹窗
     */
    private void showEditTypeDialog(NotesType notesType, BottomSheetDialog dialog) {
        Context context = getContext();
        String oldName = notesType.getTypeName();
        String title = "编辑分类";
        MaterialDialog bottomSheet = new MaterialDialog.Builder(context)
                .t(false)
                .f(ThemeUtil.getAttrColor(context, R.attr.color_bac))
                .l1(title)
                .m1(ThemeUtil.getAttrColor(context, R.attr.color_text_dark))
                .J(R.layout.dialog_edit_notes_type, true)
                .f1();
        View view = bottomSheet.m();
        MaterialEditText editText = view.findViewById(R.id.dialog_edit_text);
        // The old name is set as the hint, not as text, so an untouched field fails the empty
        // check instead of matching oldName.
        editText.setHint(oldName);
        int maxChars = editText.getMaxCharacters();
        RoundButton confirmBtn = view.findViewById(R.id.confirm_btn);
        RoundButton cancelBtn = view.findViewById(R.id.cancel_btn);
        confirmBtn.setOnClickListener(view1 ->
                updateNotesType(editText, maxChars, oldName, bottomSheet, notesType, dialog, view1)
        );
        cancelBtn.setOnClickListener(view1 ->
                bottomSheet.dismiss()
        );
    }

    /**
     * 显示指纹验证弹窗
     */
    private void showFingerprintDialog() {
        Context context = getContext();
        // The dialog is built only while the field is null; otherwise the cached instance is shown
        // again with show().
        if (fingerprintDialog == null) {
            fingerprintDialog = new MaterialDialog.Builder(context)
                    .t(true)
                    .l1(ResUtils.o(R.string.fingerprint_dialog_title))
                    .m1(ThemeUtil.getAttrColor(context, R.attr.color_text_dark))
                    .f(ThemeUtil.getAttrColor(context, R.attr.color_bac))
                    .J(R.layout.dialog_finger_print, true)
                    .f1();
        } else {
            fingerprintDialog.show();
        }
        // The listener is set again on every call. If authentication is still running when the
        // dialog is dismissed, it is cancelled and the field is cleared, so the next call builds a
        // new dialog. Otherwise the cached dialog is kept for reuse.
        fingerprintDialog.setOnDismissListener(dialog -> {
            if (fingerprintCore.isAuthenticating()) {
                fingerprintCore.cancelAuthenticate();
                fingerprintDialog = null;
            }
        });
        View view = fingerprintDialog.m();
        TextView tip_text = view.findViewById(R.id.finger_print_tip);
        // The result listener is created and registered only on the first call; later calls keep
        // the same instance.
        if (fingerprintListener == null) {
            fingerprintListener = new FingerprintCore.IFingerprintResultListener() {
                @Override
                public void onAuthenticateFail(int failCount) {
                    // failCount is not shown; every failed attempt sets the same message.
                    tip_text.setText(R.string.fingerprint_recognition_failed);
                }

                @Override
                public void onAuthenticateSuccess() {
                    // The preview opens for the noteId stored by the tap that led here, and then
                    // the dialog closes.
                    openNotePreview();
                    fingerprintDialog.dismiss();
                }

                @Override
                public void onAuthenticateError(int errorCode) {
                    tip_text.setText(ResUtils.o(R.string.fingerprint_recognition_error));
                }

                @Override
                public void onStartAuthenticateResult(boolean removed) {

                }
            };
            fingerprintCore.setFingerprintResultListener(fingerprintListener);
        }

        // Without hardware support the dialog stays open with a message, so the user can switch to
        // the password. With support but no enrolled fingerprint, the dialog closes, a toast
        // appears and the fingerprint settings open. Otherwise authentication starts unless it is
        // already running.
        if (fingerprintCore.isSupport()) {
            if (fingerprintCore.hasEnrolledFingerprints()) {
                tip_text.setText(R.string.fingerprint_recognition_tip);
                if (!fingerprintCore.isAuthenticating()) {
                    fingerprintCore.startAuthenticate();
                } else {
                    Logger.e(ResUtils.o(R.string.fingerprint_recognition_authenticating));
                }
            } else {
                fingerprintDialog.dismiss();
                XToastUtils.toast(R.string.fingerprint_recognition_not_enrolled);
                FingerprintUtil.openFingerprintSettings(context);
                // The return skips wiring the buttons below; that is only needed while the dialog
                // stays open.
                return;
            }
        } else {
            tip_text.setText(R.string.fingerprint_recognition_not_support);
        }
        // Both buttons are wired on every call, replacing any listeners from an earlier call on a
        // cached dialog.
        view.findViewById(R.id.switch_password_btn).setOnClickListener(view1 -> onSwitchPasswordClick(view1));
        view.findViewById(R.id.cancel_btn).setOnClickListener(view1 -> onFingerprintCancelClick(view1));

    }

    /**
     * The entered text must equal the stored privacy password exactly. On a match the preview
     * opens and the dialog closes; on a mismatch a warning appears and the dialog stays open for
     * another try.
     */
    private void checkPassword(EditText editText, MaterialDialog dialog, View view){
        String password = StringUtils.asString(editText.getText());
        if (password.equals(SettingUtils.getPrivacyPassword())) {
            openNotePreview();
            dialog.dismiss();
        } else {
            XToastUtils.warning("密码错误");
        }
    }

    /**
     * 显示隐私密码弹窗
     */
    private void showPasswordDialog() {
        Context context = getContext();
        // A new password dialog is built on every call; unlike the fingerprint dialog, nothing is
        // cached.
        MaterialDialog middleDialog = new MaterialDialog.Builder(context)
                .t(true)
                .l1("隐私密码")
                .m1(ThemeUtil.getAttrColor(context, R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(context, R.attr.color_bac))
                .J(R.layout.dialog_privacy_password_input, true)
                .f1();
        View view = middleDialog.m();
        EditText input_password = view.findViewById(R.id.input_password);
        RoundButton cancel_btn = view.findViewById(R.id.cancel_btn);
        RoundButton confirm_btn = view.findViewById(R.id.confirm_btn);
        middleDialog.setOnDismissListener(dialogInterface -> {
            if (KeyboardUtils.o(getActivity())) {
                KeyboardUtils.C();
            }
        });
        cancel_btn.setOnClickListener(view1 ->  middleDialog.dismiss());
        confirm_btn.setOnClickListener(view1 -> checkPassword(input_password, middleDialog, view1));
    }

    /**
     * Passes noteId to the preview page under the key notes_id, so a tap or long press handler
     * must have set it first.
     */
    private void openNotePreview() {
        PageOption.I(NotesPreviewFragment.class)
                .x("notes_id", noteId)
                .D(true)
                .k(this);
    }

    /**
     * 显示分类选择弹窗
     */
    private void showNotesTypeSheet() {
        Context context = getContext();
        // The list starts with two unsaved entries that carry only a name, the all and default
        // labels, followed by this user's stored categories in ascending EditTime order. Newly
        // created categories therefore appear last.
        Long uid = SettingUtils.getUserId();
        QueryBuilder<NotesType> qb = daoSession.getNotesTypeDao().queryBuilder();
        NotesType allType = new NotesType();
        allType.setTypeName(ResUtils.o(R.string.all_type));
        NotesType defaultType = new NotesType();
        defaultType.setTypeName(ResUtils.o(R.string.default_type));
        List<NotesType> typeList = new ArrayList<>();
        typeList.add(allType);
        typeList.add(defaultType);
        typeList.addAll(qb.where(NotesTypeDao.Properties.Uid.eq(uid)).orderAsc(NotesTypeDao.Properties.EditTime).build().list());

        // Every call builds a new sheet. The create, rename and delete flows dismiss the old sheet
        // before calling this again.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View sheetView = LayoutInflater.from(context).inflate(R.layout.dialog_notes_type_edit, null);
        ImageView notes_type_add = sheetView.findViewById(R.id.notes_type_add);
        notes_type_add.setOnClickListener(view ->
                onAddTypeClick(bottomSheetDialog, view)
        );
        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        NotesTypeEditRecyclerAdapter notesTypeEditRecyclerAdapter = new NotesTypeEditRecyclerAdapter();
        recyclerView.setAdapter(notesTypeEditRecyclerAdapter);
        notesTypeEditRecyclerAdapter.setOnItemClickListener(new NotesTypeEditRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(NotesType notesType) {
                if (Utils.isClickAllowed()) {
                    String typeName = notesType.getTypeName();
                    // Choosing a category stores it in currentType, so later resumes and pull
                    // refreshes keep the same filter until another one is picked.
                    currentType = typeName;
                    binding.notesTypeText.setText(typeName);
                    loadNotes(typeName);
                    bottomSheetDialog.dismiss();
                }
            }

            @Override
            public void onEditClick(NotesType notesType) {
                if (Utils.isClickAllowed()) {
                    showEditTypeDialog(notesType, bottomSheetDialog);
                }
            }

            @Override
            public void onDeleteClick(NotesType notesType) {
                if (Utils.isClickAllowed()) {
                    new MaterialDialog.Builder(context)
                            .C("确认删除")
                            .D(ThemeUtil.getAttrColor(context, R.attr.color_dialog_text))
                            .f(ThemeUtil.getAttrColor(context, R.attr.color_dialog))
                            .Y0(R.string.lab_yes)
                            .T0(ThemeUtil.getAttrColor(context, R.attr.color_dialog_text))
                            .G0(R.string.lab_no)
                            .B0(ThemeUtil.getAttrColor(context, R.attr.color_dialog_text))
                            .S0((dialog, dialogAction) -> confirmDeleteType(notesType, bottomSheetDialog, dialog, dialogAction))
                            .f1();
                }
            }
        });

        // The adapter receives its data before the view is placed in the sheet and shown.
        notesTypeEditRecyclerAdapter.refresh(typeList);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
    }

    /**
     * The dialog and the chosen action are ignored; the delete goes ahead whenever this callback
     * runs.
     */
    private void confirmDeleteType(NotesType notesType, BottomSheetDialog dialog, MaterialDialog dialog1, DialogAction dialogAction) {
        deleteNotesType(notesType, dialog);
    }

    /**
     * The note is removed from the local table only when the server reports success, and the list
     * is then reloaded for the current filter. If the reloaded list is empty, the empty layout
     * replaces it.
     */
    private void deleteNote(NotesEntity notesEntity, MaterialDialog dialog, DialogAction dialogAction) {
        Long now = System.currentTimeMillis();

        // 远程删除
        HttpParams params = new HttpParams();
        params.put("nid", noteId);
        params.put("delTime", now);
        XHttp.L(AppConstants.DELETE_NOTES_URL)
                .D(SettingUtils.getToken())
                .K(params)
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error("删除失败");
                    }

                    @Override
                    public void onSuccess(Object response) throws Throwable {
                        notesEntityDao.delete(notesEntity);
                        loadNotes(currentType);
                        XToastUtils.success("删除成功！");
                    }
                });
    }

    /**
     * On success the sheet closes, notes in this category are moved to the default category, the
     * row is deleted and the sheet is rebuilt. For example, deleting a category that holds three
     * notes leaves those three notes under the default label.
     */
    private void deleteNotesType(NotesType notesType, BottomSheetDialog dialog) {
        HttpParams params = new HttpParams();
        params.put("tid", notesType.getId());
        params.put("uid", SettingUtils.getUserId());
        params.put("typeName", notesType.getTypeName());
        XHttp.L(AppConstants.DELETE_NOTES_TYPE_URL)
                .D(SettingUtils.getToken())
                .K(params)
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error("操作失败!");
                    }

                    @Override
                    public void onSuccess(Object response) throws Throwable {
                        dialog.dismiss();
                        // A null target makes updateNotesTypeOf use the default category name. The
                        // notes are moved before the row is deleted.
                        updateNotesTypeOf(notesType.getTypeName(), null);
                        notesTypeDao.delete(notesType);
                        showNotesTypeSheet();
                    }
                });
    }

    /**
     * The all label filters by uid only. Any other name must also match notes_type exactly, so the
     * default label selects notes stored with that string. Results are ordered newest UpdateTime
     * first.
     */
    private void loadNotes(String notesType) {
        Long uid = SettingUtils.getUserId();
        QueryBuilder<NotesEntity> queryBuilder = notesEntityDao.queryBuilder();
        if (notesType.equals(ResUtils.o(R.string.all_type))) {
            notesList = queryBuilder.where(
                    NotesEntityDao.Properties.Uid.eq(uid.longValue()))
                    .orderDesc(NotesEntityDao.Properties.UpdateTime).build().list();
        } else {
            notesList = queryBuilder.where(
                    NotesEntityDao.Properties.NotesType.eq(notesType),
                    NotesEntityDao.Properties.Uid.eq(uid.longValue())
            ).orderDesc(NotesEntityDao.Properties.UpdateTime).build().list();
        }
        // With no results, the empty layout is shown and the refresh layout is hidden.
        // showNotesList is not called, so the previous adapter stays bound but cannot be seen.
        if (notesList != null && notesList.size() > 0) {
            showNotesList(notesList);
            binding.emptyLayout.setVisibility(View.GONE);
            binding.refreshLayout.setVisibility(View.VISIBLE);
        } else {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.refreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every note whose notes_type equals srcType is rewritten one by one with insertOrReplace. The
     * query matches by name only, not by uid.
     */
    private void updateNotesTypeOf(String srcType, String desType) {
        if (desType == null) {
            desType = ResUtils.o(R.string.default_type);
        }
        List<NotesEntity> list = notesEntityDao.queryRaw("where notes_type = ?", srcType);
        if (list != null) {
            for (NotesEntity notesEntity : list) {
                notesEntity.setNotesType(desType);
                notesEntityDao.insertOrReplace(notesEntity);
            }
        }
    }


    /**
     * Passes NotesPreviewFragment.class to i0 without the notes_id argument that openNotePreview
     * adds.
     */
    private void navigateToPreview() {
        this.i0(NotesPreviewFragment.class);
    }

    /**
     * Stays null until the first call to showFingerprintDialog, which creates the listener and
     * registers it with fingerprintCore.
     */
    private FingerprintCore.IFingerprintResultListener fingerprintListener = null;


}
