/*
 * Builds the user's profile page. It shows the cached avatar, nickname and membership level, and
 * asks the server whether a newer app version exists. initData fills the profile, starts the
 * version check and wires the membership controls according to the role stored at that moment.
 * onResume fills the profile again when the page comes back. A newer server version always puts a
 * badge on the about-us text, while the update dialog appears only for versions the user has not
 * chosen to skip. Clicks on the settings rows are throttled through Utils.isClickAllowed and then
 * open the matching page.
 */
package com.beldevex.timeliver.fragment.mine;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.core.webview.AgentWebActivity;
import com.beldevex.timeliver.bean.AppVersionEntity;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.fragment.aboutus.AboutUsFragment;
import com.beldevex.timeliver.fragment.accountsecurity.AccountSecurityFragment;
import com.beldevex.timeliver.fragment.contactus.ContactUsFragment;
import com.beldevex.timeliver.fragment.payment.PrivilegeFragment;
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
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.badge.BadgeView;

@Page(name = "main_mine_fragment")
public class MainMineFragment extends BaseFragment {
    /**
     * These fields are filled by MainMineFragment_ViewBinding and are null again once it unbinds.
     */
    @BindView(R.id.userinfo_avatar)
    RadiusImageView userInfoAvatar;
    @BindView(R.id.userinfo_nickname)
    TextView userInfoNickname;
    @BindView(R.id.vip_add)
    LinearLayout vipAdd;
    @BindView(R.id.userinfo_role)
    ImageView vip;
    @BindView(R.id.about_us_text)
    TextView aboutUsView;

