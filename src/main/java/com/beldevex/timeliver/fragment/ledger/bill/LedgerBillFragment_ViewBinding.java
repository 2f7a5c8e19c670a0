/*
 * Assigns the ledger bill fragment's title bar, its three total text views for balance, income and
 * spending, its list and its pull-to-refresh layout from source, and unbind() releases them. The
 * fragment can rely on these fields only between the constructor and unbind(); after unbind() they
 * read as null.
 */
package com.beldevex.timeliver.fragment.ledger.bill;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class LedgerBillFragment_ViewBinding implements Unbinder {
  private LedgerBillFragment target;

  @UiThread
  public LedgerBillFragment_ViewBinding(LedgerBillFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.f(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // Balance, income and spending come from three distinct ids; all three are TextView, so
    // swapping an id here would show one total in another's place without any error.
    target.balanceView = Utils.f(source, R.id.total_balance, "field 'balanceView'", TextView.class);
    target.incomeView = Utils.f(source, R.id.total_income, "field 'incomeView'", TextView.class);
    target.spendingView = Utils.f(source, R.id.total_spending, "field 'spendingView'", TextView.class);
    target.mRecyclerView = Utils.f(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.f(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any later unbind() hit the null check above, so the fields
    // are released once per binding.
    this.target = null;

    target.titleBar = null;
    target.balanceView = null;
    target.incomeView = null;
    target.spendingView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
