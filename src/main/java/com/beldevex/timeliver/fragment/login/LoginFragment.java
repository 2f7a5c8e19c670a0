/*
 * Login screen: the user agrees to the privacy terms, then signs in by SMS code, by password or
 * through WeChat. On a successful code or password login, the returned token and user id are
 * stored and requestUserInfo runs. That call saves the profile, starts a full data sync, opens
 * MainActivity and pops this page. Any EventBus message "login_finish" also pops the page.
 * initData first shows the privacy policy dialog, which can chain to an explanation dialog and an
 * exit dialog. Flipping between the two login panels is done with a two-stage rotation animation.
 */
package com.beldevex.timeliver.fragment.login;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.beldevex.timeliver.MyApp;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.activity.MainActivity;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.bean.SysUser;
import com.beldevex.timeliver.bean.TokenResult;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.core.webview.AgentWebActivity;
import com.beldevex.timeliver.databinding.FragmentLoginBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.DataSyncUtil;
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
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.SmoothCheckBox;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Page whose layout comes from FragmentLoginBinding; it keeps the countdown helper for the
 * verify-code button as its only field.
 */
@Page(name = "登录界面")
public class LoginFragment extends BaseFragment<FragmentLoginBinding> {

    /**
     * Built in initData for the verify-code button with a value of 60. After a successful password
     * login it is set back to null, and onSendSmsClick rebuilds it when it finds null.
     */
    private CountDownButtonHelper countDownHelper;

