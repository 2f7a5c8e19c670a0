/*
 * Connects a MainMineFragment to its layout. The constructor fills five typed view fields and
 * routes clicks on five settings rows to the fragment's viewOnClick method. The row views are kept
 * in this binding's own fields so that unbind can detach their listeners after nulling the
 * fragment's fields. unbind clears target first, so it can succeed only once.
 */
package com.beldevex.timeliver.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class MainMineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value means the binding has already been released.
   */
  private MainMineFragment target;

  /**
   * This field and the four row fields below exist only so that unbind can remove the listeners
   * set on those rows.
   */
  private View userInfoView;

  private View privacySettingView;

  private View themeSettingView;

  private View contactUsView;

  private View aboutUsView;

  @UiThread
  public MainMineFragment_ViewBinding(final MainMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the view has the given class, so a layout change to
    // a different widget type fails at bind time.
    target.userInfoAvatar = Utils.findRequiredViewAsType(source, R.id.userinfo_avatar, "field 'userInfoAvatar'", RadiusImageView.class);
    target.userInfoNickname = Utils.findRequiredViewAsType(source, R.id.userinfo_nickname, "field 'userInfoNickname'", TextView.class);
    target.vipAdd = Utils.findRequiredViewAsType(source, R.id.vip_add, "field 'vipAdd'", LinearLayout.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.userinfo_role, "field 'vip'", ImageView.class);
    // The fragment's aboutUsView is the about_us_text view that receives the update badge. This
    // binding's own aboutUsView, set further down, is the about_us row, which is a separate view
    // despite the shared name.
    target.aboutUsView = Utils.findRequiredViewAsType(source, R.id.about_us_text, "field 'aboutUsView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info, "method 'viewOnClick'");
    userInfoView = view;
    // Each row gets its own debouncing listener, and all five call viewOnClick, which chooses the
    // page by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_setting, "method 'viewOnClick'");
    privacySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_setting, "method 'viewOnClick'");
    themeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us, "method 'viewOnClick'");
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'viewOnClick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMineFragment target = this.target;
    // Calling unbind twice ends here with an exception instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInfoAvatar = null;
    target.userInfoNickname = null;
    target.vipAdd = null;
    target.vip = null;
    target.aboutUsView = null;

    // Removing each listener drops the anonymous class that captured the fragment, so the detached
    // rows no longer keep it reachable.
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    privacySettingView.setOnClickListener(null);
    privacySettingView = null;
    themeSettingView.setOnClickListener(null);
    themeSettingView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
  }
}
