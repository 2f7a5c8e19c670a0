/*
 * Fills LedgerTypeFragment's titleBar, recyclerView, statefulLayout and refreshLayout from the
 * given source view using their layout ids when it is constructed. unbind reverses this: it first
 * clears the stored target, so a second call throws IllegalStateException, then nulls the four
 * fields so the fragment no longer holds those views.
 */
package com.beldevex.timeliver.fragment.ledger.edit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class LedgerTypeFragment_ViewBinding implements Unbinder {
  private LedgerTypeFragment target;

  @UiThread
  public LedgerTypeFragment_ViewBinding(LedgerTypeFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.f(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.f(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.statefulLayout = Utils.f(source, R.id.stateful_layout, "field 'statefulLayout'", StatefulLayout.class);
    target.refreshLayout = Utils.f(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerTypeFragment target = this.target;
    // The stored target is null only after a previous unbind, so this check turns a repeated call
    // into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.statefulLayout = null;
    target.refreshLayout = null;
  }
}
