/*
 * Butter Knife view binding for AfflatusPreviewFragment: the constructor finds each required view
 * by id in the inflated layout, casts it to the field's type and assigns it, and unbind clears the
 * same nine fields. The fragment can use these views only between binding and unbind; after unbind
 * they are null again.
 */
package com.beldevex.timeliver.fragment.afflatus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.view.StickyNavigationLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;

public class AfflatusPreviewFragment_ViewBinding implements Unbinder {
  private AfflatusPreviewFragment target;

  @UiThread
  public AfflatusPreviewFragment_ViewBinding(AfflatusPreviewFragment target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebar'", TitleBar.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RadiusImageView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.userinfo_role, "field 'vip'", ImageView.class);
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.releaseTime = Utils.findRequiredViewAsType(source, R.id.release_time, "field 'releaseTime'", TextView.class);
    target.afflatus_like_num = Utils.findRequiredViewAsType(source, R.id.afflatus_like_num, "field 'afflatus_like_num'", TextView.class);
    target.afflatus_content_text = Utils.findRequiredViewAsType(source, R.id.afflatus_content_text, "field 'afflatus_content_text'", TextView.class);
    target.stickyNavigationLayout = Utils.findRequiredViewAsType(source, R.id.sticky_navigation_layout, "field 'stickyNavigationLayout'", StickyNavigationLayout.class);
    // The grid is looked up by its raw class, so the ImageViewInfo type argument is not checked at
    // bind time.
    target.imagesView = Utils.findRequiredViewAsType(source, R.id.afflatus_img, "field 'imagesView'", NineGridImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfflatusPreviewFragment target = this.target;
    // Unbinding twice throws, since the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.userAvatar = null;
    target.vip = null;
    target.userNickname = null;
    target.releaseTime = null;
    target.afflatus_like_num = null;
    target.afflatus_content_text = null;
    target.stickyNavigationLayout = null;
    target.imagesView = null;
  }
}
