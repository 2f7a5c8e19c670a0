/*
 * Assigns PrivilegeFragment's title bar from the layout and clears it in unbind; there are no
 * click bindings, and a second unbind throws IllegalStateException.
 */
package com.beldevex.timeliver.fragment.payment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class PrivilegeFragment_ViewBinding implements Unbinder {
  private PrivilegeFragment target;

  @UiThread
  public PrivilegeFragment_ViewBinding(PrivilegeFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks title_bar or that view is not a TitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivilegeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