    @NonNull
    @Override
    protected FragmentLoginBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLoginBinding.inflate(inflater, container, false);
    }

    /**
     * Returning null gives this page no title bar object.
     */
    @Override
    protected TitleBar initTitleBar() {
        return null;
    }

    /**
     * Calls e() on the countdown helper before the view goes away, while binding.btnGetVerifyCode
     * still exists; the null check covers the case where a password login has already dropped the
     * helper.
     */
    @Override
    public void onDestroyView() {
        if (countDownHelper != null) {
            countDownHelper.e();
        }
        super.onDestroyView();
    }

    /**
     * Runs on the main thread, so popToBack touches the UI safely; every other message text is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMsg msg) {
        if (msg.getMsg().equals("login_finish")) {
            popToBack();
        }
    }

    /**
     * Builds the consent text shown in the policy dialog. Plain lines are joined with the app name
     * and two clickable spans, so only the agreement titles react to taps.
     */
    private static SpannableStringBuilder buildPrivacyMessage(Context context) {

        SpannableStringBuilder style = new SpannableStringBuilder();

        style.append("    欢迎来到").append(ResUtils.o(R.string.app_name)).append("!\n");
        style.append("    我们深知个人信息对你的重要性，也感谢你对我们的信任。\n");
        style.append("    为了更好地保护你的权益，同时遵守相关监管的要求，我们将通过")
                .append(userProtocolSpan(context)).append("和").append(privacyProtocolSpan(context))
                .append("向你说明我们会如何收集、存储、保护、使用及对外提供你的信息，并说明你享有的权利。\n");

        return style;

    }

    /**
     * The span covers the whole formatted label, from 0 to content.length(). Each tap opens the
     * user agreement URL in AgentWebActivity using the captured context.
     */
    private static SpannableString userProtocolSpan(Context context) {

        String content = String.format(ResUtils.o(R.string.lab_user_protocol), ResUtils.o(R.string.app_name));
        SpannableString spen = new SpannableString(content);
        spen.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgentWebActivity.openUrl(context, ResUtils.o(R.string.user_protocol_url));
            }
        }, 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spen;
    }

    /**
     * Same as userProtocolSpan, but it formats the privacy label and opens the privacy policy URL.
     */
    private static SpannableString privacyProtocolSpan(Context context) {

        String content = String.format(ResUtils.o(R.string.lab_privacy_protocol), ResUtils.o(R.string.app_name));
        SpannableString spen = new SpannableString(content);
        spen.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgentWebActivity.openUrl(context, ResUtils.o(R.string.privacy_protocol_url));
            }
        }, 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spen;
    }

    @Override
    protected void initListeners() {
        // Each time the box becomes checked, the permission request runs again; unchecking does
        // nothing.
        binding.agreeCheckbox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void a(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    requestPermissions();
                }
            }
        });

        // The two protocol links, the two panel pickers and the four action buttons are all routed
        // to method references below. Each of those handlers first checks Utils.isClickAllowed.
        binding.agreeProtocol.setOnClickListener(this::openUserProtocol);

        binding.privacyProtocol.setOnClickListener(this::openPrivacyProtocol);

        binding.pickerPwdLogin.setOnClickListener(this::flipToPasswordPanel);

        binding.pickerPhoneLogin.setOnClickListener(this::flipToSmsPanel);

        binding.btnGetVerifyCode.setOnClickListener(this::onSendSmsClick);

        binding.phoneLoginBtn.setOnClickListener(this::onCodeLoginClick);

        binding.pwdLoginBtn.setOnClickListener(this::onPasswordLoginClick);

        binding.wechatLoginBtn.setOnClickListener(this::onWechatLoginClick);
    }

    @Override
    protected void initData() {

        // The helper must exist before the first SMS request. The policy dialog is shown only
        // after it is set up, on every fresh view.
        countDownHelper = new CountDownButtonHelper(binding.btnGetVerifyCode, 60);

        showPrivacyPolicyDialog();

    }

    /**
     * 请求相机、录音、日历、文件读写权限
     */
    private void requestPermissions() {
        // The context is read once here, so the permission callback below holds it for the
        // settings jump.
        Context context = getContext();

        XXPermissions.X(this)
                .n("android.permission.CAMERA")
                .n("android.permission.RECORD_AUDIO")
                .n("android.permission.READ_CALENDAR")
                .n("android.permission.WRITE_CALENDAR")
                .n("android.permission.READ_EXTERNAL_STORAGE")
                .n("android.permission.WRITE_EXTERNAL_STORAGE")
                .p(new OnPermissionCallback() {

                    // In the denial callback, never == true leads to the settings jump for the
                    // listed permissions; any other denial only shows a warning.
                    @Override
                    public void a(List<String> permissions, boolean never) {
                        if (never) {
                            XToastUtils.warning("被永久拒绝授权，请手动授予权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.J(context, permissions);
                        } else {
                            XToastUtils.warning("获取权限失败");
                        }
                    }

                    // In the grant callback, all == false means only part of the list was granted,
                    // so the user is told; a full grant passes silently.
                    @Override
                    public void b(List<String> permissions, boolean all) {
                        if (!all) {
                            XToastUtils.info("获取部分权限成功，但部分权限未正常授予");
                        }
                    }
                });
    }

    /**
     * Same pages as the inline spans, but opened from the layout's own protocol links.
     */
    private void openUserProtocol(View v) {
        if (Utils.isClickAllowed()) {
            AgentWebActivity.openUrl(getContext(), getString(R.string.user_protocol_url));
        }
    }

    private void openPrivacyProtocol(View v) {
        if (Utils.isClickAllowed()) {
            AgentWebActivity.openUrl(getContext(), getString(R.string.privacy_protocol_url));
        }
    }

    /**
     * Hides the SMS panel and shows the password panel, turning in the leftToRight direction.
     */
    private void flipToPasswordPanel(View v) {
        if (Utils.isClickAllowed()) {
            flipViews(binding.loginByPhoneLayout, binding.loginByPwdLayout, true);
        }
    }

    /**
     * Reverse of flipToPasswordPanel: the password panel turns out and the SMS panel turns in from
     * the other side.
     */
    private void flipToSmsPanel(View v) {
        if (Utils.isClickAllowed()) {
            flipViews(binding.loginByPwdLayout, binding.loginByPhoneLayout, false);
        }
    }

    /**
     * The phone field must validate before anything else happens. The helper is rebuilt if a
     * password login cleared it, and g() is called on it before the request is sent.
     */
    private void onSendSmsClick(View v) {
        if (Utils.isClickAllowed()) {
            if (binding.phone.validate()) {
                if (countDownHelper == null) {
                    countDownHelper = new CountDownButtonHelper(binding.btnGetVerifyCode, 60);
                }
                countDownHelper.g();
                requestSmsCode();
            }
        }
    }

    /**
     * Sign-in needs the consent box checked before the fields are validated. Validation stops at
     * the first field that fails, so the code field is not checked when the phone field is bad.
     */
    private void onCodeLoginClick(View v) {
        if (Utils.isClickAllowed()) {
            // 是否同意用户协议和隐私政策
            if (binding.agreeCheckbox.isChecked()) {
                // 对用户输入内容进行校验
                if (binding.phone.validate() && binding.verifyCode.validate()) {
                    requestCodeLogin();
                }
            } else {
                XToastUtils.warning(ResUtils.o(R.string.agree_policy_msg));
            }
        }
    }

    /**
     * Same gate as the code login, applied to the account and password fields.
     */
    private void onPasswordLoginClick(View v) {
        if (Utils.isClickAllowed()) {
            // 是否同意用户协议和隐私政策
            if (binding.agreeCheckbox.isChecked()) {
                // 对用户输入内容进行校验
                if (binding.userAccount.validate() && binding.userPassword.validate()) {
                    requestPasswordLogin();
                }
            } else {
                XToastUtils.warning(ResUtils.o(R.string.agree_policy_msg));
            }
        }
    }

    /**
     * WeChat sign-in skips field validation and needs only the consent box.
     */
    private void onWechatLoginClick(View v) {
        if (Utils.isClickAllowed()) {
            if (binding.agreeCheckbox.isChecked()) {
                startWechatLogin();
            } else {
                XToastUtils.warning(ResUtils.o(R.string.agree_policy_msg));
            }
        }
    }

    /**
     * 获取用户信息，保存后进入主页
     */
    private void requestUserInfo() {
        // Sends the stored token to fetch the profile. Errors are both logged and shown as toasts,
        // and the user then stays on this page.
        XHttp.L(AppConstants.URL_USER_INFO).D(SettingUtils.getToken()).u(new SimpleCallBack<Object>() {

            @Override
            public void onError(ApiException e) {
                Logger.e(e.getMessage());
                XToastUtils.error(e.getMessage());
            }

            @Override
            public void onSuccess(Object data) throws Throwable {
                // The untyped response is serialized back to JSON and parsed again so that
                // fastjson can map it onto SysUser.
                SysUser user = JSON.parseObject(JSON.toJSONString(data), SysUser.class);
                SettingUtils.setAvatar(user.getAvatar());
                SettingUtils.setNickname(user.getNickname());
                SettingUtils.setRole(user.getRole());
                SettingUtils.setSignature(user.getSignature());
                // The profile is saved before the sync, and the sync is started before
                // MainActivity opens and this page is popped.
                DataSyncUtil.syncAll();
                ActivityUtils.l(MainActivity.class);
                popToBack();
            }
        });
    }

    /**
     * 验证码登录请求
     */
    private void requestCodeLogin() {
        String phone = StringUtils.asString(binding.phone.getText());
        String code = StringUtils.asString(binding.verifyCode.getText());
        // A device id is created and persisted only when none is stored, so later logins send the
        // same devId.
        String devId = SettingUtils.getDeviceId();
        if (devId == null) {
            devId = IDUtil.randomDevId();
            SettingUtils.setDeviceId(devId);
        }

        HttpParams p = new HttpParams();
        p.put("phone", phone);
        p.put("code", code);
        p.put("devId", devId);

        XHttp.L(AppConstants.URL_LOGIN_BY_CODE).K(p).u(new SimpleCallBack<Object>() {

            @Override
            public void onError(ApiException e) {
                // Server code 301 is reported as a wrong verification code; every other error gets
                // a generic failure toast.
                if (e.getCode() == 301) {
                    XToastUtils.info("验证码错误！");
                } else {
                    XToastUtils.error("验证失败!");
                }
            }

            @Override
            public void onSuccess(Object data) throws Throwable {
                // Same JSON round trip as in requestUserInfo, here mapping to TokenResult.
                TokenResult tr = JSON.parseObject(JSON.toJSONString(data), TokenResult.class);
                String token = tr.getToken();
                SettingUtils.setUserId(tr.getUserId());
                SettingUtils.setToken(token);
                // When the server reports newDev == 1, the sync state is reset to 0 before the
                // profile request.
                if (tr.getNewDev() == 1) {
                    SettingUtils.setSyncState(0);
                }
                requestUserInfo();
            }
        });
    }

    /**
     * 密码登录请求
     */
    private void requestPasswordLogin() {
        String user_code = StringUtils.asString(binding.userAccount.getText());
        String user_pwd = StringUtils.asString(binding.userPassword.getText());
        // StringUtils.asString may yield null or "", and both stop the request with a warning.
        // Example: an empty password field returns before any device id is created.
        if (user_code == null || user_code.equals("")) {
            XToastUtils.warning("账号不能为空");
            return;
        }
        if (user_pwd == null || user_pwd.equals("")) {
            XToastUtils.warning("密码不能为空");
            return;
        }
        String devId = SettingUtils.getDeviceId();
        if (devId == null) {
            devId = IDUtil.randomDevId();
            SettingUtils.setDeviceId(devId);
        }

        HttpParams p = new HttpParams();
        p.put("userCode", user_code);
        p.put("password", user_pwd);
        p.put("devId", devId);

        XHttp.L(AppConstants.URL_LOGIN_BY_PWD).K(p).u(new SimpleCallBack<Object>() {

            @Override
            public void onError(ApiException e) {
                XToastUtils.error(e.getMessage());
            }

            @Override
            public void onSuccess(Object data) throws Throwable {
                // On success the countdown helper gets e() and is dropped. The next SMS click
                // builds a fresh one.
                if (countDownHelper != null) {
                    countDownHelper.e();
                    countDownHelper = null;
                }
                TokenResult tr = JSON.parseObject(JSON.toJSONString(data), TokenResult.class);
                String token = tr.getToken();
                SettingUtils.setUserId(tr.getUserId());
                SettingUtils.setToken(token);
                if (tr.getNewDev() == 1) {
                    SettingUtils.setSyncState(0);
                }
                requestUserInfo();
            }
        });
    }

    /**
     * 启动微信用户登录
     */
    private void startWechatLogin() {
        Context c = getContext();
        // The API object is shared through MyApp and created lazily, so later taps reuse it.
        if (MyApp.wxApi == null) {
            MyApp.wxApi = WXAPIFactory.createWXAPI(c, "YOUR_WECHAT_APP_ID", true);
        }
        if (!MyApp.wxApi.isWXAppInstalled()) {
            XToastUtils.info("您手机尚未安装微信，请安装后再登录");
        } else {
            // 将应用的appid注册到微信
            MyApp.wxApi.registerApp("YOUR_WECHAT_APP_ID");

            //发送授权登录请求
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state is the prefix "timeliver-" plus IDUtil.randomId(), so each request gets
            // its own value. OAuth-style flows return the state with the authorization result.
            req.state = "timeliver-" + IDUtil.randomId();
            MyApp.wxApi.sendReq(req);
        }
    }

    /**
     * 发送短信验证码
     */
    private void requestSmsCode() {
        String phone = StringUtils.asString(binding.phone.getText());
        HttpParams p = new HttpParams();
        p.put("phone", phone);
        // Only failure gives feedback; the success callback is empty, and the countdown has
        // already been started by the caller.
        XHttp.L(AppConstants.URL_SEND_SMS_CODE).K(p).u(new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                XToastUtils.error("短信发送失败，请稍后重试！");
            }

            @Override
            public void onSuccess(Object data) throws Throwable {
            }
        });

    }

    /**
     * @description 二次显示隐私政策解释
     */
    private void showPrivacyExplainDialog() {
        // The second dialog in the consent chain. Its Q0 callback leads to the exit dialog, and
        // its S0 callback reopens the policy dialog.
        Context c = getContext();
        // 二次显示隐私政策解释
        new MaterialDialog.Builder(getContext())
                .t(false)
                .l1("温馨提示")
                .C(String.format(ResUtils.o(R.string.content_privacy_explain_again), ResUtils.o(R.string.app_name)))
                .D(ThemeUtil.getAttrColor(c, R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(c, R.attr.color_bac))
                .Z0("再次查看").T0(ThemeUtil.getAttrColor(c, R.attr.color_text_dark))
                .H0("仍不同意").B0(ThemeUtil.getAttrColor(c, R.attr.color_text_dark))
                .Q0((dialog, which) -> onPrivacyRecheck(dialog, which))
                .S0((dialog, which) -> onPrivacyExplainAgain(dialog, which))
                .f1();
    }

    /**
     * Despite its name, this handler does not reopen the policy; it dismisses and moves on to the
     * exit confirmation.
     */
    private void onPrivacyRecheck(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        showExitConfirmDialog();
    }

    private void onPrivacyExplainAgain(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        showPrivacyPolicyDialog();
    }

    /**
     * The last dialog in the chain. Its Q0 callback exits the app through XUtil.d(), and its S0
     * callback goes back to the policy dialog.
     */
    private void showExitConfirmDialog() {
        Context c = getContext();
        new MaterialDialog.Builder(getContext())
                .C("要不要再想想")
                .t(false)
                .D(ThemeUtil.getAttrColor(c, R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(c, R.attr.color_bac))
                .Z0("再次查看").T0(ThemeUtil.getAttrColor(c, R.attr.color_text_dark))
                .H0("退出应用").B0(ThemeUtil.getAttrColor(c, R.attr.color_text_dark))
                .Q0((dialog, which) -> {
                    // Dismissing before the exit call avoids leaving a dialog tied to the closing
                    // window.
                    dialog.dismiss();
                    XUtil.d();// 退出APP
                })
                .S0((dialog, which) -> onExitDialogCancel(dialog, which))
                .f1();
    }

    /**
     * Returning to the policy dialog means the chain only ends when the policy dialog's S0
     * callback runs or the app exits.
     */
    private void onExitDialogCancel(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        showPrivacyPolicyDialog();
    }

    /**
     * @description 显示隐私政策
     */
    private void showPrivacyPolicyDialog() {
        // The policy dialog passes the built message as a Spanned value, so both agreement links
        // stay tappable. Its Q0 callback starts the disagree path.
        Context c = getContext();
        new MaterialDialog.Builder(c)
                .l1("温馨提示")
                .t(false)
                .C(buildPrivacyMessage(c))
                .D(ThemeUtil.getAttrColor(c, R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(c, R.attr.color_bac))
                .Z0(ResUtils.o(R.string.lab_agree)).T0(ThemeUtil.getAttrColor(c, R.attr.color_text_dark))
                .H0(ResUtils.o(R.string.lab_disagree)).B0(ThemeUtil.getAttrColor(c, R.attr.color_text_dark))
                .Q0((dialog, which) -> onPrivacyDisagree(dialog, which))
                .S0((dialog, which) -> {
                    // Only dismisses; no consent flag is stored here, and login still needs the
                    // checkbox.
                    dialog.dismiss();
                })
                .f1();
    }

    /**
     * Moves from the policy dialog to the explanation dialog.
     */
    private void onPrivacyDisagree(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        showPrivacyExplainDialog();
    }

    /**
     * 翻转动画
     * @description 翻转切换动画
     * @param outView 翻转后隐藏的view
     * @param inView 翻转后显示的view
     * @param leftToRight 是否从左向右翻转
     */
    public void flipViews(View outView, View inView, boolean leftToRight) {
        // The angle is +90 by default and -90 when leftToRight is true.
        int direction = 90;
        if (leftToRight) {
            direction = -90;
        }
        int finalDirection = direction;
        // The outgoing view turns from 0 to the negated angle. Example: with leftToRight true,
        // finalDirection is -90, so the view turns 0 to 90 while the incoming view starts at -90.
        ObjectAnimator out = ObjectAnimator.ofFloat(outView, "rotationY", 0f, -finalDirection);

        ObjectAnimator in = ObjectAnimator.ofFloat(inView, "rotationY", finalDirection, 0f);
        // An overshoot tension of 2 makes the incoming panel swing past 0 and settle back.
        in.setInterpolator(new OvershootInterpolator(2));
        out.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The incoming rotation starts only after the outgoing one ends, so the panels
                // never turn at the same time. The outgoing view is hidden before the incoming one
                // is shown.
                outView.setVisibility(View.GONE);
                in.setDuration(500).start();
                inView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Each stage lasts 500 ms, so a full flip takes about one second.
        out.setDuration(500).start();
    }
}
