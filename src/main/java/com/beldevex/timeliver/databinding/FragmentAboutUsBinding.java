/*
 * Gives typed access to fifteen views of the fragment_about_us layout. These are a TitleBar, a
 * RadiusImageView logo, two TextViews, a settingLogout LinearLayout, and five
 * RelativeLayout/LinearLayout pairs named privacy_policy, service_agreement, update_history,
 * vip_protocol and visit_official_website. inflate creates the layout and passes its root to bind.
 * bind looks up all fifteen children by id, in the same order as the constructor parameters, and
 * constructs the binding only when every one was found. After that, callers read the public fields
 * and getRoot, none of which change.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class FragmentAboutUsBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the view it receives to LinearLayout, so fragment_about_us
   * must have a LinearLayout at its top or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageView appLogo;

  /**
   * Each _layout field is a RelativeLayout paired with a _right LinearLayout found under a
   * separate id. The two are independent lookups, so the layout must keep both ids.
   */
  @NonNull
  public final RelativeLayout privacyPolicyLayout;

  @NonNull
  public final LinearLayout privacyPolicyRight;

  @NonNull
  public final RelativeLayout serviceAgreementLayout;

  @NonNull
  public final LinearLayout serviceAgreementRight;

  /**
   * Typed as LinearLayout. If setting_logout becomes another view type in the layout, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout settingLogout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RelativeLayout updateHistoryLayout;

  @NonNull
  public final LinearLayout updateHistoryRight;

  @NonNull
  public final TextView updateText;

  /**
   * Bound from R.id.version_text, not the tv_version id that FragmentAboutBinding uses for its
   * field of the same name.
   */
  @NonNull
  public final TextView versionText;

  @NonNull
  public final RelativeLayout vipProtocolLayout;

  @NonNull
  public final LinearLayout vipProtocolRight;

  @NonNull
  public final RelativeLayout visitOfficialWebsiteLayout;

  @NonNull
  public final LinearLayout visitOfficialWebsiteRight;

  /**
   * Parameters follow the field order, which bind keeps when it calls this. bind has already
   * checked all fifteen child arguments for null.
   */
  private FragmentAboutUsBinding(@NonNull LinearLayout rootView, @NonNull RadiusImageView appLogo,
      @NonNull RelativeLayout privacyPolicyLayout, @NonNull LinearLayout privacyPolicyRight,
      @NonNull RelativeLayout serviceAgreementLayout, @NonNull LinearLayout serviceAgreementRight,
      @NonNull LinearLayout settingLogout, @NonNull TitleBar titleBar,
      @NonNull RelativeLayout updateHistoryLayout, @NonNull LinearLayout updateHistoryRight,
      @NonNull TextView updateText, @NonNull TextView versionText,
      @NonNull RelativeLayout vipProtocolLayout, @NonNull LinearLayout vipProtocolRight,
      @NonNull RelativeLayout visitOfficialWebsiteLayout,
      @NonNull LinearLayout visitOfficialWebsiteRight) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.privacyPolicyRight = privacyPolicyRight;
    this.serviceAgreementLayout = serviceAgreementLayout;
    this.serviceAgreementRight = serviceAgreementRight;
    this.settingLogout = settingLogout;
    this.titleBar = titleBar;
    this.updateHistoryLayout = updateHistoryLayout;
    this.updateHistoryRight = updateHistoryRight;
    this.updateText = updateText;
    this.versionText = versionText;
    this.vipProtocolLayout = vipProtocolLayout;
    this.vipProtocolRight = vipProtocolRight;
    this.visitOfficialWebsiteLayout = visitOfficialWebsiteLayout;
    this.visitOfficialWebsiteRight = visitOfficialWebsiteRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root. The optional attach
    // is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Fifteen lookups run in field order, from app_logo first to visit_official_website_right
    // last. Each one overwrites id before searching, so a failed search leaves id naming the view
    // that was absent.
    missingId: {
      id = R.id.app_logo;
      RadiusImageView appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.privacy_policy_layout;
      RelativeLayout privacyPolicyLayout = rootView.findViewById(id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.privacy_policy_right;
      LinearLayout privacyPolicyRight = rootView.findViewById(id);
      if (privacyPolicyRight == null) {
        break missingId;
      }

      id = R.id.service_agreement_layout;
      RelativeLayout serviceAgreementLayout = rootView.findViewById(id);
      if (serviceAgreementLayout == null) {
        break missingId;
      }

      id = R.id.service_agreement_right;
      LinearLayout serviceAgreementRight = rootView.findViewById(id);
      if (serviceAgreementRight == null) {
        break missingId;
      }

      id = R.id.setting_logout;
      LinearLayout settingLogout = rootView.findViewById(id);
      if (settingLogout == null) {
        break missingId;
      }

      // Example: if title_bar were absent, the first six lookups would succeed and id would hold
      // R.id.title_bar at the break. The eight views after it would not be searched.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.update_history_layout;
      RelativeLayout updateHistoryLayout = rootView.findViewById(id);
      if (updateHistoryLayout == null) {
        break missingId;
      }

      id = R.id.update_history_right;
      LinearLayout updateHistoryRight = rootView.findViewById(id);
      if (updateHistoryRight == null) {
        break missingId;
      }

      id = R.id.update_text;
      TextView updateText = rootView.findViewById(id);
      if (updateText == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.vip_protocol_layout;
      RelativeLayout vipProtocolLayout = rootView.findViewById(id);
      if (vipProtocolLayout == null) {
        break missingId;
      }

      id = R.id.vip_protocol_right;
      LinearLayout vipProtocolRight = rootView.findViewById(id);
      if (vipProtocolRight == null) {
        break missingId;
      }

      id = R.id.visit_official_website_layout;
      RelativeLayout visitOfficialWebsiteLayout = rootView.findViewById(id);
      if (visitOfficialWebsiteLayout == null) {
        break missingId;
      }

      id = R.id.visit_official_website_right;
      LinearLayout visitOfficialWebsiteRight = rootView.findViewById(id);
      if (visitOfficialWebsiteRight == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new FragmentAboutUsBinding((LinearLayout) rootView, appLogo, privacyPolicyLayout,
          privacyPolicyRight, serviceAgreementLayout, serviceAgreementRight, settingLogout, titleBar,
          updateHistoryLayout, updateHistoryRight, updateText, versionText, vipProtocolLayout,
          vipProtocolRight, visitOfficialWebsiteLayout, visitOfficialWebsiteRight);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // missing layout entry. The error is thrown as a NullPointerException rather than returned as
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
