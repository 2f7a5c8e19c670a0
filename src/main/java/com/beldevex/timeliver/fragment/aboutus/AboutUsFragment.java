/*
 * Shows the about page: a title bar, rows for the website, update history and three agreement
 * pages, and an app logo that spins when tapped. initListeners binds each row to a handler that
 * first calls Utils.isClickAllowed and does nothing when it returns false. The agreements and the
 * website open their URL string resources in AgentWebActivity, while update history opens
 * UpdateHistoryFragment. initData reads the fragment arguments and may attach an "更新" badge to the
 * update text. Every init method reads binding, so each depends on createBinding having run first.
 */
package com.beldevex.timeliver.fragment.aboutus;

import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.core.webview.AgentWebActivity;
import com.beldevex.timeliver.databinding.FragmentAboutUsBinding;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.beldevex.timeliver.utils.Utils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.badge.BadgeView;

@Page(name = "关于我们")
public class AboutUsFragment extends BaseFragment<FragmentAboutUsBinding> {
    /**
     * The View parameter is unused; it lets this and the other handlers serve as
     * View.OnClickListener method references.
     */
    private void openUpdateHistory(View view) {
        if (Utils.isClickAllowed()) {
            openPage(UpdateHistoryFragment.class);
        }
    }

    private void openUserProtocol(View view) {
        if (Utils.isClickAllowed()) {
            AgentWebActivity.openUrl(getContext(), getString(R.string.user_protocol_url));
        }
    }

    private void openPrivacyProtocol(View view) {
        if (Utils.isClickAllowed()) {
            AgentWebActivity.openUrl(getContext(), getString(R.string.privacy_protocol_url));
        }
    }

    private void openVipProtocol(View view) {
        if (Utils.isClickAllowed()) {
            AgentWebActivity.openUrl(getContext(), getString(R.string.vip_protocol_url));
        }
    }

    /**
     * Rotates binding.appLogo, which is the same view this handler is attached to in
     * initListeners.
     */
    private void spinLogo(View view) {
        if (Utils.isClickAllowed()) {
            rotateView(binding.appLogo);
        }
    }

    private void navigateBack(View view) {
        if (Utils.isClickAllowed()) {
            popToBack();
        }
    }

    /**
     * The badge is added only when appNewFlag is false; a true flag leaves the update row without
     * one. Its colours come from theme attributes, so they follow the current theme.
     */
    private void showUpdateBadge(boolean appNewFlag) {
        if (!appNewFlag) {
            BadgeView badge = new BadgeView(getContext());
            badge.bindTarget(binding.updateText)
                    .setBadgeText("更新")
                    .o(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                    .b(ThemeUtil.getAttrColor(getContext(), R.attr.color_icon))
                    .r(false)
                    .f(Gravity.CENTER_VERTICAL | Gravity.END);
        }
    }

    /**
     * Animates the "rotation" property from 0 to 720 degrees (two full turns) over 3000 ms, slow
     * at both ends. Each call starts a fresh animator from 0.
     */
    private void rotateView(View view) {
        ObjectAnimator rotationX = ObjectAnimator.ofFloat(view, "rotation", 0f, 720f);
        rotationX.setDuration(3000);
        rotationX.setInterpolator(new AccelerateDecelerateInterpolator());
        rotationX.start();
    }

    private void openWebsite(View view) {
        if (Utils.isClickAllowed()) {
            AgentWebActivity.openUrl(getContext(), getString(R.string.web_site));
        }
    }

    @NonNull
    @Override
    protected FragmentAboutUsBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Passing false leaves attaching the inflated root to the caller.
        return FragmentAboutUsBinding.inflate(inflater, parent, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        // navigateBack is passed as the title bar's click handler, so going back also goes through
        // isClickAllowed.
        binding.titleBar
                .A(this::navigateBack)
                .t(true)
                .T("关于我们");
        return binding.titleBar;
    }

    @Override
    protected void initListeners() {
        binding.visitOfficialWebsiteLayout.setOnClickListener(this::openWebsite);
        binding.updateHistoryLayout.setOnClickListener(this::openUpdateHistory);
        binding.serviceAgreementLayout.setOnClickListener(this::openUserProtocol);
        binding.privacyPolicyLayout.setOnClickListener(this::openPrivacyProtocol);
        binding.vipProtocolLayout.setOnClickListener(this::openVipProtocol);
        binding.appLogo.setOnClickListener(this::spinLogo);
    }

    @Override
    protected void initData() {
        // Bundle.getBoolean yields false for a missing key, so a fragment opened without this
        // argument shows the update badge; getArguments itself must not be null here.
        boolean appNewFlag = getArguments().getBoolean("app_new_flag");
        showUpdateBadge(appNewFlag);
    }
}
