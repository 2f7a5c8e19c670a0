/*
 * Shows the signed-in account's user code, phone number and password state, lets the user change
 * each one, and offers two sign-out paths from a bottom-sheet menu. initData loads the account
 * info into accountView, phoneView and the passwordView tag, and the click handlers later read
 * those widgets back to decide which dialog to open and how. Each edit dialog passes its fields to
 * a submit method that builds a PostRequest with SettingUtils.getToken() and changes the screen or
 * dismisses the dialog only in the success callback. The countDownHelper field is created by
 * showPhoneDialog and used by sendVerifyCode, whose only caller is that dialog's get-code button.
 */
package com.beldevex.timeliver.fragment.accountsecurity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.activity.LoginActivity;
import com.beldevex.timeliver.adapter.BottomListSheetAdapter;
import com.beldevex.timeliver.bean.AccountInfo;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentAccountSecurityBinding;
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
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.Arrays;

/**
 * 账号与安全设置
 */
@Page(name = "账号安全")
public class AccountSecurityFragment extends BaseFragment<FragmentAccountSecurityBinding> {

    /**
     * Bound to the get-code button of the phone dialog most recently opened, with 60 as its second
     * argument. It is replaced each time showPhoneDialog runs and set to null by that dialog's
     * dismiss listener when the KeyboardUtils.o check passes.
     */
    private CountDownButtonHelper countDownHelper;

    @Override
    protected TitleBar initTitleBar() {
        // The chain registers onBackClick, the page title and an ImageAction using the more icon,
        // then the same TitleBar from the binding is returned to the base class.
        binding.titleBar.A(this::onBackClick)
                .T("账号与安全")
                .t(true)
                .a(new TitleBar.ImageAction(R.drawable.ic_icon_more) {
                    @Override
                    public void b(View v) {
                        // Like the other click handlers here, the action runs only when
                        // Utils.isClickAllowed returns true; otherwise the click is dropped, not
                        // deferred.
                        if(Utils.isClickAllowed()){
                            showMoreMenu();
                        }
                    }
                });
        return binding.titleBar;
    }

