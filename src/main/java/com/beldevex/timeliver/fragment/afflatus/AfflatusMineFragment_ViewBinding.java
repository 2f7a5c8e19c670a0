/*
 * Butter Knife view binding for AfflatusMineFragment: the constructor finds the title bar,
 * recycler view and refresh layout in the inflated view and assigns them to the fragment's fields,
 * and unbind sets those fields back to null.
 */
package com.beldevex.timeliver.fragment.afflatus;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class AfflatusMineFragment_ViewBinding implements Unbinder {
  private AfflatusMineFragment target;

  @UiThread
  public AfflatusMineFragment_ViewBinding(AfflatusMineFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfflatusMineFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
