/*
 * Lists the signed-in user's notes from the local greenDAO store, filtered by a type string, and
 * opens one for preview. currentType starts as the all-type string and changes through
 * notes_type_selected events; initViews, onResume, pull-to-refresh, type events and a successful
 * delete all reload through loadNotes. An unlocked note opens directly, while a locked one first
 * passes a fingerprint or privacy-password check, both ending in openNotesPreview. A long press
 * offers a menu whose first item deletes the note on the server and then locally.
 */
package com.beldevex.timeliver.fragment.notes;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldevex.timeliver.MyApp;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.NotesRecyclerAdapter;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.bean.NotesEntity;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.core.fingerprint.FingerprintCore;
import com.beldevex.timeliver.core.fingerprint.FingerprintUtil;
import com.beldevex.timeliver.core.fingerprint.KeyguardLockScreenManager;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.greendao.DaoSession;
import com.beldevex.timeliver.greendao.NotesEntityDao;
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
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

@Page(name = "main_notes_fragment")
public class NotesMainFragment extends BaseFragment {

    @BindView(R.id.notes_entity_list_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.notes_stateful_layout)
    StatefulLayout statefulLayout;

    /**
     * Both DAO fields are set by initializers at construction in textual order, so MyApp's
     * DaoSession must already exist, and daoSession is assigned before notesDao reads it.
     */
    private DaoSession daoSession = MyApp.getDaoSession();
    NotesEntityDao notesDao = daoSession.getNotesEntityDao();
    /**
     * Filter used by every reload; loadNotes treats the all-type string as no type filter.
     */
    String currentType;

    /**
     * Shared by a locked-note tap, startFingerprintAuth and fingerprintListener: the dialog is
     * rebuilt on each tap and the tip view is read from it before authentication starts, and the
     * listener writes to both.
     */
    private MaterialDialog fingerprintDialog;
    private FingerprintCore fingerprintCore;
    private TextView fingerprintTipView;
    private KeyguardLockScreenManager keyguardManager;

    private List<NotesEntity> notesList = new ArrayList<>();
    /**
     * Id of the note last tapped or long-pressed; openNotesPreview and the delete request read it,
     * so both click handlers set it before opening any dialog.
     */
    private String selectedNoteId;


    /**
     * Failure and error only change the tip text and keep the dialog open for another try; success
     * opens the preview first, then dismisses the dialog.
     */
    private FingerprintCore.IFingerprintResultListener fingerprintListener = new FingerprintCore.IFingerprintResultListener() {
        @Override
        public void onAuthenticateFail(int failCount) {
            fingerprintTipView.setText(R.string.fingerprint_recognition_failed);
        }

        @Override
        public void onAuthenticateSuccess() {
            openNotesPreview();
            fingerprintDialog.dismiss();
        }

        @Override
        public void onAuthenticateError(int errorCode) {
            fingerprintTipView.setText(ResUtils.n(R.string.fingerprint_recognition_error));
        }

        @Override
        public void onStartAuthenticateResult(boolean startSuccess) {

        }
    };

    /**
     * Cancels only while an authentication is running, and does nothing otherwise.
     */
    private void stopFingerprintListening() {
        if (fingerprintCore.isAuthenticating()) {
            fingerprintCore.cancelAuthenticate();
        }
    }

