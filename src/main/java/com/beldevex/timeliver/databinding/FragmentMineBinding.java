/*
 * Binds the layout fragment_mine, holding its LinearLayout root and seventeen descendant views.
 * Five rows share one shape: a RelativeLayout named ...Layout paired with a LinearLayout named
 * ...Right (about us, account security, contact us, privacy setting, theme setting). The remaining
 * views are five userinfo views (avatar, layout, nickname, right, role), the aboutUsText label and
 * vipAdd. inflate produces the tree and delegates to bind, which checks every id in declaration
 * order and constructs the binding only when all seventeen are present.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private; callers get it only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout aboutUsLayout;

  @NonNull
  public final LinearLayout aboutUsRight;

  @NonNull
  public final TextView aboutUsText;

  @NonNull
  public final RelativeLayout accountSecurityLayout;

  @NonNull
  public final LinearLayout accountSecurityRight;

  @NonNull
  public final RelativeLayout contactUsLayout;

  @NonNull
  public final LinearLayout contactUsRight;

  @NonNull
  public final RelativeLayout privacySettingLayout;

  @NonNull
  public final LinearLayout privacySettingRight;

  @NonNull
  public final RelativeLayout themeSettingLayout;

  @NonNull
  public final LinearLayout themeSettingRight;

  @NonNull
  public final RadiusImageView userinfoAvatar;

  @NonNull
  public final XUIFrameLayout userinfoLayout;

  @NonNull
  public final TextView userinfoNickname;

  @NonNull
  public final LinearLayout userinfoRight;

  @NonNull
  public final ImageView userinfoRole;

  @NonNull
  public final LinearLayout vipAdd;

  /**
   * Takes the root first, then the views in the same alphabetical order bind uses. Many parameters
   * share the RelativeLayout or LinearLayout type, so a swapped argument still compiles; keep this
   * order in step with bind when adding or removing a view.
   */
  private FragmentMineBinding(@NonNull LinearLayout root, @NonNull RelativeLayout aboutUsLayout,
      @NonNull LinearLayout aboutUsRight, @NonNull TextView aboutUsText,
      @NonNull RelativeLayout accountSecurityLayout, @NonNull LinearLayout accountSecurityRight,
      @NonNull RelativeLayout contactUsLayout, @NonNull LinearLayout contactUsRight,
      @NonNull RelativeLayout privacySettingLayout, @NonNull LinearLayout privacySettingRight,
      @NonNull RelativeLayout themeSettingLayout, @NonNull LinearLayout themeSettingRight,
      @NonNull RadiusImageView userinfoAvatar, @NonNull XUIFrameLayout userinfoLayout,
      @NonNull TextView userinfoNickname, @NonNull LinearLayout userinfoRight,
      @NonNull ImageView userinfoRole, @NonNull LinearLayout vipAdd) {
    this.root = root;
    this.aboutUsLayout = aboutUsLayout;
    this.aboutUsRight = aboutUsRight;
    this.aboutUsText = aboutUsText;
    this.accountSecurityLayout = accountSecurityLayout;
    this.accountSecurityRight = accountSecurityRight;
    this.contactUsLayout = contactUsLayout;
    this.contactUsRight = contactUsRight;
    this.privacySettingLayout = privacySettingLayout;
    this.privacySettingRight = privacySettingRight;
    this.themeSettingLayout = themeSettingLayout;
    this.themeSettingRight = themeSettingRight;
    this.userinfoAvatar = userinfoAvatar;
    this.userinfoLayout = userinfoLayout;
    this.userinfoNickname = userinfoNickname;
    this.userinfoRight = userinfoRight;
    this.userinfoRole = userinfoRole;
    this.vipAdd = vipAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that place the root themselves; it neither reads a parent's
    // layout params nor attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned View equal to the
    // layout's root in both branches.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, after inflation
      // has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id still naming it.
    int id;
    // With seventeen lookups, a layout missing several views is reported one id per failure,
    // starting with about_us_layout and moving on in this order.
    missingId: {
      id = R.id.about_us_layout;
      RelativeLayout aboutUsLayout = rootView.findViewById(id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.about_us_right;
      LinearLayout aboutUsRight = rootView.findViewById(id);
      if (aboutUsRight == null) {
        break missingId;
      }

      id = R.id.about_us_text;
      TextView aboutUsText = rootView.findViewById(id);
      if (aboutUsText == null) {
        break missingId;
      }

      id = R.id.account_security_layout;
      RelativeLayout accountSecurityLayout = rootView.findViewById(id);
      if (accountSecurityLayout == null) {
        break missingId;
      }

      id = R.id.account_security_right;
      LinearLayout accountSecurityRight = rootView.findViewById(id);
      if (accountSecurityRight == null) {
        break missingId;
      }

      id = R.id.contact_us_layout;
      RelativeLayout contactUsLayout = rootView.findViewById(id);
      if (contactUsLayout == null) {
        break missingId;
      }

      id = R.id.contact_us_right;
      LinearLayout contactUsRight = rootView.findViewById(id);
      if (contactUsRight == null) {
        break missingId;
      }

      id = R.id.privacy_setting_layout;
      RelativeLayout privacySettingLayout = rootView.findViewById(id);
      if (privacySettingLayout == null) {
        break missingId;
      }

      id = R.id.privacy_setting_right;
      LinearLayout privacySettingRight = rootView.findViewById(id);
      if (privacySettingRight == null) {
        break missingId;
      }

      id = R.id.theme_setting_layout;
      RelativeLayout themeSettingLayout = rootView.findViewById(id);
      if (themeSettingLayout == null) {
        break missingId;
      }

      id = R.id.theme_setting_right;
      LinearLayout themeSettingRight = rootView.findViewById(id);
      if (themeSettingRight == null) {
        break missingId;
      }

      id = R.id.userinfo_avatar;
      // findViewById is generic, so the cast to RadiusImageView happens at this assignment. A view
      // with this id but another class throws ClassCastException rather than taking the
      // missing-view path.
      RadiusImageView userinfoAvatar = rootView.findViewById(id);
      if (userinfoAvatar == null) {
        break missingId;
      }

      id = R.id.userinfo_layout;
      XUIFrameLayout userinfoLayout = rootView.findViewById(id);
      if (userinfoLayout == null) {
        break missingId;
      }

      id = R.id.userinfo_nickname;
      TextView userinfoNickname = rootView.findViewById(id);
      if (userinfoNickname == null) {
        break missingId;
      }

      id = R.id.userinfo_right;
      LinearLayout userinfoRight = rootView.findViewById(id);
      if (userinfoRight == null) {
        break missingId;
      }

      id = R.id.userinfo_role;
      ImageView userinfoRole = rootView.findViewById(id);
      if (userinfoRole == null) {
        break missingId;
      }

      id = R.id.vip_add;
      LinearLayout vipAdd = rootView.findViewById(id);
      if (vipAdd == null) {
        break missingId;
      }

      // Reached only after all seventeen checks, so no field of the new instance is null.
      return new FragmentMineBinding((LinearLayout) rootView, aboutUsLayout, aboutUsRight,
          aboutUsText, accountSecurityLayout, accountSecurityRight, contactUsLayout, contactUsRight,
          privacySettingLayout, privacySettingRight, themeSettingLayout, themeSettingRight,
          userinfoAvatar, userinfoLayout, userinfoNickname, userinfoRight, userinfoRole, vipAdd);
    }
    // The message names the resource, for example ending in id/vip_add when that is the only
    // absent view, since vip_add is checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