    /**
     * Posts appPlatform 0 and handles the reply on a callback, so its results arrive after
     * initData has returned.
     */
    private void checkAppVersion() {
        XHttp.post(AppConstants.APP_VERSION_URL)
                .params(new HttpParams().put("appPlatform", 0))
                .execute(new SimpleCallBack<AppVersionEntity>() {
                    @Override
                    public void onSuccess(AppVersionEntity response) throws Throwable {
                        // For example, with server "1.3", local "1.2" and ignored "1.3", no dialog
                        // is shown but the badge is still added. With server "1.2", nothing
                        // happens.
                        String serverVersion = response.getServerVersion();
                        /* 如果本地版本号和服务端一样，不处理 */
                        if (!serverVersion.equals(ResUtils.n(R.string.app_version))) {
                            /* 如果是本地已经不提醒的版本号，则不处理 */
                            if (!serverVersion.equals(SettingUtils.getIgnoredVersion())) {
                                // Offering to skip a version in this dialog is what later
                                // suppresses it for that same server version.
                                showUpdateDialog(response);
                            }
                            /* 有新版本的提示 */
                            new BadgeView(getContext())
                                    .bindTarget(aboutUsView)
                                    .setBadgeText("更新").n(ThemeUtil.getAttrColor(getContext(), R.attr.color_list))
                                    .b(ThemeUtil.getAttrColor(getContext(), R.attr.color_text))
                                    .q(false).f(Gravity.CENTER_VERTICAL | Gravity.END);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed check only shows the error message as a toast. No badge or
                        // dialog appears.
                        XToastUtils.error(e.getMessage());
                    }
                });
    }

    /**
     * Reads the profile values that SettingUtils has stored rather than fetching them. Because of
     * that, calling it again from onResume is cheap.
     */
    private void refreshUserInfo() {
        String avatarUrl = SettingUtils.getUserAvatar();
        String nickname  = SettingUtils.getNickname();
        Integer vipLevel = SettingUtils.getUserRole();
        // Glide loads the avatar asynchronously, so the image may show up after the text fields
        // have been set.
        Glide.with(getContext()).load(avatarUrl).into(userInfoAvatar);

        userInfoNickname.setText(nickname);

        // Role 0 hides the badge, role 1 shows the VIP icon and name colour, and any other value,
        // such as 2, falls through to the SVIP icon and colour.
        if (vipLevel == 0) {
            vip.setVisibility(View.GONE);
        } else {
            if (vipLevel == 1) {
                vip.setImageResource(R.drawable.ic_icon_role_vip);
                userInfoNickname.setTextColor(ResUtils.c(R.color.color_vip_name_text));
            } else {
                vip.setImageResource(R.drawable.ic_icon_role_svip);
                userInfoNickname.setTextColor(ResUtils.c(R.color.color_svip_name_text));
            }
            vip.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A one-button notice shown right after the user skips a version. Tapping its button just
     * closes it.
     */
    private void showNoticeDialog() {
        new MaterialDialog.Builder(getContext())
                .l1("提示")
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .z(R.string.update_dialog_ignore)
                .Z0("我知道了")
                .S0((dialog, which) -> dialog.dismiss())
                .f1();
    }

    /*
     * 版本更新对话框
     */
    private void showUpdateDialog(AppVersionEntity entity) {

        // The context is captured once so that both button lambdas use the one the dialog was
        // built with.
        Context context = getContext();
        new MaterialDialog.Builder(context)
                .l1(ResUtils.n(R.string.update_dialog_title1))
                .m1(ThemeUtil.getAttrColor(context, R.attr.color_dialog_text))
                .C(entity.getUpdateContent())
                .D(ThemeUtil.getAttrColor(context, R.attr.color_dialog_text))
                .f(ThemeUtil.getAttrColor(context, R.attr.color_dialog))
                .Z0(ResUtils.n(R.string.update_dialog_commit))
                .T0(ThemeUtil.getAttrColor(context, R.attr.color_dialog_text))
                .H0(ResUtils.n(R.string.update_dialog_cancel1))
                .B0(ThemeUtil.getAttrColor(context, R.attr.color_dialog_text))
                .Q0((dialog, which) -> {
                    // Choosing to skip stores this server version as ignored. The next check then
                    // skips the dialog for it but still shows the badge.
                    dialog.dismiss();
                    /* 记录暂时不提醒的版本号 */
                     SettingUtils.setIgnoredVersion(entity.getServerVersion());
                    /* 提示 */
                    showNoticeDialog();
                })
                .S0((dialog, which) -> {
                    // Accepting the update closes the dialog and opens the update URL in the
                    // in-app web activity.
                    dialog.dismiss();
                    AgentWebActivity.openUrl(context, entity.getUpdateUrl());
                })
                .f1();
    }

    /**
     * The role is read only once here. If it changes later, onResume refreshes the icon, but the
     * visibility of vipAdd and the attached listeners stay as set at this point.
     */
    @Override
    protected void initData() {
        refreshUserInfo();
        /* 检查应用版本 */
        checkAppVersion();
        // Users with role 0 get the upgrade dialog from vipAdd. Users with any other role have
        // vipAdd hidden and can open the privilege page by tapping the role icon.
        if (SettingUtils.getUserRole() == 0) {
            this.vipAdd.setOnClickListener(v -> {
                // Returns early when Utils.isClickAllowed reports false, which drops the tap
                // completely.
                if (!Utils.isClickAllowed()) {
                    return;
                }
                Utils.showUpgradeDialog(getActivity());
            });
        } else {
            this.vipAdd.setVisibility(View.GONE);
            this.vip.setOnClickListener(v -> {
                if (!Utils.isClickAllowed()) {
                    return;
                }
                openPage(PrivilegeFragment.class);
            });
        }
    }

    @Override
    protected TitleBar initTitleBar() {
        // This page supplies no title bar of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_main;
    }

    /**
     * Refreshing here makes changes made on pages opened from this one, such as user info, visible
     * on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    /**
     * The generated binding attaches listeners to the five ids listed in this annotation. A click
     * passes through both the binding's debouncing listener and the isClickAllowed check.
     */
    @OnClick({R.id.user_info, R.id.privacy_setting, R.id.theme_setting, R.id.contact_us, R.id.about_us})
    void viewOnClick(View v) {
        if (!Utils.isClickAllowed()) return;
        // Picks the page to open from the clicked view's id. Ids with no matching case open
        // nothing.
        switch (v.getId()) {
            case R.id.user_info:
                openPage(UserinfoFragment.class);
                break;
            case R.id.privacy_setting:
                openPage(PrivacySettingFragment.class);
                break;
            case R.id.account_security:
                openPage(AccountSecurityFragment.class);
                break;
            case R.id.contact_us:
                openPage(ContactUsFragment.class);
                break;
            case R.id.about_us:
                openPage(AboutUsFragment.class);
                break;
            case R.id.theme_setting:
                openPage(ThemeSettingFragment.class);
                break;
        }
    }
}
