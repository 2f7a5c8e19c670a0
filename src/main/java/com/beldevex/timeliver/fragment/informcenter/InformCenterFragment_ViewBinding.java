/*
 * Connects the fragment's title bar, reason tag layout, nine-grid RecyclerView and multi-line
 * content editor to its fields from source, and unbind() clears all four. Each lookup passes the
 * expected class and a "field ..." label along with the id.
 */
package com.beldevex.timeliver.fragment.informcenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

public class InformCenterFragment_ViewBinding implements Unbinder {
  private InformCenterFragment target;

  @UiThread
  public InformCenterFragment_ViewBinding(InformCenterFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.f(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.informReason = Utils.f(source, R.id.informReason, "field 'informReason'", FlowTagLayout.class);
    target.recycler = Utils.f(source, R.id.inform_nine_grid_recycler, "field 'recycler'", RecyclerView.class);
    target.informContentText = Utils.f(source, R.id.inform_content, "field 'informContentText'", MultiLineEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformCenterFragment target = this.target;
    // Guards against double unbinding: target is read into a local, and a null means unbind()
    // already ran, so it throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.informReason = null;
    target.recycler = null;
    target.informContentText = null;

  }
}