    /**
     * After confirmation, nid and delTime are put in params and passed into the request for
     * NOTES_DELETE_URL along with SettingUtils.getToken(). The nid is selectedNoteId, which
     * onLongClick has just set to this entity's id.
     */
    private void confirmDelete(NotesEntity entity) {

        new MaterialDialog.Builder(getContext()).C("确认删除")
                .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                .Y0(R.string.lab_yes).T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .G0(R.string.lab_no).B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .S0((dialog, which) -> {
                    Long current = System.currentTimeMillis();
                    HttpParams params = new HttpParams();
                    params.put("nid", selectedNoteId);
                    params.put("delTime", current);
                    XHttp.L(AppConstants.NOTES_DELETE_URL)
                            .D(SettingUtils.getToken())
                            .K(params)
                            .u(new SimpleCallBack<Object>() {
                                @Override
                                public void onError(ApiException e) {
                                    XToastUtils.error("删除失败");
                                }

                                @Override
                                public void onSuccess(Object response) throws Throwable {
                                    // The local row is removed only after the server reports
                                    // success; on error nothing changes locally and only a toast
                                    // appears. The list is then reloaded with the current filter.
                                    notesDao.delete(entity);
                                    loadNotes(currentType);
                                    XToastUtils.success("删除成功！");
                                }
                            });

                })
                .f1();

    }

