/*
 * Builds the profile tab: it shows the stored avatar, nickname and role badge, routes each
 * settings row to its page, and asks the server whether a newer app version exists.
 * refreshUserInfo reads everything from SettingUtils and runs from both initViews and onResume. As
 * a result, values changed while another page was on top show when this one returns.
 * checkAppUpdate fills isLatestVersion asynchronously and openAboutUs reads it later.
 * onUpdateIgnored stores a skipped version, which the next check compares against before showing
 * the update dialog.
 */
package com.beldevex.timeliver.fragment.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.core.webview.AgentWebActivity;
import com.beldevex.timeliver.bean.AppVersionEntity;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentMineBinding;
import com.beldevex.timeliver.fragment.aboutus.AboutUsFragment;
import com.beldevex.timeliver.fragment.accountsecurity.AccountSecurityFragment;
import com.beldevex.timeliver.fragment.privactsetting.PrivacySettingFragment;
import com.beldevex.timeliver.fragment.themesetting.ThemeSettingFragment;
import com.beldevex.timeliver.fragment.userinfo.UserinfoFragment;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xhttp2.request.PostRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.textview.badge.BadgeView;

import java.util.List;

@Page(name = "我的")
public class MineFragment extends BaseFragment<FragmentMineBinding> {

    /**
     * Set only inside the checkAppUpdate callback: false when the server reports a higher version,
     * true otherwise. It stays false until that response arrives, so About us opened early
     * receives false.
     */
    private boolean isLatestVersion = false;

