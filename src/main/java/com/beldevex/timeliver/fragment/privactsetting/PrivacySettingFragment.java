/*
 * Runs a privacy settings screen whose rows flip switches for locks and hidden values, saving each
 * choice through SettingUtils. On start, initData creates the fingerprint helper, sends an
 * asynchronous request for the server's privacy state, and fills every switch from locally stored
 * settings. Four switches need a stored privacy password first, and four need a user role above
 * zero. When a requirement is missing, the click shows a warning with the password dialog, or an
 * upgrade dialog. The password dialog checks its inputs and posts them to the server, and the new
 * password is stored locally only after a successful response.
 */
package com.beldevex.timeliver.fragment.privactsetting;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.bean.PrivacySettingEntity;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.core.fingerprint.FingerprintCore;
import com.beldevex.timeliver.core.fingerprint.FingerprintUtil;
import com.beldevex.timeliver.core.fingerprint.KeyguardLockScreenManager;
import com.beldevex.timeliver.databinding.FragmentPrivacySettingBinding;
import com.beldevex.timeliver.global.AppConstants;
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
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;

@Page(name = "隐私设定")
public class PrivacySettingFragment extends BaseFragment<FragmentPrivacySettingBinding> {

    /**
     * Created in initFingerprint, and toggleFingerprintLock calls its support and enrollment
     * checks, so initData must have run before the fingerprint row is clicked.
     */
    private FingerprintCore fingerprintCore;
    private KeyguardLockScreenManager keyguardManager;

    @NonNull
    @Override
    protected FragmentPrivacySettingBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the inflated view is returned without being added to
        // container.
        return FragmentPrivacySettingBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        // The navigation click goes through onNavigationClick, so it passes the same
        // Utils.isClickAllowed() gate as the row handlers.
        binding.titleBar.A(v ->
                onNavigationClick(v)
        ).T("隐私设定");