    /**
     * Each call builds a new layout manager and adapter and registers new click handlers, so a
     * reload replaces the previous adapter rather than updating it.
     */
    private void setupNotesList(List<NotesEntity> notesList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        NotesRecyclerAdapter adapter = new NotesRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new NotesRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(NotesEntity entity) {
                if (Utils.isClickAllowed())
                {
                    selectedNoteId = entity.getId();
                    // A lock flag of 0 opens the note at once; any other value needs fingerprint
                    // or privacy password first, chosen by the fingerprint setting.
                    if (entity.getLockFlag().equals(0))
                    {
                        openNotesPreview();
                    }
                    else{
                        if (SettingUtils.isFingerprintEnabled()) {
                            // The dialog must exist before startFingerprintAuth, which reads the
                            // tip view and switch button from its custom view.
                            fingerprintDialog = new MaterialDialog.Builder(getActivity())
                                    .t(false).l1(ResUtils.n(R.string.fingerprint_dialog_title))
                                    .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                                    .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                                    .J(R.layout.dialog_finger_print, true)
                                    .f1();
                            startFingerprintAuth();
                        } else {
                            showPasswordDialog();
                        }
                    }
                }

            }
            @Override
            public void onLongClick(NotesEntity entity) {
                if (Utils.isClickAllowed())
                {
                    selectedNoteId = entity.getId();
                    new MaterialDialog.Builder(getContext()).
                            e0(R.array.ope_arr).
                            k0(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                            .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                            .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                            .h0((dialog, itemView, position, text) -> {
                                // Only the first entry of ope_arr acts, opening the delete
                                // confirmation; other positions have no handler here.
                                if (position == 0)
                                {
                                    confirmDelete(entity);
                                }
                            })
                            .f1();

                }
            }
        });
        adapter.refresh(notesList);
    }

    /**
     * Every query is limited to the current user id and sorted by UpdateTime, newest first. For
     * type "work", both NotesType = work and Uid = uid must match.
     */
    final void loadNotes(String type) {
        Long uid = SettingUtils.getUserId();
        QueryBuilder<NotesEntity> queryBuilder = notesDao.queryBuilder();
        if (type.equals(ResUtils.n(R.string.all_type))) {
            notesList = queryBuilder.where(NotesEntityDao.Properties.Uid.eq(uid)).orderDesc(NotesEntityDao.Properties.UpdateTime).build().list();
        } else {
            notesList = queryBuilder.where(NotesEntityDao.Properties.NotesType.eq(type), NotesEntityDao.Properties.Uid.eq(uid)).orderDesc(NotesEntityDao.Properties.UpdateTime).build().list();
        }
        // A non-empty result rebuilds the list; an empty one only switches the stateful layout and
        // leaves the old adapter untouched.
        if (notesList != null && notesList.size() > 0) {
            setupNotesList(notesList);
            statefulLayout.p();
        } else {
            statefulLayout.r();
        }
    }

    /**
     * Must run before any locked note is tapped, since startFingerprintAuth,
     * stopFingerprintListening and the listener all use fingerprintCore; initViews calls it before
     * the first load.
     */
    private void initFingerprint() {
        fingerprintCore = new FingerprintCore(getContext());
        fingerprintCore.setFingerprintResultListener(fingerprintListener);
        keyguardManager = new KeyguardLockScreenManager(getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notes_main;
    }

    /**
     * The typed text is compared with the stored privacy password by String.equals. A match
     * dismisses the dialog and opens the preview; a mismatch only shows a warning and keeps the
     * dialog open. Cancel just dismisses.
     */
    private void showPasswordDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .t(false).l1("隐私密码")
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                .J(R.layout.dialog_privacy_password_input, true)
                .f1();
        View view = dialog.m();
        EditText passwordInput = view.findViewById(R.id.input_password);
        RoundButton cancelBtn = view.findViewById(R.id.cancel_btn);
        RoundButton confirmBtn = view.findViewById(R.id.confirm_btn);
        cancelBtn.setOnClickListener(v -> dialog.dismiss());
        confirmBtn.setOnClickListener(v -> {
            KeyboardUtils.i(v);
            String password = StringUtils.asString(passwordInput.getText());
            if (password.equals(SettingUtils.getPrivacyPassword())) {
                dialog.dismiss();
                openNotesPreview();
            } else {
                XToastUtils.warning("密码错误");
            }
        });

    }

    /**
     * The id reaches the next page only through SettingUtils, so it is stored before openPage
     * runs.
     */
    private void openNotesPreview() {
        SettingUtils.setCurrentNoteId(selectedNoteId);
        openPage(NotesPreviewFragment.class);
    }


    /**
     * 开始指纹识别
     */
    private void startFingerprintAuth() {
        View fingerPrintView = fingerprintDialog.m();
        fingerprintTipView = fingerPrintView.findViewById(R.id.finger_print_tip);
        // No sensor support only shows a tip and leaves the dialog up. With support but no
        // enrolled fingerprint, the dialog closes, a toast shows, fingerprint settings open and
        // the method returns before the switch button is wired. Otherwise authentication starts
        // unless one is already running, which is only logged.
        if (fingerprintCore.isSupport()) {
            //开启识别
            if (fingerprintCore.hasEnrolledFingerprints()) {
                fingerprintTipView.setText(R.string.fingerprint_recognition_tip);
                if (!fingerprintCore.isAuthenticating()) {
                    fingerprintCore.startAuthenticate();
                } else {
                    Logger.e(ResUtils.n(R.string.fingerprint_recognition_authenticating));
                }
            } else {
                fingerprintDialog.dismiss();
                XToastUtils.toast(R.string.fingerprint_recognition_not_enrolled);
                FingerprintUtil.openFingerprintSettings(getContext());
                return;
            }
        } else {
            fingerprintTipView.setText(R.string.fingerprint_recognition_not_support);
        }
        TextView switchBtn = fingerPrintView.findViewById(R.id.switch_password_btn);
        // Closes this dialog and cancels any running authentication before the password dialog
        // opens.
        switchBtn.setOnClickListener(v -> {
            fingerprintDialog.dismiss();
            stopFingerprintListening();
            showPasswordDialog();
        });

    }

    @Override
    protected TitleBar initTitleBar() {
        return null;
    }

    @Override
    protected void initListeners() {
        refreshLayout.h0(refreshLayout1 -> {
            // Drops the cached list and reloads with the current filter, then calls back into the
            // refresh layout.
            notesList.clear();
            loadNotes(currentType);
            refreshLayout1.H();
        });
        refreshLayout.z();

    }

    @Override
    protected void initViews() {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initFingerprint();
        currentType = ResUtils.n(R.string.all_type);
        loadNotes(currentType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers on the UI thread, which loadNotes needs since it updates views. Only
     * notes_type_selected is handled; its data, made a string, becomes the new filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMsg msg) {
        if (msg.getMsg().equals("notes_type_selected")) {
            currentType = String.valueOf(msg.getData());
            loadNotes(currentType);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up database changes made while another page was showing.
        loadNotes(currentType);
    }


}
