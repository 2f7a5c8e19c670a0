/*
 * Connects eleven view fields of LedgerPropertyFragment to views found under a root view, and
 * later clears them. These are the title bar; the net asset, property and liabilities texts; the
 * list with its sticky header container and its two title texts; the stateful and refresh layouts;
 * and the agent_property row. Each lookup is required and typed, so a missing id or a view of
 * another type throws. unbind may be called once; afterwards the target is null and a second call
 * throws IllegalStateException.
 */
package com.beldevex.timeliver.fragment.ledger.property;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldevex.timeliver.R;
import com.xuexiang.xui.adapter.recyclerview.sticky.StickyHeadContainer;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class LedgerPropertyFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can reach the fragment's fields; it becomes null once the bindings
   * are cleared.
   */
  private LedgerPropertyFragment target;

  @UiThread
  public LedgerPropertyFragment_ViewBinding(LedgerPropertyFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.netAssetView = Utils.findRequiredViewAsType(source, R.id.net_asset, "field 'netAssetView'", TextView.class);
    target.propertyView = Utils.findRequiredViewAsType(source, R.id.property, "field 'propertyView'", TextView.class);
    target.liabilitiesView = Utils.findRequiredViewAsType(source, R.id.liabilities, "field 'liabilitiesView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The sticky header container and its two title views are bound alongside the list, so the
    // layout must provide all three next to recycler_view.
    target.stickyContainer = Utils.findRequiredViewAsType(source, R.id.sticky_container, "field 'stickyContainer'", StickyHeadContainer.class);
    target.typeTitleView = Utils.findRequiredViewAsType(source, R.id.property_type_title, "field 'typeTitleView'", TextView.class);
    target.numTitleView = Utils.findRequiredViewAsType(source, R.id.property_num_title, "field 'numTitleView'", TextView.class);
    target.statefulLayout = Utils.findRequiredViewAsType(source, R.id.stateful_layout, "field 'statefulLayout'", StatefulLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // agent_property is bound as a RelativeLayout, so a different view type under that id would
    // make binding throw.
    target.agentProperty = Utils.findRequiredViewAsType(source, R.id.agent_property, "field 'agentProperty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerPropertyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first is what turns any later unbind call into the exception above.
    this.target = null;

    // Every field set in the constructor is reset here, so the fragment keeps no view references
    // after unbinding.
    target.titleBar = null;
    target.netAssetView = null;
    target.propertyView = null;
    target.liabilitiesView = null;
    target.recyclerView = null;
    target.stickyContainer = null;
    target.typeTitleView = null;
    target.numTitleView = null;
    target.statefulLayout = null;
    target.refreshLayout = null;
    target.agentProperty = null;
  }
}