        return binding.titleBar;
    }

    @Override
    protected void initListeners() {
        // Each click listener is set on the row layout, not on the switch inside it. The handlers
        // work out the new value by inverting the switch's current checked state.
        binding.privacyPasswordLayout.setOnClickListener(v -> onChangePasswordClick(v));
        binding.fingerVerifiedLayout.setOnClickListener(v -> toggleFingerprintLock(v));
        binding.diaryPrivacyLayout.setOnClickListener(v -> toggleSecondaryLock(v));
        binding.notesPrivacyLayout.setOnClickListener(v -> toggleHideNotifications(v));
        binding.recordPrivacyLayout.setOnClickListener(v -> toggleHideAmounts(v));
        binding.ledgerPrivacyLayout.setOnClickListener(v -> toggleLedgerHidden(v));
        binding.propertyPrivacyLayout.setOnClickListener(v -> toggleHideBalance(v));
        binding.codeBookPrivacyLayout.setOnClickListener(v -> toggleAutoHide(v));
    }

    @Override
    protected void initData() {
        // initFingerprint comes first because the fingerprint handler uses fingerprintCore. The
        // remote request returns asynchronously, so loadSwitchStates fills the switches from local
        // values before any response arrives. The response updates only the stored password and
        // its flag, never the switches.
        initFingerprint();
        loadRemotePrivacySettings();
        loadSwitchStates();
    }

    /**
     * Registered with fingerprintCore in initFingerprint, and none of its callbacks act on this
     * screen.
     */
    private FingerprintCore.IFingerprintResultListener fingerprintListener = new FingerprintCore.IFingerprintResultListener() {
        @Override
        public void onAuthenticateError(int errMsgId) {}

        @Override
        public void onAuthenticateSuccess() {}

        @Override
        public void onStartAuthenticateResult(boolean isAuthenticated) {}

        @Override
        public void onAuthenticateFail(int helpId) {}
    };

    /**
     * Needs no password and no role. For example, an unchecked switch gives true, which is saved
     * and then shown as checked.
     */
    private void toggleAutoHide(View v) {
        if(!Utils.isClickAllowed())return;
        boolean isAutoHideEnabled = !binding.codeBookPrivacySb.isChecked();
        SettingUtils.setAutoHide(isAutoHideEnabled);
        binding.codeBookPrivacySb.setChecked(isAutoHideEnabled);
    }

    private void toggleHideBalance(View v) {
        if(!Utils.isClickAllowed())return;
        // A role of 0 or below is treated as not eligible: it shows the upgrade dialog and leaves
        // both the switch and the setting unchanged.
        int hideType = SettingUtils.getUserRole();
        if(hideType > 0) {
            boolean isHideBalanceEnabled = !binding.propertyPrivacySb.isChecked();
            SettingUtils.setHideBalance(isHideBalanceEnabled);
            binding.propertyPrivacySb.setChecked(isHideBalanceEnabled);
        } else {
            Utils.showUpgradeDialog(getActivity());
        }
    }

    private void toggleLedgerHidden(View v) {
        if(!Utils.isClickAllowed())return;
        int hideType = SettingUtils.getUserRole();
        if(hideType > 0) {
            boolean isLedgerHiddenEnabled = !binding.ledgerPrivacySb.isChecked();
            SettingUtils.setLedgerHidden(isLedgerHiddenEnabled);
            binding.ledgerPrivacySb.setChecked(isLedgerHiddenEnabled);
            // Posted after the value is saved, so subscribers that read SettingUtils see the new
            // state. The message carries only its key and a null payload.
            EventBus.getDefault().post(EventBusMsg.getInstance("ledger_hidden_stage", null));
        } else {
            Utils.showUpgradeDialog(getActivity());
        }
    }

    private void toggleHideAmounts(View v) {
        if(!Utils.isClickAllowed())return;
        // The password is checked before the role. Without a password, the user gets the password
        // dialog even when the role check would also fail.
        if(SettingUtils.hasPrivacyPassword()) {
            int hideType = SettingUtils.getUserRole();
            if(hideType > 0) {
                boolean isHideAmountsEnabled = !binding.recordPrivacySb.isChecked();
                binding.recordPrivacySb.setChecked(isHideAmountsEnabled);
                SettingUtils.setHideAmounts(isHideAmountsEnabled);
            } else {
                Utils.showUpgradeDialog(getActivity());
            }
        }else {
            XToastUtils.warning("请先设置隐私密码");
            showPasswordDialog();
        }
    }

    private void toggleHideNotifications(View v) {
        if(!Utils.isClickAllowed())return;
        if(SettingUtils.hasPrivacyPassword()) {
            // This switch needs only a stored password, with no role check.
            boolean isHideNotificationsEnabled = !binding.notesPrivacySb.isChecked();
            binding.notesPrivacySb.setChecked(isHideNotificationsEnabled);
            SettingUtils.setHideNotifications(isHideNotificationsEnabled);
        }else {
            XToastUtils.warning("请先设置隐私密码");
            showPasswordDialog();
        }
    }

    private void toggleSecondaryLock(View v) {
        if(!Utils.isClickAllowed())return;
        if(SettingUtils.hasPrivacyPassword()) {
            boolean isSecondaryLockEnabled = !binding.diaryPrivacySb.isChecked();
            binding.diaryPrivacySb.setChecked(isSecondaryLockEnabled);
            SettingUtils.setSecondaryLock(isSecondaryLockEnabled);
        } else {
            XToastUtils.warning("请先设置隐私密码");
            showPasswordDialog();
        }
    }

    private void toggleFingerprintLock(View v) {
        if(!Utils.isClickAllowed()) return;
        if (SettingUtils.hasPrivacyPassword()) {
            int hideType = SettingUtils.getUserRole();
            if (hideType > 0) {
                boolean enableFingerprintLock = !binding.fingerVerifiedSb.isChecked();
                // The hardware and enrollment checks run only when turning the lock on. Turning it
                // off works whenever a password and an eligible role exist.
                if (enableFingerprintLock) {
                    if (!fingerprintCore.isSupport()) {
                        XToastUtils.warning(ResUtils.getString(R.string.fingerprint_recognition_not_support));
                        return;
                    }else if (!fingerprintCore.hasEnrolledFingerprints()) {
                        XToastUtils.toast(R.string.fingerprint_recognition_not_enrolled);
                        FingerprintUtil.openFingerprintSettings(getContext());
                        return;
                    }
                }
                // Reached only after every check for the chosen direction has passed.
                binding.fingerVerifiedSb.setChecked(enableFingerprintLock);
                //保存设置
                SettingUtils.setFingerprintLock(enableFingerprintLock);
            } else {
                Utils.showUpgradeDialog(getActivity());
            }
        } else {
            XToastUtils.warning("请先设置隐私密码");
            showPasswordDialog();
        }
    }

    private void onChangePasswordClick(View v) {
        if(!Utils.isClickAllowed())return;
        // Serves both first-time setup and later changes; showPasswordDialog tells them apart by
        // the stored password flag.
        showPasswordDialog();
    }

    private void onNavigationClick(View v) {
        if (Utils.isClickAllowed()) {
            popToBack();
        }
    }

    private void showPasswordDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .t(false)
                .l1("隐私密码")
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .J(R.layout.dialog_privacy_password,true)
                .f1();
        // The input fields and buttons are found in the custom layout passed to the builder.
        View customView = dialog.m();
        TextInputLayout oldPasswordLayout = customView.findViewById(R.id.old_password_layout);
        // 检查密码设置状态
        boolean hasExistingPassword = SettingUtils.hasPrivacyPassword();
        if (!hasExistingPassword) {
            // On first-time setup the old-password field is hidden, and submitPasswordChange then
            // ignores its contents.
            oldPasswordLayout.setVisibility(View.GONE);
        }
        Button cancelButton = customView.findViewById(R.id.cancel_btn);
        Button confirmButton = customView.findViewById(R.id.confirm_btn);
        EditText newPassword = customView.findViewById(R.id.new_password);
        EditText confirmPassword = customView.findViewById(R.id.confirm_password);
        EditText oldPassword = customView.findViewById(R.id.old_password);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The soft input is toggled only when it is reported as showing, so closing the
                // dialog never opens the keyboard.
                if (KeyboardUtils.isSoftInputShow(getActivity())) {
                    KeyboardUtils.toggleSoftInput();
                }
            }
        });
        // 取消按钮点击事件
        cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // 确认按钮点击事件
        confirmButton.setOnClickListener(v -> {
            // The dialog is not dismissed here. submitPasswordChange closes it only on server
            // success, so a failed check or a server error leaves it open for another try.
            submitPasswordChange(oldPassword, newPassword, confirmPassword,hasExistingPassword, dialog,v);
        });
    }

    /**
     * 提交密码修改请求
     * @param oldP 旧密码输入框
     * @param newPwd 新密码输入框
     * @param confirmPwd 确认密码输入框
     * @param isChangePassword 是否已存在密码
     * @param dialog 弹窗实例
     */
    private void submitPasswordChange(EditText oldP,EditText newPwd, EditText confirmPwd, boolean isChangePassword, MaterialDialog dialog, View v) {
        // 获取输入内容
        String oldPassword = StringUtils.asString(oldP.getText());
        String newPassword = StringUtils.asString(newPwd.getText());
        String confirmPassword = StringUtils.asString(confirmPwd.getText());

        // 输入验证
        if (newPassword == null || newPassword.length() < 4) {
            // Reached for a null new password or one shorter than four characters. Any string of
            // four or more characters passes: "123" stops here and "12345" goes on.
            XToastUtils.warning("请输入4位数密码");
            return;
        }

        // Compared only after the length check passes, so "1234" confirmed as "1243" gives the
        // mismatch warning.
        if (!newPassword.equals(confirmPassword)) {
            XToastUtils.warning("确认密码不一致");
            return;
        }

        // 构建请求参数
        HttpParams params = new HttpParams();
        if(isChangePassword) {
            // The old password is checked only after both new-password checks pass, and only when
            // a password already existed. First-time setup sends no oldPwd key.
            if (oldPassword.length() < 4) {
                XToastUtils.warning("请输入4位数旧密码");
                return;
            }
            params.put("oldPwd", oldPassword);
        }
        params.put("newPwd", newPassword);
        // The user id from SettingUtils goes with every request alongside the new password.
        params.put("uid", SettingUtils.getUserId());

        // 发送请求
        XHttp.post(AppConstants.UPDATE_PRIVACY_PASSWORD_URL)
                .D(SettingUtils.getToken())
                .params(params)
                .G(true)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error(e.getMessage());
                    }
                    @Override
                    public void onSuccess(Object response) throws Throwable {
                        // Local password state is written only here, after the server accepts the
                        // change. onError shows a toast and leaves the stored values and the open
                        // dialog as they were.
                        SettingUtils.setHasPrivacyPassword(Boolean.TRUE);
                        SettingUtils.setPrivacyPassword(newPassword);
                        XToastUtils.success("操作成功");
                        dialog.dismiss();
                    }
                });
    }

    private void initFingerprint() {
        // The listener is attached right after creation, so it is in place before any other use of
        // fingerprintCore.
        fingerprintCore = new FingerprintCore(getContext());
        fingerprintCore.setFingerprintResultListener(fingerprintListener);
        //keyguard manager
        keyguardManager = new KeyguardLockScreenManager(getContext());
    }

    private void loadSwitchStates() {
        // Every value comes from local settings, so the switches show whatever was stored before
        // this screen opened.
        binding.diaryPrivacySb.setChecked(SettingUtils.isPrivacyLockEnabled());
        binding.notesPrivacySb.setChecked(SettingUtils.isHideNotifications());
        binding.recordPrivacySb.setChecked(SettingUtils.isHideAmounts());
        binding.fingerVerifiedSb.setChecked(SettingUtils.isFingerprintEnabled());
        binding.ledgerPrivacySb.setChecked(SettingUtils.isLedgerHidden());
        binding.propertyPrivacySb.setChecked(SettingUtils.isHideBalance());
        binding.codeBookPrivacySb.setChecked(SettingUtils.isAutoHide());
    }

    /**
     * Sends only the token. The result changes the stored password state but not the switches on
     * screen.
     */
    public void loadRemotePrivacySettings() {
        XHttp.post(AppConstants.CHECK_PRIVACY_STATE_URL)
                .D(SettingUtils.getToken())
                .execute(new SimpleCallBack<PrivacySettingEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        // On error, the stored password and its flag keep their previous values.
                        XToastUtils.error(e.getMessage());
                    }
                    @Override
                    public void onSuccess(PrivacySettingEntity pSetting) throws Throwable {
                        // The server's newPwd field becomes the local password. A null or empty
                        // value clears both the password and its flag, and after that the
                        // password-gated switches open the password dialog.
                        String oldPwd = pSetting.getNewPwd();
                        if(oldPwd != null && !oldPwd.equals("")) {
                            SettingUtils.setPrivacyPassword(oldPwd);
                            SettingUtils.setHasPrivacyPassword(Boolean.TRUE);
                        } else {
                            SettingUtils.setHasPrivacyPassword(Boolean.FALSE);
                            SettingUtils.setPrivacyPassword(null);
                        }
                    }
                });
    }
}
