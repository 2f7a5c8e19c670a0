/*
 * Runs the privacy settings screen: six switches start from values held in SettingUtils, click
 * handlers flip a switch and save the new value, and a dialog sets or changes the privacy password
 * on the server. Notes, diary, record and fingerprint toggles first require that SettingUtils
 * reports a privacy password. Record, fingerprint, ledger and property toggles also require
 * getUserRole() above zero, or else an upgrade dialog is shown. The password flag in SettingUtils
 * is the shared state: fetchPrivacyPassword refreshes it from the server when the views are set
 * up, and a successful dialog submission sets it locally, so later clicks see the new state.
 */
package com.beldevex.timeliver.fragment.privacysetting;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.bean.PrivacySettingEntity;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.core.fingerprint.FingerprintCore;
import com.beldevex.timeliver.core.fingerprint.FingerprintUtil;
import com.beldevex.timeliver.core.fingerprint.KeyguardLockScreenManager;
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
import com.xuexiang.xhttp2.request.PostRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;

@Page(name = "隐私设置")
public class PrivacySettingFragment extends BaseFragment {

    /**
     * The switch fields are filled by PrivacySettingFragment_ViewBinding. Clicks are taken on the
     * row ids, not on these switches, and each row's handler sets its switch itself.
     */
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.notes_privacy_sb)
    SwitchButton notesPrivacySb;
    @BindView(R.id.record_privacy_sb)
    SwitchButton recordPrivacySb;
    @BindView(R.id.diary_privacy_sb)
    SwitchButton diaryPrivacySb;
    @BindView(R.id.finger_verified_sb)
    SwitchButton fingerVerifiedSb;
    @BindView(R.id.ledger_privacy_sb)
    SwitchButton ledgerPrivacySb;
    @BindView(R.id.property_privacy_sb)
    SwitchButton propertyPrivacySb;

    private KeyguardLockScreenManager keyguardLockScreenManager;
    /**
     * Created in initFingerprint, which initViews calls first, so fingerVerified can ask it about
     * device support and enrolled fingerprints.
     */
    private FingerprintCore fingerprintCore;

    /**
     * Registered on fingerprintCore in initFingerprint. In this class fingerprintCore is only
     * queried through isSupport and hasEnrolledFingerprints; no authentication is started here.
     */
    private FingerprintCore.IFingerprintResultListener fingerprintResultListener = new FingerprintCore.IFingerprintResultListener() {
        @Override
        public void onAuthenticateFail(int status) {
        }

        @Override
        public void onAuthenticateSuccess() {

        }

        @Override
        public void onStartAuthenticateResult(boolean enabled) {

        }

        @Override
        public void onAuthenticateError(int status) {

        }
    };

    /**
     * 初始化指纹
     */
    private void initFingerprint() {
        fingerprintCore = new FingerprintCore(getContext());
        fingerprintCore.setFingerprintResultListener(fingerprintResultListener);
        keyguardLockScreenManager = new KeyguardLockScreenManager(getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_privacy_setting;
    }

    @Override
    protected void initViews() {
        // This must run before any click can reach fingerVerified, because that handler
        // dereferences fingerprintCore.
        initFingerprint();
        // The fetch is asynchronous, so the switches below take the values SettingUtils already
        // holds. Only the password flags are refreshed when the response arrives.
        this.fetchPrivacyPassword();
        diaryPrivacySb.setChecked(SettingUtils.isDiaryPrivacy());
        notesPrivacySb.setChecked(SettingUtils.isNotesPrivacy());
        recordPrivacySb.setChecked(SettingUtils.isRecordPrivacy());
        fingerVerifiedSb.setChecked(SettingUtils.isFingerprintEnabled());
        ledgerPrivacySb.setChecked(SettingUtils.isLedgerHidden());
        propertyPrivacySb.setChecked(SettingUtils.isPropertyPrivacy());
    }

    @Override
    protected TitleBar initTitleBar() {
        titleBar.t(true);
        titleBar.S("隐私设置");
        // Back navigation uses the same Utils.isClickAllowed guard as every click handler in this
        // class, which shields against repeated taps.
        titleBar.A(view -> {
            if (Utils.isClickAllowed()) {
                popToBack();
            }
        });
        return titleBar;
    }

    /**
     * Needs a privacy password but no role check. The new value is the inverse of the switch's
     * shown state, which initViews synced with SettingUtils: a checked switch becomes unchecked
     * and false is saved.
     */
    @OnClick(R.id.notes_privacy)
    void notesPrivacy() {
        if (Utils.isClickAllowed()) {
            if (!SettingUtils.hasPrivacyPassword()) {
                XToastUtils.toast("请先设置隐私密码");
                this.showPrivacyPasswordDialog();
                return;
            }
            boolean isChecked = !notesPrivacySb.isChecked();
            notesPrivacySb.setChecked(isChecked);
            SettingUtils.setNotesPrivacy(isChecked);
        }
    }

    /**
     * Checks run in order: password, then role, then device capability, and capability is checked
     * only when turning the lock on. So turning it off always succeeds for a user with a password
     * and a role above zero.
     */
    @OnClick(R.id.finger_verified)
    void fingerVerified() {
        if (Utils.isClickAllowed()) {
            if (!SettingUtils.hasPrivacyPassword()) {
                XToastUtils.toast("请先设置隐私密码");
                this.showPrivacyPasswordDialog();
                return;
            }

            if (SettingUtils.getUserRole() > 0) {
                boolean isChecked = !fingerVerifiedSb.isChecked();
                if (isChecked) {
                    if (!fingerprintCore.isSupport()) {
                        XToastUtils.toast(ResUtils.getString(R.string.fingerprint_recognition_not_support));
                        return;
                    }

                    // With no enrolled fingerprint the switch stays as it was and the fingerprint
                    // settings are opened instead, so the user must tap again after enrolling.
                    if (!fingerprintCore.hasEnrolledFingerprints()) {
                        XToastUtils.toast(R.string.fingerprint_recognition_not_enrolled);
                        FingerprintUtil.openFingerprintSettings(getContext());
                        return;
                    }
                }
                fingerVerifiedSb.setChecked(isChecked);
                SettingUtils.setFingerprintLock(isChecked);
            } else {
                Utils.showUpgradeDialog(getActivity());
            }
        }
    }

    /**
     * Unlike notes and diary, the ledger and property toggles need no privacy password, only
     * getUserRole() above zero.
     */
    @OnClick(R.id.ledger_privacy)
    void ledgerPrivacy() {
        if (Utils.isClickAllowed()) {
            if (SettingUtils.getUserRole() > 0) {
                boolean isChecked = !ledgerPrivacySb.isChecked();
                SettingUtils.setLedgerHidden(isChecked);
                ledgerPrivacySb.setChecked(isChecked);
                // The setting is saved before the event is posted on the default EventBus, so it
                // is already stored when subscribers receive the message.
                EventBus.getDefault().post(EventBusMsg.getInstance("ledger_hidden_stage", null));
            } else {
                Utils.showUpgradeDialog(getActivity());
            }
        }
    }

    @OnClick(R.id.property_privacy)
    void propertyPrivacy() {
        if (Utils.isClickAllowed()) {
            if (SettingUtils.getUserRole() > 0) {
                boolean isChecked = !propertyPrivacySb.isChecked();
                SettingUtils.setPropertyPrivacy(isChecked);
                propertyPrivacySb.setChecked(isChecked);
            } else {
                Utils.showUpgradeDialog(getActivity());
            }
        }
    }

    /**
     * Same flow as notesPrivacy: password required, no role check, and the new value is the
     * inverse of the displayed switch.
     */
    @OnClick(R.id.diary_privacy)
    void diaryPrivacy() {
        if (Utils.isClickAllowed()) {
            if (!SettingUtils.hasPrivacyPassword()) {
                XToastUtils.toast("请先设置隐私密码");
                this.showPrivacyPasswordDialog();
                return;
            }
            boolean isChecked = !diaryPrivacySb.isChecked();
            diaryPrivacySb.setChecked(isChecked);
            SettingUtils.setDiaryPrivacy(isChecked);
        }
    }

    /**
     * Needs both a privacy password and a role above zero. The password check comes first, so a
     * user lacking both is sent to the password dialog, not the upgrade dialog.
     */
    @OnClick(R.id.record_privacy)
    void recordPrivacy() {
        if (Utils.isClickAllowed()) {
            if (!SettingUtils.hasPrivacyPassword()) {
                XToastUtils.toast("请先设置隐私密码");
                this.showPrivacyPasswordDialog();
                return;
            }

            if (SettingUtils.getUserRole() > 0) {
                boolean isChecked = !recordPrivacySb.isChecked();
                recordPrivacySb.setChecked(isChecked);
                SettingUtils.setRecordPrivacy(isChecked);
            } else {
                Utils.showUpgradeDialog(getActivity());
            }
        }
    }

    /**
     * Opens the same dialog whether or not a password exists; the dialog adapts its fields to that
     * state.
     */
    @OnClick(R.id.privacy_password)
    void privacyPassword() {
        if (Utils.isClickAllowed()) {
            this.showPrivacyPasswordDialog();
        }
    }

    /**
     * 显示隐私密码弹窗
     */
    private void showPrivacyPasswordDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .t(false)
                .l1("隐私密码")
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                .J(R.layout.dialog_privacy_password, true)
                .f1();
        View view = dialog.m();
        TextInputLayout oldPasswordLayout = view.findViewById(R.id.old_password_layout);

        // Read once when the dialog opens. It decides both whether the old-password field is shown
        // and whether oldPwd is sent, so those two stay consistent even if the flag changes while
        // the dialog is open.
        boolean hasPassword = SettingUtils.hasPrivacyPassword();

        // On first-time setup the old-password field is hidden and never validated.
        if (!hasPassword) {
            oldPasswordLayout.setVisibility(View.GONE);
        }

        RoundButton cancelButton = view.findViewById(R.id.cancel_btn);
        RoundButton confirmButton = view.findViewById(R.id.confirm_btn);
        EditText newPasswordEdit = view.findViewById(R.id.new_password);
        EditText confirmPasswordEdit = view.findViewById(R.id.confirm_password);
        EditText oldPasswordEdit = view.findViewById(R.id.old_password);

        // Runs on every dismissal, whether from the cancel button or after a successful save, so
        // the keyboard handling lives in one place.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (KeyboardUtils.m(getActivity())) {
                    KeyboardUtils.A();
                }
            }
        });

        cancelButton.setOnClickListener(v -> dialog.dismiss());

        confirmButton.setOnClickListener(v -> {
            String oldPassword = StringUtils.asString(oldPasswordEdit.getText());
            String newPassword = StringUtils.asString(newPasswordEdit.getText());
            String confirmPassword = StringUtils.asString(confirmPasswordEdit.getText());

            // Only a minimum length is enforced: "123" is rejected, while "1234" and "12345" both
            // pass.
            if (newPassword == null || newPassword.length() < 4) {
                XToastUtils.toast("请输入4位数密码");
                return;
            }

            // Compared only after the length check. A mismatch such as "1234" against "1243" shows
            // this toast and no request is sent.
            if (!newPassword.equals(confirmPassword)) {
                XToastUtils.toast("确认密码不一致");
                return;
            }

            HttpParams params = new HttpParams();
            // oldPwd is validated and sent only when a password already existed when the dialog
            // opened.
            if (hasPassword) {
                if (oldPassword.length() < 4) {
                    XToastUtils.toast("请输入4位数旧密码");
                    return;
                }
                params.put("oldPwd", oldPassword);
            }
            params.put("newPwd", newPassword);
            params.put("uid", SettingUtils.getUserId());

            PostRequest request = XHttp
                    .post(AppConstants.SET_PRIVACY_PASSWORD_URL)
                    .D(SettingUtils.getToken())
                    .params(params);

            // On error the message is shown and the dialog stays open for a retry. The local
            // password state changes only in onSuccess.
            request.G(true)
                    .execute(new SimpleCallBack<Object>() {
                        @Override
                        public void onError(ApiException e) {
                            XToastUtils.error(e.getMessage());
                        }

                        @Override
                        public void onSuccess(Object response) throws Throwable {
                            // Local state is updated before dismissing. A switch tapped right
                            // afterwards sees hasPrivacyPassword as true and no longer redirects
                            // to this dialog.
                            SettingUtils.setHasPrivacyPassword(true);
                            SettingUtils.setPrivacyPassword(newPassword);
                            XToastUtils.success("操作成功");
                            dialog.dismiss();
                        }
                    });
        });
    }

    /**
     * 获取隐私密码设置
     */
    public void fetchPrivacyPassword() {
        PostRequest request = XHttp
                .post(AppConstants.GET_PRIVACY_SETTING_URL)
                .D(SettingUtils.getToken());

        request.execute(new SimpleCallBack<PrivacySettingEntity>() {
            @Override
            public void onError(ApiException e) {
                // A failed fetch leaves the previously stored password state untouched.
                XToastUtils.error(e.getMessage());
            }

            @Override
            public void onSuccess(PrivacySettingEntity response) throws Throwable {
                // A null or empty newPwd both mean no password: the flag is cleared and the stored
                // password set to null. Any other value is stored and the flag set to true.
                String newPassword = response.getNewPwd();
                if (newPassword == null || newPassword.equals("")) {
                    SettingUtils.setHasPrivacyPassword(false);
                    SettingUtils.setPrivacyPassword(null);
                } else {
                    SettingUtils.setPrivacyPassword(newPassword);
                    SettingUtils.setHasPrivacyPassword(true);
                }
            }
        });
    }
}