    @NonNull
    @Override
    protected FragmentMineBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMineBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so that values changed in SettingUtils while another page was
        // shown appear when this page comes back.
        refreshUserInfo();
    }

    @Override
    protected void initListeners() {
        // Every row handler passes through Utils.isClickAllowed() before opening anything, and
        // none of them uses its View argument.
        binding.accountSecurityLayout.setOnClickListener((v)-> openAccountSecurity(v));
        binding.userinfoLayout.setOnClickListener((v)-> openUserInfo(v));
        binding.privacySettingLayout.setOnClickListener((v)-> openPrivacySetting(v));
        binding.themeSettingLayout.setOnClickListener((v)-> openThemeSetting(v));
        binding.contactUsLayout.setOnClickListener((v)-> openQqService(v));
        binding.aboutUsLayout.setOnClickListener((v)-> openAboutUs(v));
    }

    @Override
    protected void initViews() {
        refreshUserInfo();
        checkAppUpdate();

        // The role decides vipAdd's click behavior once, at view creation: with role 0 it opens
        // the login page, and with any other role it is hidden.
        Integer role = SettingUtils.getUserRole();

        if(role.intValue() == 0){
            binding.vipAdd.setOnClickListener((v) -> openLoginPage(v));
        }else{
            binding.vipAdd.setVisibility(View.GONE);
            binding.userinfoRole.setOnClickListener((v)-> Utils.isClickAllowed());
        }
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo(){
        String avatarUrl = SettingUtils.getUserAvatar();
        String nickname = SettingUtils.getNickname();
        // userRole selects the badge. Role 0 shows vipAdd and hides the badge, and role 1 uses the
        // VIP icon and nickname color. Any other value, for example 2 or -1, falls into the SVIP
        // branch.
        Integer userRole = SettingUtils.getUserRole();

        // userAvatar
        if(avatarUrl != null && !avatarUrl.equals("")){
            Glide.with(getContext()).load(avatarUrl)
                    .into(binding.userinfoAvatar);
        }

        // userinfoNickname
        binding.userinfoNickname.setText(nickname);

        // userinfoRole
        if(userRole.intValue() == 0){// 0 普通用户
            binding.vipAdd.setVisibility(View.VISIBLE);
            binding.userinfoRole.setVisibility(View.GONE);
        }else{
            binding.vipAdd.setVisibility(View.GONE);

            if(userRole.intValue() == 1) {// 1 VIP 用户, 其余为超级 VIP 用户
                binding.userinfoRole.setImageResource(R.drawable.ic_icon_role_vip);
                binding.userinfoNickname.setTextColor(ResUtils.c(R.color.color_vip));
            }else{
                binding.userinfoRole.setImageResource(R.drawable.ic_icon_role_svip);
                binding.userinfoNickname.setTextColor(ResUtils.c(R.color.color_svip));
            }

            // Made visible only in the non-zero branch, after the icon for that role has been
            // chosen.
            binding.userinfoRole.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 打开 Password security 页面
     * @param view
     */
    private void openAccountSecurity(View view){
        if(Utils.isClickAllowed()){
            openPage(AccountSecurityFragment.class);
        }
    }

    /**
     * 打开 Userinfo 页面
     * @param view
     */
    private void openUserInfo(View view){
        if(Utils.isClickAllowed()){
            openPage(UserinfoFragment.class);
        }
    }

    /**
     * 打开 Privacy setting 页面
     * @param view
     */
    private void openPrivacySetting(View view){
        if(Utils.isClickAllowed()){
            openPage(PrivacySettingFragment.class);
        }
    }

    /**
     * 打开 Theme setting 页面
     * @param view
     */
    private void openThemeSetting(View view){
        if(Utils.isClickAllowed()){
            openPage(ThemeSettingFragment.class);
        }
    }

    /**
     * 打开手Q进行qq联系
     * @param view
     */
    private void openQqService(View view){
        // A missing package and a failed startActivity end in the same toast, so the user sees one
        // message whichever check fails.
        if(Utils.isClickAllowed()){
            if(isQqInstalled()){
                // The intent carries only a data URI and no action, so whether anything opens
                // depends on an app registered for that URI's scheme.
                Intent intent = new Intent();
                String url="mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DYOUR_GROUP_KEY";
                intent.setData(Uri.parse(url));
                // startActivity throws when no activity matches the URI, and the catch turns that
                // into a toast instead of a crash.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    XToastUtils.toast("未安装手Q或安装的版本不支持");
                }
            }else{
                XToastUtils.toast("未安装手Q或安装的版本不支持");
            }
        }
    }

    /**
     * 打开 About us 页面
     * @param view
     */
    private void openAboutUs(View view){
        if(Utils.isClickAllowed()){
            // The About us page receives isLatestVersion under the key app_new_flag. It therefore
            // reflects whatever the last finished update check set, or false if none has finished.
            PageOption.I(AboutUsFragment.class)
                    .n("app_new_flag", isLatestVersion)
                    .D(true)
                    .k(this);
        }
    }

    /**
     * Reached only from vipAdd, whose listener initViews attaches just for role 0.
     */
    private void openLoginPage(View view) {
        if (Utils.isClickAllowed()) {
            Utils.openLoginPage(getActivity());
        }
    }

    /**
     * 版本更新事件监听
     *
     * @param result
     * @param dialog
     * @param which
     */
    private void onUpdateIgnored(AppVersionEntity result, MaterialDialog dialog, DialogAction which) {
        // The raw version string, underscores included, is stored to match the raw comparison in
        // checkAppUpdate. The dialog then stays hidden for that exact version but returns for any
        // later one.
        dialog.dismiss();
        SettingUtils.setIgnoredVersion(result.getUpdateVersion());
        showUpdateHint();
    }

    /**
     * 忽略版本更新后的提示
     */
    private void showUpdateHint() {
        // Shown right after an ignore; it carries the update_dialog_ignore text, and its only
        // callback just dismisses it.
        new MaterialDialog.Builder(getContext())
                .l1("提示")
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark)).f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .z(R.string.update_dialog_ignore)
                .Z0("我知道了")
                .S0((dialog, which) -> dialog.dismiss())
                .f1();
    }

    /**
     * 版本更新
     * @param result
     */
    private void showUpdateDialog(AppVersionEntity result) {
        // Captured once so that the S0 callback, which runs later on a click, opens
        // AgentWebActivity with the same context.
        Context mContext = this.getContext();

        // The body text is the server's update content. The Q0 callback leads to onUpdateIgnored,
        // which records the version, and S0 opens the update URL.
        new MaterialDialog.Builder(mContext)
                .l1(ResUtils.o(R.string.update_dialog_title1))
                .m1(ThemeUtil.getAttrColor(mContext, R.attr.color_text_dark))
                .C(result.getUpdateContent())
                    .D(ThemeUtil.getAttrColor(mContext, R.attr.color_text_dark)).f(ThemeUtil.getAttrColor(mContext, R.attr.color_bac))
                .Z0(ResUtils.o(R.string.update_dialog_commit))
                    .T0(ThemeUtil.getAttrColor(mContext, R.attr.color_text_dark))
                .H0(ResUtils.o(R.string.update_dialog_cancel1))
                    .B0(ThemeUtil.getAttrColor(mContext, R.attr.color_text_dark))
                .Q0((dialog, which) -> onUpdateIgnored(result, dialog, which))
                .S0((dialog, which) -> {
                    dialog.dismiss();
                    // The download page opens inside the app's AgentWebActivity, using the URL
                    // taken from the server response.
                    AgentWebActivity.openUrl(mContext, result.getUpdateUrl());
                })
                .f1();
    }

    /**
     * 检测更新
     */
    private void checkAppUpdate() {

        HttpParams params = new HttpParams();
        // appPlatform 0 is the only field sent; the reply is read as an AppVersionEntity.
        params.put("appPlatform", Integer.valueOf(0));
        PostRequest request = XHttp.L(AppConstants.URL_APP_VERSION).K(params);

        request.u(new SimpleCallBack<AppVersionEntity>() {
            @Override
            public void onSuccess(AppVersionEntity entity) throws Throwable {

                // Both versions drop their underscores and are parsed as doubles. Server 1_3_0
                // gives 130.0 and the app resource 1_2_9 gives 129.0, so 130.0 > 129.0 counts as
                // an update. A string that is not numeric after stripping makes parseDouble throw
                // inside onSuccess.
                String updateVersion = entity.getUpdateVersion().replaceAll("_", "");
                String appVersion = ResUtils.o(R.string.update_version)
                        .replaceAll("_", "");
                double newVersionNumber = Double.parseDouble(updateVersion);
                double oldVersionNumber = Double.parseDouble(appVersion);

                if (newVersionNumber > oldVersionNumber) {
                    // 有更新
                    MineFragment.this.isLatestVersion = false;

                    // The dialog is skipped when the user ignored this exact version string
                    // before, but the badge below is still added.
                    if (!entity.getUpdateVersion().equals(SettingUtils.getIgnoredVersion())) {
                        showUpdateDialog(entity);
                    }

                    // A BadgeView labeled 更新 is built on aboutUsText to mark the About us row. A
                    // new one is created each time a check finds an update.
                    BadgeView badgeView = new BadgeView(MineFragment.this.getContext());
                    badgeView.i(binding.aboutUsText)
                            .l("更新")
                            .o(ThemeUtil.getAttrColor(MineFragment.this.getContext(), R.attr.color_bac))
                            .b(ThemeUtil.getAttrColor(MineFragment.this.getContext(), R.attr.color_icon))
                            .r(false)
                            .f(Gravity.END | Gravity.CENTER_VERTICAL);
                } else {
                    // 无更新
                    MineFragment.this.isLatestVersion = true;
                }
            }

            @Override
            public void onError(ApiException e) {
                // Network or server errors are only toasted, and isLatestVersion keeps its
                // previous value.
                XToastUtils.error(e.getMessage());
            }
        });
    }

    /**
     * Walks every installed package and returns true on an exact match with the hard-coded package
     * name; a null list or no match gives false. It calls getContext(), so it must run while the
     * fragment is attached.
     */
    public boolean isQqInstalled() {
        PackageManager pm = this.getContext().getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if(packages != null){
            for(int i = 0; i < packages.size(); i++){
                PackageInfo pi = packages.get(i);
                if(pi.packageName.equals("com.tencent.mobileqq")){
                    return true;
                }
            }
        }
        return false;
    }
}
