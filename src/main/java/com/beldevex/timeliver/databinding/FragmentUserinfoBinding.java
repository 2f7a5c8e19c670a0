/*
 * Gives typed access to the views of the fragment_userinfo layout: a title bar, an avatar,
 * nickname and signature text, role and VIP images, and a ...Layout, ...Right and ...View trio for
 * each of address, birthday, profession, registration date, sex and VIP. Callers either call
 * inflate, which inflates the layout and hands its root to bind, or call bind on a root they
 * already hold. bind looks up every child by id inside one labelled block. It throws an exception
 * naming the first id it cannot find, so an instance exists only when all 24 child references were
 * found.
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
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * the view references are fixed once the binding is built.
 */
public final class FragmentUserinfoBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received, kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Each of the six topics is reached through a RelativeLayout, a LinearLayout and a TextView
   * found by separate ids, so a layout edit that drops any one of them makes bind fail for the
   * whole screen.
   */
  @NonNull
  public final RelativeLayout userinfoAddressLayout;

  @NonNull
  public final LinearLayout userinfoAddressRight;

  @NonNull
  public final TextView userinfoAddressView;

  /**
   * Typed as the XUI RadiusImageView, so bind casts the found view to that class, and the layout
   * must declare it or a subclass or the cast throws ClassCastException.
   */
  @NonNull
  public final RadiusImageView userinfoAvatar;

  @NonNull
  public final RelativeLayout userinfoBirthdayLayout;

  @NonNull
  public final LinearLayout userinfoBirthdayRight;

  @NonNull
  public final TextView userinfoBirthdayView;

  @NonNull
  public final TextView userinfoNickname;

  @NonNull
  public final RelativeLayout userinfoProfessionLayout;

  @NonNull
  public final LinearLayout userinfoProfessionRight;

  @NonNull
  public final TextView userinfoProfessionView;

  @NonNull
  public final RelativeLayout userinfoRegistrationDateLayout;

  @NonNull
  public final LinearLayout userinfoRegistrationDateRight;

  @NonNull
  public final TextView userinfoRegistrationDateView;

  @NonNull
  public final ImageView userinfoRole;

  @NonNull
  public final RelativeLayout userinfoSexLayout;

  @NonNull
  public final LinearLayout userinfoSexRight;

  @NonNull
  public final TextView userinfoSexView;

  @NonNull
  public final TextView userinfoSignature;

  @NonNull
  public final ImageView userinfoVipImg;

  @NonNull
  public final RelativeLayout userinfoVipLayout;

  @NonNull
  public final LinearLayout userinfoVipRight;

  @NonNull
  public final TextView userinfoVipView;

  /**
   * Only bind calls this, and only after every lookup returned non-null, which is why all
   * parameters can be marked NonNull without further checks here.
   */
  private FragmentUserinfoBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull RelativeLayout userinfoAddressLayout, @NonNull LinearLayout userinfoAddressRight,
      @NonNull TextView userinfoAddressView, @NonNull RadiusImageView userinfoAvatar,
      @NonNull RelativeLayout userinfoBirthdayLayout,
      @NonNull LinearLayout userinfoBirthdayRight, @NonNull TextView userinfoBirthdayView,
      @NonNull TextView userinfoNickname, @NonNull RelativeLayout userinfoProfessionLayout,
      @NonNull LinearLayout userinfoProfessionRight, @NonNull TextView userinfoProfessionView,
      @NonNull RelativeLayout userinfoRegistrationDateLayout,
      @NonNull LinearLayout userinfoRegistrationDateRight,
      @NonNull TextView userinfoRegistrationDateView, @NonNull ImageView userinfoRole,
      @NonNull RelativeLayout userinfoSexLayout, @NonNull LinearLayout userinfoSexRight,
      @NonNull TextView userinfoSexView, @NonNull TextView userinfoSignature,
      @NonNull ImageView userinfoVipImg, @NonNull RelativeLayout userinfoVipLayout,
      @NonNull LinearLayout userinfoVipRight, @NonNull TextView userinfoVipView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.userinfoAddressLayout = userinfoAddressLayout;
    this.userinfoAddressRight = userinfoAddressRight;
    this.userinfoAddressView = userinfoAddressView;
    this.userinfoAvatar = userinfoAvatar;
    this.userinfoBirthdayLayout = userinfoBirthdayLayout;
    this.userinfoBirthdayRight = userinfoBirthdayRight;
    this.userinfoBirthdayView = userinfoBirthdayView;
    this.userinfoNickname = userinfoNickname;
    this.userinfoProfessionLayout = userinfoProfessionLayout;
    this.userinfoProfessionRight = userinfoProfessionRight;
    this.userinfoProfessionView = userinfoProfessionView;
    this.userinfoRegistrationDateLayout = userinfoRegistrationDateLayout;
    this.userinfoRegistrationDateRight = userinfoRegistrationDateRight;
    this.userinfoRegistrationDateView = userinfoRegistrationDateView;
    this.userinfoRole = userinfoRole;
    this.userinfoSexLayout = userinfoSexLayout;
    this.userinfoSexRight = userinfoSexRight;
    this.userinfoSexView = userinfoSexView;
    this.userinfoSignature = userinfoSignature;
    this.userinfoVipImg = userinfoVipImg;
    this.userinfoVipLayout = userinfoVipLayout;
    this.userinfoVipRight = userinfoVipRight;
    this.userinfoVipView = userinfoVipView;
  }

  /**
   * Returns the same LinearLayout object bind was given, not a copy, so callers such as a
   * fragment's view creation can return it as the content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to resolve the root's layout_ attributes
   * against and the caller must attach the view itself.
   */
  @NonNull
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Attaching
    // through the inflater would make it return the parent instead of the inflated root, and bind
    // would then search the wrong view. When a parent is given, it is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_userinfo, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout whose subtree contains all 24 ids. Lookups run
   * in the fixed order shown, each through findViewById on rootView. For example, if the layout
   * lacks userinfo_avatar, the lookups for title_bar and the three address ids succeed, the avatar
   * lookup returns null, and the method throws naming userinfo_avatar without checking any later
   * id.
   */
  @NonNull
  public static FragmentUserinfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds exactly the id whose view was null.
    int id;
    // Any break leaves this block, skipping the constructor call and landing on the throw below,
    // so the throw is reached only on a missing view.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.userinfo_address_layout;
      RelativeLayout userinfoAddressLayout = (RelativeLayout) rootView.findViewById(id);
      if (userinfoAddressLayout == null) {
        break missingId;
      }

      id = R.id.userinfo_address_right;
      LinearLayout userinfoAddressRight = (LinearLayout) rootView.findViewById(id);
      if (userinfoAddressRight == null) {
        break missingId;
      }

      id = R.id.userinfo_address_view;
      TextView userinfoAddressView = (TextView) rootView.findViewById(id);
      if (userinfoAddressView == null) {
        break missingId;
      }

      id = R.id.userinfo_avatar;
      RadiusImageView userinfoAvatar = (RadiusImageView) rootView.findViewById(id);
      if (userinfoAvatar == null) {
        break missingId;
      }

      id = R.id.userinfo_birthday_layout;
      RelativeLayout userinfoBirthdayLayout = (RelativeLayout) rootView.findViewById(id);
      if (userinfoBirthdayLayout == null) {
        break missingId;
      }

      id = R.id.userinfo_birthday_right;
      LinearLayout userinfoBirthdayRight = (LinearLayout) rootView.findViewById(id);
      if (userinfoBirthdayRight == null) {
        break missingId;
      }

      id = R.id.userinfo_birthday_view;
      TextView userinfoBirthdayView = (TextView) rootView.findViewById(id);
      if (userinfoBirthdayView == null) {
        break missingId;
      }

      id = R.id.userinfo_nickname;
      TextView userinfoNickname = (TextView) rootView.findViewById(id);
      if (userinfoNickname == null) {
        break missingId;
      }

      id = R.id.userinfo_profession_layout;
      RelativeLayout userinfoProfessionLayout = (RelativeLayout) rootView.findViewById(id);
      if (userinfoProfessionLayout == null) {
        break missingId;
      }

      id = R.id.userinfo_profession_right;
      LinearLayout userinfoProfessionRight = (LinearLayout) rootView.findViewById(id);
      if (userinfoProfessionRight == null) {
        break missingId;
      }

      id = R.id.userinfo_profession_view;
      TextView userinfoProfessionView = (TextView) rootView.findViewById(id);
      if (userinfoProfessionView == null) {
        break missingId;
      }

      id = R.id.userinfo_registration_date_layout;
      RelativeLayout userinfoRegistrationDateLayout = (RelativeLayout) rootView.findViewById(id);
      if (userinfoRegistrationDateLayout == null) {
        break missingId;
      }

      id = R.id.userinfo_registration_date_right;
      LinearLayout userinfoRegistrationDateRight = (LinearLayout) rootView.findViewById(id);
      if (userinfoRegistrationDateRight == null) {
        break missingId;
      }

      id = R.id.userinfo_registration_date_view;
      TextView userinfoRegistrationDateView = (TextView) rootView.findViewById(id);
      if (userinfoRegistrationDateView == null) {
        break missingId;
      }

      id = R.id.userinfo_role;
      ImageView userinfoRole = (ImageView) rootView.findViewById(id);
      if (userinfoRole == null) {
        break missingId;
      }

      id = R.id.userinfo_sex_layout;
      RelativeLayout userinfoSexLayout = (RelativeLayout) rootView.findViewById(id);
      if (userinfoSexLayout == null) {
        break missingId;
      }

      id = R.id.userinfo_sex_right;
      LinearLayout userinfoSexRight = (LinearLayout) rootView.findViewById(id);
      if (userinfoSexRight == null) {
        break missingId;
      }

      id = R.id.userinfo_sex_view;
      TextView userinfoSexView = (TextView) rootView.findViewById(id);
      if (userinfoSexView == null) {
        break missingId;
      }

      id = R.id.userinfo_signature;
      TextView userinfoSignature = (TextView) rootView.findViewById(id);
      if (userinfoSignature == null) {
        break missingId;
      }

      id = R.id.userinfo_vip_img;
      ImageView userinfoVipImg = (ImageView) rootView.findViewById(id);
      if (userinfoVipImg == null) {
        break missingId;
      }

      id = R.id.userinfo_vip_layout;
      RelativeLayout userinfoVipLayout = (RelativeLayout) rootView.findViewById(id);
      if (userinfoVipLayout == null) {
        break missingId;
      }

      id = R.id.userinfo_vip_right;
      LinearLayout userinfoVipRight = (LinearLayout) rootView.findViewById(id);
      if (userinfoVipRight == null) {
        break missingId;
      }

      id = R.id.userinfo_vip_view;
      TextView userinfoVipView = (TextView) rootView.findViewById(id);
      if (userinfoVipView == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after all lookups succeed, so a root of
      // another type fails here with ClassCastException rather than the missing-id exception.
      return new FragmentUserinfoBinding((LinearLayout) rootView, titleBar, userinfoAddressLayout,
          userinfoAddressRight, userinfoAddressView, userinfoAvatar, userinfoBirthdayLayout,
          userinfoBirthdayRight, userinfoBirthdayView, userinfoNickname, userinfoProfessionLayout,
          userinfoProfessionRight, userinfoProfessionView, userinfoRegistrationDateLayout,
          userinfoRegistrationDateRight, userinfoRegistrationDateView, userinfoRole,
          userinfoSexLayout, userinfoSexRight, userinfoSexView, userinfoSignature, userinfoVipImg,
          userinfoVipLayout, userinfoVipRight, userinfoVipView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example
    // com.beldevex.timeliver:id/userinfo_avatar, so the message reads as a layout id instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
