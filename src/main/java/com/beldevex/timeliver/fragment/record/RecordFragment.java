/*
 * Lists the signed-in user's recordings from the local greenDAO store and lets the user play,
 * rename, delete and lock them. A tap on a record stores it in selectedRecord; a locked record
 * (lockFlag 1) first goes through a fingerprint dialog or the privacy-password dialog, and both
 * paths end in showPlayDialog for that stored record. Rename, delete and lock changes are posted
 * to the server first, and the local DAO is changed only in the success callback, followed by
 * loadRecords to rebuild the list. The single mediaPlayer field is shared by the play buttons and
 * by the play dialog's dismiss listener, and whichever of them finishes playback releases it and
 * sets it back to null.
 */
package com.beldevex.timeliver.fragment.record;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.beldevex.timeliver.MyApp;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.RecordRecyclerAdapter;
import com.beldevex.timeliver.bean.RecordEntity;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.core.fingerprint.FingerprintCore;
import com.beldevex.timeliver.core.fingerprint.FingerprintUtil;
import com.beldevex.timeliver.core.fingerprint.KeyguardLockScreenManager;
import com.beldevex.timeliver.databinding.FragmentRecordBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.greendao.DaoSession;
import com.beldevex.timeliver.greendao.RecordEntityDao;
import com.beldevex.timeliver.utils.DateUtil;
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
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

@Page(name = "我的录音")
public class RecordFragment extends BaseFragment<FragmentRecordBinding> {


    /**
     * Set on each allowed item tap and read later by verifyPassword and the fingerprint success
     * callback, so those paths always open the record tapped most recently.
     */
    private RecordEntity selectedRecord;

    /**
     * Both DAO fields are filled in when the fragment object is constructed, so
     * MyApp.getDaoSession() must already return a usable session by then.
     */
    private DaoSession daoSession = MyApp.getDaoSession();
    private RecordEntityDao recordEntityDao = daoSession.getRecordEntityDao();


    /**
     * Cleared and refilled by loadRecords and then passed to the adapter; it is left unchanged
     * when a query returns no rows.
     */
    private List<RecordEntity> records = new ArrayList<>();
    /**
     * Null whenever nothing is playing or preparing; startPlayback creates the player lazily, and
     * completion, stop, dismiss or an exception release it and reset it to null.
     */
    private MediaPlayer mediaPlayer = null;

    /**
     * Rebuilt on every tap on a locked record when fingerprint is enabled, then used by
     * startFingerprintAuth, switchToPassword and the result listener.
     */
    private MaterialDialog fingerprintDialog;
    /**
     * 指纹识别核心
     */
    private FingerprintCore mFingerprintCore;
    /**
     * 锁屏界面管理类
     */
    private KeyguardLockScreenManager mKeyguardLockScreenManager;

    /**
     * Assigned in startFingerprintAuth; the listener callbacks write status text into it, so it
     * must be set before any of them run.
     */
    private TextView fingerprintTip;


    /**
     * The isAuthenticating check means calling this when no scan is running does nothing.
     */
    private void cancelFingerprint() {
        if (mFingerprintCore.isAuthenticating()) {
            mFingerprintCore.cancelAuthenticate();
        }
    }


    /**
     * 初始化
     */
    @Override
    protected void initViews() {
        // Fingerprint setup runs before the list is built, so mFingerprintCore already exists when
        // a locked item is tapped.
        initFingerprint();
        loadRecords();

    }

    /**
     * The record is deleted only if the positive button is pressed; the negative button just
     * closes the dialog.
     */
    private void showDeleteConfirm(RecordEntity record) {


        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .content("确认删除")
                .contentColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .backgroundColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                .positiveText(R.string.lab_yes)
                .positiveColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .negativeText(R.string.lab_no)
                .negativeColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .onPositive((dialog1, which) -> deleteRecord(record, dialog1, which))
                .show();


    }