    @NonNull
    @Override
    protected FragmentAccountSecurityBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Passes false for attaching to parent, so the returned root is not yet added to the
        // container.
        return FragmentAccountSecurityBinding.inflate(inflater,parent,false);
    }

    @Override
    protected void initListeners() {
        binding.accountLayout.setOnClickListener(this::onUserCodeClick);
        binding.phoneLayout.setOnClickListener(this::onPhoneClick);
        binding.passwordLayout.setOnClickListener(this::onPasswordClick);
    }

    @Override
    protected void initData() {
        // The widgets start with layout defaults until this request succeeds, so clicks before
        // then see an empty phone text and no password tag.
        loadAccountInfo();
    }

    /**
     * 获取账号信息
     */
    private void loadAccountInfo(){

        // Sends only the token and no form fields; the server identifies the account from it.
        PostRequest request = XHttp.L(AppConstants.ACCOUNT_INFO_URL)
                .D(SettingUtils.getToken());
        request.u(new SimpleCallBack<AccountInfo>() {

            @Override
            public void onSuccess(AccountInfo response) throws Throwable {
                // A missing response or uid leaves every widget untouched, so the phone text stays
                // as it was and the password tag is not set.
                if(response == null || response.getUid() == null){
                    return;
                }
                binding.accountView.setText(response.getUserCode());
                binding.phoneView.setText(response.getPhone());
                // The tag records only whether a password exists: "1" for any non-empty value, "0"
                // for null or "". onPasswordClick treats "0" as no password and hides the
                // old-password field.
                if(response.getPassword() != null && !response.getPassword().equals("")){
                    binding.passwordView.setTag("1");
                }else{
                    binding.passwordView.setTag("0");
                }
            }

            @Override
            public void onError(ApiException e) {
                // Failure only shows a toast; the screen keeps its previous values and nothing
                // retries.
                XToastUtils.error("账号信息获取失败，请稍后重试");
            }
        });
    }

    /**
     * 设置使用的账号
     */
    private void onUserCodeClick(View view){
        if(Utils.isClickAllowed()){
            showUserCodeDialog();
        }
    }

    /**
     * 修改手机号码
     */
    private void onPhoneClick(View view){
        if(Utils.isClickAllowed()){
            // An empty phone text opens the dialog in "set" mode with a null previous number.
            // Otherwise the user confirms first, and the current number is carried into the dialog
            // so sendVerifyCode can reject an unchanged number.
            final String beforeUserPhone = StringUtils.asString(binding.phoneView.getText());
            if(beforeUserPhone.equals("")){
                showPhoneDialog("设置手机号",null);
            }else {
                // The final lambda captures beforeUserPhone and forwards it to
                // onPhoneChangeConfirmed.
                new MaterialDialog.Builder(getContext())
                        .C("确认修改？")
                        .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                        .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                        .Y0(R.string.lab_yes)
                        .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                        .G0(R.string.lab_no)
                        .B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                        .S0((dialog, which) -> onPhoneChangeConfirmed(beforeUserPhone, dialog, which))
                        .f1();
            }
        }
    }

    /**
     * The dialog and which arguments are ignored; only the captured old number is passed on, with
     * the "change" title.
     */
    private void onPhoneChangeConfirmed(String phone,MaterialDialog dialog, DialogAction which){
       this.showPhoneDialog("修改手机号",phone);
    }

    /**
     * 修改登录密码
     */
    private void onPasswordClick(View view){
        if(Utils.isClickAllowed()){
            // For example, a tag of "0" gives isEmpty true, so the dialog opens without the
            // old-password field and submitPassword skips the old-password check.
            boolean isEmpty = StringUtils.objectToString(binding.passwordView.getTag()).equals("0");
            showPasswordDialog(isEmpty);
        }
    }

    /**
     * 退出登录
     */
    private void onLogoutConfirmed(MaterialDialog dialog, DialogAction which){
            // Login data is cleared first, then this page is popped, and LoginActivity is passed
            // to ActivityUtils.l.
            SettingUtils.clearLoginData();
            popToBack();
            ActivityUtils.l(LoginActivity.class);
    }

    /**
     * Reached from showLogoutSecondDialog; the arguments are ignored and the verify dialog opens.
     */
    private void onLogoutVerifyConfirmed(MaterialDialog dialog, DialogAction which){
        showLogoutVerifyDialog();
    }

    /**
     * 更换使用UserCode
     */
    private void submitUserCode(MaterialEditText editText, MaterialDialog dialog, View view){
        // When the entered text equals the text already shown, the dialog closes and no request is
        // sent.
        final String userCode = StringUtils.asString(editText.getText());
        if(userCode.equals(binding.accountView.getText())){
            dialog.dismiss();
            return;
        }
        // A failed validation returns with no request and leaves the dialog open for correction.
        if(editText.validate()){
            HttpParams params = new HttpParams();
            params.put("userCode",userCode);
            PostRequest request = XHttp.L(AppConstants.UPDATE_USER_CODE_URL)
                    .D(SettingUtils.getToken());
            request.K(params);
            request.u(new SimpleCallBack<Object>() {
                @Override
                public void onError(ApiException e) {
                    // Error code 301 means the code is taken by another user and gets a fixed
                    // warning; any other code shows the server message. In both cases the dialog
                    // stays open.
                    if(e.getCode() == 301){
                        XToastUtils.warning("该账号已被他人使用,请更换账号!");
                       return;
                    }
                    XToastUtils.error(e.getMessage());
                }

                @Override
                public void onSuccess(Object response) throws Throwable {
                    XToastUtils.success("修改成功");
                    // The shown account changes only here, after the server accepts it, and the
                    // dialog closes afterwards.
                    binding.accountView.setText(userCode);
                    dialog.dismiss();
                }
            });
        }
    }

    private void submitPassword(MaterialEditText newPassword, MaterialEditText confirmPassword,
                                MaterialEditText oldPassword,boolean isEmptyOldPwd,MaterialDialog dialog, View view){

        // The new and confirm fields are validated by their own rules first; the old password has
        // no validate call because its field is hidden when no password exists.
        if(newPassword.validate()){
           if(!confirmPassword.validate()){
               return;
           }

           // All three values are trimmed before comparison, so " abc" and "abc " count as the
           // same password.
           final String oldPwd = StringUtils.asString(oldPassword.getText()).trim();
           final String newPwd = StringUtils.asString(newPassword.getText()).trim();
           final String confirm = StringUtils.asString(confirmPassword.getText()).trim();

           // The old password may be empty only when isEmptyOldPwd is true; in that case it is
           // still sent, as "".
           if(!isEmptyOldPwd && oldPwd.equals("")){
               XToastUtils.warning("旧密码不能为空");
               return;
           }

           // Compared after trimming; for example "abc1" against "abc2" stops here with a warning
           // and no request.
           if(!confirm.equals(newPwd)){
               XToastUtils.warning("新密码与重复密码不一致");
               return;
           }

            HttpParams params = new HttpParams();
            // oldPwd is always sent, possibly empty, so the server receives the same two fields
            // for both setting and changing a password.
            params.put("oldPwd",oldPwd);
            params.put("newPwd",newPwd);
            PostRequest request = XHttp.L(AppConstants.UPDATE_PASSWORD_URL)
                    .D(SettingUtils.getToken());
            request.K(params);
            request.u(new SimpleCallBack<Object>() {
                @Override
                public void onError(ApiException e) {
                    XToastUtils.error(e.getMessage());
                }

                @Override
                public void onSuccess(Object response) throws Throwable {
                    XToastUtils.success("修改成功");
                    // On success the dialog closes; on error it stays open with the server message
                    // shown.
                    dialog.dismiss();

                }
            });
        }
    }

    /**
     * Triggered by the phone dialog's get-code button; beforePhone is the number captured when
     * that dialog was opened.
     */
    private void sendVerifyCode(MaterialEditText phone,String beforePhone,View view){
        if(Utils.isClickAllowed()){

            if(phone.validate()){
                final String afterPhone = StringUtils.asString(phone.getText());
                // beforePhone is null in "set" mode, so equals is false for any entered number and
                // the request always proceeds.
                if(afterPhone.equals(beforePhone)){
                    XToastUtils.warning("该手机号与当前绑定的手机号相同");
                    return;
                }
                // Called before the request is sent, so it runs whether or not the send later
                // succeeds.
                countDownHelper.g();
                PostRequest request = XHttp.L(AppConstants.SEND_VERIFY_CODE_URL)
                        .D(SettingUtils.getToken())
                        .K(new HttpParams("phone",afterPhone));
                request.u(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                            // Error code 202 means the number is already bound to another account;
                            // every other failure gets the generic SMS message.
                            if(e.getCode() == 202){
                                XToastUtils.error("该号码已有绑定账号!");
                            }else{
                                XToastUtils.error("短信发送失败,请联系管理员!");
                            }
                    }

                    // Success needs no action here; the user then types the received code and
                    // presses confirm, which calls bindPhone.
                    @Override
                    public void onSuccess(Object response) throws Throwable {

                    }
                });
            }
        }
    }

    /**
     * Does not compare against the previous number again; the server decides through the
     * verification code.
     */
    private void bindPhone(MaterialEditText phone,MaterialEditText verifyCode, MaterialDialog dialog, View view){
        if(phone.validate() && verifyCode.validate()){
            final String afterPhone = StringUtils.asString(phone.getText());
            HttpParams params = new HttpParams();
            params.put("phone",afterPhone);
            params.put("code",StringUtils.asString(verifyCode.getText()));
            PostRequest request = XHttp.L(AppConstants.BIND_PHONE_URL)
                    .D(SettingUtils.getToken());
            request.K(params);
            request.u(new SimpleCallBack<Object>() {
                @Override
                public void onError(ApiException e) {
                    // Error code 206 is a wrong verification code; other codes get a generic
                    // failure message, and the dialog stays open either way.
                    if(e.getCode() == 206){
                        XToastUtils.warning("验证码错误");
                    }else{
                        XToastUtils.error("绑定失败,请稍后重试!");
                    }
                }

                @Override
                public void onSuccess(Object response) throws Throwable {
                    // Updating phoneView means the next click treats the account as having a phone
                    // and opens the confirm-then-change flow with this number.
                    binding.phoneView.setText(afterPhone);
                    XToastUtils.info("更换成功");
                    dialog.dismiss();
                }
            });

        }
    }

    /**
     * Back navigation is gated by the same click throttle as the menu.
     */
    private void onBackClick(View view){
        if(Utils.isClickAllowed()){
            popToBack();
        }
    }

    /**
     * First sign-out path: a yes/no dialog whose callback is onLogoutConfirmed.
     */
    private void showLogoutConfirmDialog(){
        new MaterialDialog.Builder(getContext())
                .C("退出登录?")
                .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .Y0(R.string.lab_yes)
                .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .G0(R.string.lab_no)
                .B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .S0(this::onLogoutConfirmed)
                .f1();
    }

    /**
     * The dialog's custom view holds the edit text and both buttons, taken from its root via m().
     */
    private void showLogoutVerifyDialog(){
        MaterialDialog logoutVerifyDialog = new MaterialDialog.Builder(getActivity())
                .t(false)
                .k1(R.string.tip_infos)
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .J(R.layout.dialog_logout,true)
                .f1();
        final View view = logoutVerifyDialog.m();
        MaterialEditText userCodeEt = view.findViewById(R.id.dialog_edit_text);
        userCodeEt.setHint(ResUtils.o(R.string.Logout_checked_text_hint));

        Button yesButton = view.findViewById(R.id.confirm_btn);
        Button cancelButton = view.findViewById(R.id.cancel_btn);
        yesButton.setOnClickListener(v -> {
            XToastUtils.warning("手机号码不正确");
            KeyboardUtils.k(v);
        });
        // Cancel calls KeyboardUtils.k on the button before dismissing.
        cancelButton.setOnClickListener(v -> {
            KeyboardUtils.k(v);
            logoutVerifyDialog.dismiss();
        });
    }

    /**
     * Second sign-out path: an info dialog showing logout_text whose callback leads to
     * onLogoutVerifyConfirmed and then the verify dialog.
     */
    private void showLogoutSecondDialog(){
        new MaterialDialog.Builder(getContext())
                .V(R.drawable.ic_icon_about)
                .k1(R.string.tip_infos)
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .z(R.string.logout_text)
                .H0("取消")
                .B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .Z0("继续")
                .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .S0(this::onLogoutVerifyConfirmed)
                .f1();
    }

    /**
     * Builds a fresh bottom sheet with a vertical list on each call; nothing is cached between
     * openings.
     */
    private void showMoreMenu(){
        Context context = getContext();
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_sheet, null);
        RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        BottomListSheetAdapter adapter  = new BottomListSheetAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BottomListSheetAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if(Utils.isClickAllowed()){
                    // Position 0 is the plain sign-out and position 1 the verified one, matching
                    // the order of R.array.more_logout; other positions open nothing.
                    if(position == 0){
                        showLogoutConfirmDialog();
                    }
                    if(position == 1){
                        showLogoutSecondDialog();
                    }
                    // The sheet closes after any allowed click, including positions other than 0
                    // and 1; a throttled click leaves it open.
                    bottomSheetDialog.dismiss();
                }
            }
        });

        // The list items come from the string array, so reordering that array changes which item
        // triggers which dialog.
        adapter.refresh(Arrays.asList(ResUtils.p(R.array.more_logout)));
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
    }

    /**
     * The dialog reads its buttons and edit text from the view returned by m(), and the current
     * account is shown as the hint.
     */
    private void showUserCodeDialog(){
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .t(true)
                .l1("修改账号")
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .J(R.layout.dialog_update_user_code,true)
                .f1();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only when KeyboardUtils.o is true for the activity is KeyboardUtils.C called on
                // dismiss.
                if(KeyboardUtils.o(getActivity())){
                    KeyboardUtils.C();
                }
            }
        });
        View oldPasswordView = dialog.m();
        MaterialEditText userCodeEt = oldPasswordView.findViewById(R.id.dialog_edit_text);
        userCodeEt.setHint(binding.accountView.getText());
        Button confirmBtn = oldPasswordView.findViewById(R.id.confirm_btn);
        Button cancelBtn = oldPasswordView.findViewById(R.id.cancel_btn);
        // The same dialog instance is handed to submitUserCode so it can close it on success or
        // when nothing changed.
        confirmBtn.setOnClickListener(v->submitUserCode(userCodeEt,dialog,v));
        cancelBtn.setOnClickListener(v->dialog.dismiss());
    }

    /**
     * isEmptyPwd comes from the passwordView tag and both hides the old-password field and relaxes
     * the check in submitPassword.
     */
    private void showPasswordDialog(boolean isEmptyPwd) {
        final MaterialDialog passwordDialog = new MaterialDialog.Builder(getActivity())
                .t(true)
                .l1("设置密码")
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .J(R.layout.dialog_update_password,true)
                .f1();
        passwordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(KeyboardUtils.o(getActivity())){
                    KeyboardUtils.C();
                }
            }
        });
        View oldPasswordView = passwordDialog.m();
        MaterialEditText oldPassword = oldPasswordView.findViewById(R.id.old_password);
        // When no password exists the old-password field is hidden, so its text stays empty and is
        // sent as "".
        if(isEmptyPwd){
            oldPassword.setVisibility(View.GONE);
        }
        MaterialEditText newPassord = oldPasswordView.findViewById(R.id.new_password);
        MaterialEditText confirmPassord = oldPasswordView.findViewById(R.id.confirm_password);
        Button cancelButton = oldPasswordView.findViewById(R.id.cancel_btn);
        Button confirmButton = oldPasswordView.findViewById(R.id.confirm_btn);
        cancelButton.setOnClickListener(v->passwordDialog.dismiss());
        // isEmptyPwd is captured once here, so the dialog keeps the mode it was opened with.
        confirmButton.setOnClickListener(v->submitPassword(newPassord,confirmPassord,oldPassword,isEmptyPwd,passwordDialog,v));
    }

    /**
     * title chooses "set" or "change" wording; beforePhone is null for "set".
     */
    private void showPhoneDialog(String title,String beforePhone) {
        final MaterialDialog phoneDialog = new MaterialDialog.Builder(getActivity())
                .t(true)
                .l1(title)
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .J(R.layout.dialog_update_phone,true)
                .f1();
        phoneDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The helper is released and the field cleared only inside this check; the
                // keyboard call follows.
                if(KeyboardUtils.o(getActivity())){
                    countDownHelper.e(); //取消倒计时事件，释放内存
                    countDownHelper = null;
                    KeyboardUtils.C();
                }
            }
        });
        View phoneView = phoneDialog.m();
        MaterialEditText phone = phoneView.findViewById(R.id.phone);
        MaterialEditText verifyCode = phoneView.findViewById(R.id.verify_code);
        Button getCodeBtn = phoneView.findViewById(R.id.btn_get_verify_code);
        // A new helper is made for this dialog's button and overwrites the field, so
        // sendVerifyCode always uses the latest dialog's button.
        countDownHelper = new CountDownButtonHelper(getCodeBtn, 60);
        Button confirmBtn = phoneView.findViewById(R.id.confirm_btn);
        Button cancelBtn = phoneView.findViewById(R.id.cancel_btn);
        // beforePhone is captured for every press of the get-code button while this dialog is
        // open.
        getCodeBtn.setOnClickListener(v->sendVerifyCode(phone,beforePhone,v));
        confirmBtn.setOnClickListener(v->bindPhone(phone,verifyCode,phoneDialog,v));
        cancelBtn.setOnClickListener(v->phoneDialog.dismiss());
    }
}
