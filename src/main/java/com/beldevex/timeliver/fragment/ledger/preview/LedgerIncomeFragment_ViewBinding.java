/*
 * Attaches the five views of the record-list layout to LedgerIncomeFragment's @BindView fields and
 * clears them again in unbind. Every lookup is required, so a layout missing one of these ids
 * fails in the constructor rather than leaving a field null.
 */
package com.beldevex.timeliver.fragment.ledger.preview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class LedgerIncomeFragment_ViewBinding implements Unbinder {
  private LedgerIncomeFragment target;

  @UiThread
  public LedgerIncomeFragment_ViewBinding(LedgerIncomeFragment target, View view) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.totalNum = Utils.findRequiredViewAsType(view, R.id.total_num, "field 'totalNum'", TextView.class);
    target.orderBtn = Utils.findRequiredViewAsType(view, R.id.order_btn, "field 'orderBtn'", SegmentTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.statefulLayout = Utils.findRequiredViewAsType(view, R.id.stateful_layout, "field 'statefulLayout'", StatefulLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerIncomeFragment target = this.target;
    // A repeated unbind throws here. After this method finishes, all five of the fragment's view
    // fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.totalNum = null;
    target.orderBtn = null;
    target.recyclerView = null;
    target.statefulLayout = null;
  }
}