    /**
     * Each call builds a new layout manager and adapter and attaches the click handlers again, so
     * the list is always built from scratch from result.
     */
    private void showRecords(List<RecordEntity> result) {
        //设置线性布局管理器

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        //设置适配器
        RecordRecyclerAdapter adapter = new RecordRecyclerAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecordRecyclerAdapter.OnItemClickListener() {


            // 长按菜单选项：0 重命名，1 删除
            private void onLongPressItemSelected(RecordEntity record, MaterialDialog dialog, View itemView, int position, CharSequence text) {
                // Indexes follow the order of R.array.record_long_press; any position other than 0
                // or 1 does nothing.
                switch (position) {
                    case 0:
                        showRenameDialog(record);
                        break;
                    case 1:
                        showDeleteConfirm(record);
                        break;
                }
            }

            @Override
            public void onClick(RecordEntity record, ImageView lockBtn, int position) {
                if (Utils.isClickAllowed()) {

                    // Stored before the lock check because the password and fingerprint paths
                    // finish asynchronously and need this record afterwards.
                    selectedRecord = record;

                    // Only a flag of exactly 1 counts as locked; every other value opens the
                    // player directly.
                    if (record.getLockFlag() == 1) {
                        boolean showFingerprint = SettingUtils.isFingerprintEnabled();
                        if (showFingerprint) {
                            fingerprintDialog = new MaterialDialog.Builder(getActivity())
                                    .cancelable(true)
                                    .title(ResUtils.getString(R.string.fingerprint_dialog_title))
                                    .titleColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                                    .backgroundColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                                    .customView(R.layout.dialog_finger_print, true)
                                    .show();

                            // Called after show() because startFingerprintAuth reads the dialog's
                            // custom view to find the tip text and the switch button.
                            startFingerprintAuth();
                        } else {
                            showPrivacyPasswordDialog();
                        }
                    } else {
                        showPlayDialog(record);

                    }
                }
            }

            @Override
            public void onLongClick(RecordEntity record) {
                if (Utils.isClickAllowed()) {

                    // The selected item index goes to onLongPressItemSelected, where 0 means
                    // rename and 1 means delete.
                    new MaterialDialog.Builder(getContext())
                            .items(R.array.record_long_press)
                            .itemsColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                            .backgroundColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                            .titleColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                            .itemsCallback((dialog, itemView, position, text) -> onLongPressItemSelected(record, dialog, itemView, position, text))
                            .show();

                }
            }
        });
        adapter.refresh(result);

    }


    private void loadRecords() {
        // 查询数据库获取录音信息
        Long userId = SettingUtils.getUserId();
        // Only rows whose Uid matches the stored user id are loaded, newest RecordTime first.
        List<RecordEntity> result = recordEntityDao.queryBuilder().where((RecordEntityDao.Properties.Uid.eq(userId))).orderDesc(RecordEntityDao.Properties.RecordTime).build().list();
        // A null or empty result switches the stateful layout to its empty view and skips the
        // adapter update.
        if (result != null && result.size() > 0) {
            records.clear();
            records.addAll(result);
            showRecords(records);
            binding.statefulLayout.showContent();
        } else {
            binding.statefulLayout.showEmpty();
        }
    }

    /**
     * 初始化FingerprintCore
     */
    private void initFingerprint() {
        mFingerprintCore = new FingerprintCore(getContext());
        //注册监听
        mFingerprintCore.setFingerprintResultListener(fingerprintListener);

        //锁屏界面管理类
        mKeyguardLockScreenManager = new KeyguardLockScreenManager(getContext());
    }


    private void showPrivacyPasswordDialog() {

        // The dialog is cancelable, and the dismiss listener below hides the soft keyboard however
        // the dialog closes, whether by the cancel button, a correct password or a back press.
        MaterialDialog passwordDialog = new MaterialDialog.Builder(getContext())
                .cancelable(true)
                .title("隐私密码")
                .titleColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .backgroundColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .customView(R.layout.dialog_privacy_password_input, true)
                .show();
        View mainView = passwordDialog.getCustomView();

        EditText inputEdit = mainView.findViewById(R.id.input_password);

        Button cancelBtn = mainView.findViewById(R.id.cancel_btn);
        Button confirmBtn = mainView.findViewById(R.id.confirm_btn);

        passwordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (KeyboardUtils.isSoftInputShow(getActivity())) {
                    // toggleSoftInput is used here only after isSoftInputShow returns true, so it
                    // closes the keyboard and does not open it.
                    KeyboardUtils.toggleSoftInput();
                }
            }
        });

        cancelBtn.setOnClickListener((v) -> {
            passwordDialog.dismiss();

        });
        confirmBtn.setOnClickListener((v) -> {
            verifyPassword(inputEdit, passwordDialog, v);
        });

    }

    /**
     * The server gets the record id and delTime, the current time in epoch milliseconds; which and
     * dialog are not read.
     */
    private void deleteRecord(RecordEntity record, MaterialDialog dialog, DialogAction which) {
        Long delTime = System.currentTimeMillis();
        XHttp.post(AppConstants.RECORD_DELETE_URL)
                .D(SettingUtils.getToken())
                .params(new HttpParams().put("id", record.getId()).put("delTime", delTime))
                .G(true)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        Logger.e("e：" + e.getMessage());
                        XToastUtils.error("删除失败");
                    }

                    @Override
                    public void onSuccess(Object data) throws Throwable {
                        // The local row is removed only after the server succeeds; on error the
                        // record stays and a failure toast is shown.
                        recordEntityDao.delete(record);
                        XToastUtils.success("删除成功！");
                        loadRecords();
                    }
                });
    }

    /**
     * loadRecords reads the database synchronously, so the refresh indicator is stopped only after
     * the list has been rebuilt.
     */
    private void refreshRecords(RefreshLayout refreshLayout) {
        loadRecords();
        binding.refreshLayout.finishRefresh();
    }

    private void verifyPassword(EditText inputEdit, MaterialDialog dialog, View v) {
        KeyboardUtils.hideSoftInput(v);
        String inputPwd = StringUtils.asString(inputEdit.getText());
        String privatePwd = SettingUtils.getPrivacyPassword();
        // An exact string match is required; a wrong password shows a toast and leaves the dialog
        // open so the user can try again.
        if (inputPwd.equals(privatePwd)) {
            dialog.dismiss();
            showPlayDialog(selectedRecord);
        } else {
            XToastUtils.toast("密码错误");
        }
    }

    /**
     * max is the edit text's character limit and title is the current name, both captured by
     * showRenameDialog.
     */
    private void renameRecord(MaterialEditText editText, int max, String title, MaterialDialog dialog, RecordEntity record, View v) {

        String newTitle = StringUtils.asString(editText.getText());

        // Checks run in order: too long, then empty, then unchanged. For example, with max 20, a
        // 25-character name is rejected before any other check, and typing the current title again
        // just closes the dialog without a request.
        if (max < newTitle.length()) {
            XToastUtils.toast("最多" + max + "个字符");
        } else if (newTitle == null || newTitle.equals("")) {
            XToastUtils.toast("名称不能为空");
        } else if (newTitle.equals(title)) {
            dialog.dismiss();
        } else {
            HttpParams params = new HttpParams();
            params.put("id", record.getId());
            params.put("title", newTitle);

            // The dialog stays open until the server confirms the change, so a failed request
            // keeps the typed name for another try.
            XHttp.post(AppConstants.RECORD_UPDATE_URL)
                    .D(SettingUtils.getToken())
                    .params(params)
                    .G(true)
                    .execute(new SimpleCallBack<Object>() {
                        @Override
                        public void onError(ApiException e) {
                            XToastUtils.error(e.getMessage());
                        }

                        @Override
                        public void onSuccess(Object data) throws Throwable {
                            dialog.dismiss();
                            // The new title is saved locally only after the server accepts it, and
                            // the list is then reloaded to show the new name.
                            record.setTitle(newTitle);
                            recordEntityDao.insertOrReplace(record);
                            loadRecords();
                        }
                    });
        }
    }


    /**
     * Sends the toggled lock flag to the server and updates the icon, the entity and the local row
     * only after success.
     */
    private void toggleLock(RecordEntity record, ImageView lockBtn, View view) {

        if (Utils.isClickAllowed()) {

            int lockFlag = record.getLockFlag();
            // XOR with 1 flips the lowest bit: 0 becomes 1 and 1 becomes 0 (a stored 2 would
            // become 3).
            int newLockFlag = lockFlag ^ 1;
            HttpParams params = new HttpParams();
            params.put("id", record.getId());
            params.put("lockFlag", newLockFlag);

            XHttp.post(AppConstants.RECORD_UPDATE_URL)
                    .D(SettingUtils.getToken())
                    .params(params)
                    .execute(new SimpleCallBack<Object>() {
                        @Override
                        public void onError(ApiException e) {
                            XToastUtils.error(e.getMessage());
                        }

                        @Override
                        public void onSuccess(Object data) throws Throwable {
                            // The icon follows the new flag: 0 shows the open lock and any other
                            // value shows the closed one.
                            if (newLockFlag == 0) {
                                lockBtn.setImageResource(R.drawable.ic_icon_lock_unfull);

                            } else {

                                lockBtn.setImageResource(R.drawable.ic_icon_lock_full);
                            }

                            record.setLockFlag(newLockFlag);
                            recordEntityDao.insertOrReplace(record);
                            loadRecords();
                        }
                    });
        }
    }

    /**
     * Playback streams from the record's server URL; prepareAsync returns at once, and the
     * prepared listener starts the sound later.
     */
    private void startPlayback(Button startBtn, Button stopBtn, RecordEntity record, View view) {

        if (Utils.isClickAllowed()) {
            try {
                // An existing player is reused rather than replaced. If setDataSource throws on
                // it, the catch block releases it, so the next tap starts with a fresh one.
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }

                startBtn.setVisibility(View.GONE);
                stopBtn.setVisibility(View.VISIBLE);
                mediaPlayer.setDataSource(record.getSeverUrl());
                mediaPlayer.setOnPreparedListener(mp -> {
                    // By the time preparation finishes, the field may have been nulled or replaced
                    // by stop, dismiss or another start; only the current player starts, and a
                    // stale one is released.
                    if (mp == mediaPlayer) {
                        mp.start();//开始播放
                    } else {
                        mp.release();
                    }
                });
                mediaPlayer.prepareAsync();

                // On natural completion the player is released and the buttons swap back, so the
                // next start creates a new player.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                        startBtn.setVisibility(View.VISIBLE);
                        stopBtn.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                // Any failure in setting up the player releases it and clears the field; the
                // button visibility set just above is left as it is.
                Logger.e(e.getMessage());
                if (mediaPlayer != null) {
                    mediaPlayer.release();

                }
                mediaPlayer = null;
            }
        }

    }

    /**
     * stop and release run only while the player is playing; the field is then nulled in every
     * case and the start button comes back.
     */
    private void stopPlayback(Button startBtn, Button stopBtn, View view) {
        if (Utils.isClickAllowed()) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            mediaPlayer = null;
            startBtn.setVisibility(View.VISIBLE);
            stopBtn.setVisibility(View.GONE);
        }
    }

    private void onTitleBackClick(View view) {
        if (Utils.isClickAllowed()) {
            popToBack();
        }
    }

    /**
     * The dialog is dismissed and any running scan is cancelled before the password dialog opens,
     * so only one unlock path stays active.
     */
    private void switchToPassword(View view) {

        fingerprintDialog.dismiss();
        cancelFingerprint();


        showPrivacyPasswordDialog();
    }


    private void showRenameDialog(RecordEntity record) {
        String title = record.getTitle();

        // Not cancelable, so only the confirm or cancel button inside the custom view closes this
        // dialog.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .cancelable(false)
                .title("重命名")
                .titleColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .backgroundColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                .customView(R.layout.dialog_update_text, true)
                .show();

        View viewMain = dialog.getCustomView();


        MaterialEditText edit = viewMain.findViewById(R.id.dialog_edit_text);
        // The current title is set only as a hint, so confirming without typing anything hits the
        // empty-name check in renameRecord.
        edit.setHint(title);
        // The layout's character limit is read once here and passed to renameRecord for the length
        // check.
        int max = edit.getMaxCharacters();

        Button confirmBtn = viewMain.findViewById(R.id.confirm_btn);
        Button cancelBtn = viewMain.findViewById(R.id.cancel_btn);

        confirmBtn.setOnClickListener(v -> renameRecord(edit, max, title, dialog, record, v));
        cancelBtn.setOnClickListener((v) -> dialog.dismiss());

    }


    /**
     * The play dialog shows the title, the formatted length and start/stop buttons, plus a lock
     * toggle when the privacy lock is enabled.
     */
    private void showPlayDialog(RecordEntity record) {

        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .cancelable(true)
                .title(record.getTitle())
                .titleColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .backgroundColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Closing the dialog stops any playback and nulls the field; a player that
                        // is still preparing is then released by the prepared-listener check in
                        // startPlayback.
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                        }
                        mediaPlayer = null;
                    }
                })
                .customView(R.layout.dialog_recode_play, true)
                .show();

        View viewMain = dialog.getCustomView();

        TextView timeView = viewMain.findViewById(R.id.text_time);
        ImageView lockBtn = viewMain.findViewById(R.id.btn_lock);

        // When the privacy lock setting is off, the lock button is hidden, so toggleLock cannot be
        // reached from this dialog.
        if (SettingUtils.isPrivacyLockEnabled()) {
            int lockFlag = record.getLockFlag();
            lockBtn.setVisibility(View.VISIBLE);
            if (lockFlag == 0) {
                lockBtn.setImageResource(R.drawable.ic_icon_lock_unfull);

            } else {

                lockBtn.setImageResource(R.drawable.ic_icon_lock_full);
            }
            lockBtn.setTag(lockFlag);
        } else {
            lockBtn.setVisibility(View.GONE);
        }


        // The record's length is formatted with DateUtil.formatSeconds.
        timeView.setText(DateUtil.formatSeconds(record.getLength()));

        Button startBtn = viewMain.findViewById(R.id.btn_start);
        Button stopBtn = viewMain.findViewById(R.id.btn_stop);

        lockBtn.setOnClickListener(v -> toggleLock(record, lockBtn, v));
        startBtn.setOnClickListener(v -> startPlayback(startBtn, stopBtn, record, v));
        stopBtn.setOnClickListener(v -> stopPlayback(startBtn, stopBtn, v));


    }


    /**
     * 调起指纹认证
     */
    private void startFingerprintAuth() {
        // Also stores the tip TextView in the field used by the result listener, so this must run
        // before any fingerprint callback fires.
        View mainView = fingerprintDialog.getCustomView();
        fingerprintTip = mainView.findViewById(R.id.finger_print_tip);

        //不支持指纹识别
        if (!mFingerprintCore.isSupport()) {
            // On a device without fingerprint support the dialog stays open with this message, and
            // the switch-to-password button below is still wired up.
            fingerprintTip.setText(R.string.fingerprint_recognition_not_support);
        }
        //未录入指纹
        else if (!mFingerprintCore.hasEnrolledFingerprints()) {
            // With no fingerprints enrolled, the dialog closes and the system settings open; the
            // early return skips wiring the switch button.
            fingerprintDialog.dismiss();
            XToastUtils.warning(R.string.fingerprint_recognition_not_enrolled);
            FingerprintUtil.openFingerprintSettings(getContext());
            return;
        } else {
            fingerprintTip.setText(R.string.fingerprint_recognition_tip);
            // A scan that is already running is only logged and not started again.
            if (mFingerprintCore.isAuthenticating()) {

                Logger.e(ResUtils.getString(R.string.fingerprint_recognition_authenticating));
            } else {
                mFingerprintCore.startAuthenticate();
            }
        }

        ((TextView) mainView.findViewById(R.id.switch_password_btn)).setOnClickListener((v) -> {
            switchToPassword(v);

        });
    }


    /**
     * Receives fingerprint results for the dialog built in onClick; it is registered on
     * mFingerprintCore in initFingerprint.
     */
    private FingerprintCore.IFingerprintResultListener fingerprintListener = new FingerprintCore.IFingerprintResultListener() {


        @Override
        public void onAuthenticateFail(int errcode) {
            // A failed match only updates the tip, so the dialog stays open for another try.
            fingerprintTip.setText(R.string.fingerprint_recognition_failed);

        }

        @Override
        public void onAuthenticateSuccess() {
            // The play dialog opens for the record stored at tap time before the fingerprint
            // dialog is dismissed.
            showPlayDialog(selectedRecord);
            fingerprintDialog.dismiss();
        }

        @Override
        public void onStartAuthenticateResult(boolean isRecoverableError) {
        }

        @Override
        public void onAuthenticateError(int errMsgId) {

            fingerprintTip.setText(ResUtils.getString(R.string.fingerprint_recognition_error));
        }
    };

    @Override
    protected TitleBar initTitleBar() {
        // The back arrow pops this fragment, and the voice action opens the recording editor.
        binding.titleBar
                .setLeftClickListener(v -> onTitleBackClick(v))
                .setTitle("我的录音")
                .addAction(new TitleBar.ImageAction(R.drawable.ic_icon_voice) {
                    @Override
                    public void performAction(View view) {
                        if (Utils.isClickAllowed()) {


                            // A user role of 0 gets an upgrade dialog instead of the editor page.
                            if (SettingUtils.getUserRole() == 0) {
                                Utils.showUpgradeDialog(getActivity());
                            } else {
                                openNewPage(RecordEditFragment.class);
                            }

                        }
                    }
                });
        return binding.titleBar;
    }

    @Override
    protected void initListeners() {
        // 监听下拉刷新
        binding.refreshLayout.setOnRefreshListener(this::refreshRecords);


    }

    @Override
    @NonNull
    protected FragmentRecordBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes recordings saved in the editor show up when the user
        // returns to this list.
        loadRecords();
    }


}
