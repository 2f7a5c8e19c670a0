/*
 * Binds a UserinfoFragment's profile screen by filling the fragment's view fields and routing
 * clicks from twelve views to one viewOnClick method. Avatar, nickname, role and signature each
 * use a single view that is both stored in a field and made clickable. Sex, birthday, address,
 * profession, vip, account and registration date each have one id for the clickable row and
 * another for the display view; password has a clickable row only. unbind clears every fragment
 * field, then removes each listener, and refuses a second call.
 */
package com.beldevex.timeliver.fragment.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.view.StickyNavigationLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class UserinfoFragment_ViewBinding implements Unbinder {
  private UserinfoFragment target;

  /**
   * These clickable views are held only for unbind. For avatar, nickname, role and signature they
   * are the same objects stored in the fragment's fields.
   */
  private View avatarClickView;

  private View nicknameClickView;

  private View roleClickView;

  private View signatureClickView;

  private View sexClickView;

  private View birthdayClickView;

  private View addressClickView;

  private View professionClickView;

  private View vipClickView;

  private View accountClickView;

  private View passwordClickView;

  private View registrationDateClickView;

  /**
   * Field bindings and click bindings happen in one pass over source. Any missing id throws, so
   * the layout must contain all twelve clickable ids plus every display id.
   */
  @UiThread
  public UserinfoFragment_ViewBinding(final UserinfoFragment target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.f(source, R.id.title_bar, "field 'titlebar'", TitleBar.class);
    // The description names both the field and the method because this single view serves both,
    // and it is quoted in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.userinfo_avatar, "field 'avatarView' and method 'viewOnClick'");
    // The view found just above, not a second lookup, feeds both the avatarView field and the
    // click binding below.
    target.avatarView = Utils.c(view, R.id.userinfo_avatar, "field 'avatarView'", RadiusImageView.class);
    avatarClickView = view;
    // Every listener calls viewOnClick with the clicked view, so that method has to branch on the
    // view, such as its id, to tell the twelve rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_nickname, "field 'nicknameView' and method 'viewOnClick'");
    target.nicknameView = Utils.c(view, R.id.userinfo_nickname, "field 'nicknameView'", TextView.class);
    nicknameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_role, "field 'roleImgView' and method 'viewOnClick'");
    target.roleImgView = Utils.c(view, R.id.userinfo_role, "field 'roleImgView'", ImageView.class);
    roleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_signature, "field 'signatureView' and method 'viewOnClick'");
    target.signatureView = Utils.c(view, R.id.userinfo_signature, "field 'signatureView'", TextView.class);
    signatureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    // These display views are looked up separately from their click rows. Tapping the userinfo_sex
    // row, for example, calls viewOnClick, while sexView only shows the value.
    target.sexView = Utils.f(source, R.id.userinfo_sex_view, "field 'sexView'", TextView.class);
    target.birthdayView = Utils.f(source, R.id.userinfo_birthday_view, "field 'birthdayView'", TextView.class);
    target.addressView = Utils.f(source, R.id.userinfo_address_view, "field 'addressView'", TextView.class);
    target.professionView = Utils.f(source, R.id.userinfo_profession_view, "field 'professionView'", TextView.class);
    target.vipImgView = Utils.f(source, R.id.userinfo_vip_img, "field 'vipImgView'", ImageView.class);
    target.vipView = Utils.f(source, R.id.userinfo_vip_view, "field 'vipView'", TextView.class);
    target.accountView = Utils.f(source, R.id.userinfo_account_view, "field 'accountView'", TextView.class);
    target.registrationDateView = Utils.f(source, R.id.userinfo_registration_date_view, "field 'registrationDateView'", TextView.class);
    // The sticky navigation layout is bound for the fragment's use and gets no click handler here.
    target.stickyNavigationLayout = Utils.f(source, R.id.sticky_navigation_layout, "field 'stickyNavigationLayout'", StickyNavigationLayout.class);
    view = Utils.findRequiredView(source, R.id.userinfo_sex, "method 'viewOnClick'");
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_birthday, "method 'viewOnClick'");
    birthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_address, "method 'viewOnClick'");
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_profession, "method 'viewOnClick'");
    professionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_vip, "method 'viewOnClick'");
    vipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_account, "method 'viewOnClick'");
    accountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    // Unlike the rows around it, the password row has no matching display field.
    view = Utils.findRequiredView(source, R.id.userinfo_password, "method 'viewOnClick'");
    passwordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_registration_date, "method 'viewOnClick'");
    registrationDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  /**
   * Clears target up front so that a repeated call hits the null check and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserinfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fragment fields are nulled, so the fragment keeps no views from the discarded
    // layout.
    target.titlebar = null;
    target.avatarView = null;
    target.nicknameView = null;
    target.roleImgView = null;
    target.signatureView = null;
    target.sexView = null;
    target.birthdayView = null;
    target.addressView = null;
    target.professionView = null;
    target.vipImgView = null;
    target.vipView = null;
    target.accountView = null;
    target.registrationDateView = null;
    target.stickyNavigationLayout = null;

    // Each listener captures target, so removing it cuts the link from these views back to the
    // fragment.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    nicknameClickView.setOnClickListener(null);
    nicknameClickView = null;
    roleClickView.setOnClickListener(null);
    roleClickView = null;
    signatureClickView.setOnClickListener(null);
    signatureClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    professionClickView.setOnClickListener(null);
    professionClickView = null;
    vipClickView.setOnClickListener(null);
    vipClickView = null;
    accountClickView.setOnClickListener(null);
    accountClickView = null;
    passwordClickView.setOnClickListener(null);
    passwordClickView = null;
    registrationDateClickView.setOnClickListener(null);
    registrationDateClickView = null;
  }
}
