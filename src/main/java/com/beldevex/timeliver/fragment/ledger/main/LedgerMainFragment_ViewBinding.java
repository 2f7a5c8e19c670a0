/*
 * Binds the ledger main screen's views to LedgerMainFragment fields and routes clicks from six
 * buttons to the fragment's viewOnClick method, following ButterKnife's Unbinder contract. The
 * constructor looks up fourteen views by id and stores them directly in the fragment, then wires
 * up each button. The button views are also kept in this class, because the fragment has no fields
 * for them. unbind reverses both steps, so it must run once, after construction, and every bound
 * fragment field is null afterwards.
 */
package com.beldevex.timeliver.fragment.ledger.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldevex.timeliver.R;
import com.xuexiang.xui.adapter.recyclerview.sticky.StickyHeadContainer;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class LedgerMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bindings. It is non-null only between construction and unbind,
   * and unbind uses that null check to reject a second call.
   */
  private LedgerMainFragment target;

  /**
   * These six button views are held only so unbind can detach their listeners later.
   */
  private View incomeDetailButton;

  private View spendingDetailButton;

  private View datePickerButton;

  private View budgetButton;

  private View billButton;

  private View propertyButton;

  /**
   * source is the root of the inflated layout. Every lookup is required, so a layout missing any
   * of these ids fails here, with the quoted description naming the field or method. It does not
   * leave a null field to fail later.
   */
  @UiThread
  public LedgerMainFragment_ViewBinding(final LedgerMainFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup also checks the view against the given class, so a view of another type under
    // the same id fails inside the lookup itself.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.checklist_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.stickyContainer = Utils.findRequiredViewAsType(source, R.id.sticky_container, "field 'stickyContainer'", StickyHeadContainer.class);
    target.dateYearView = Utils.findRequiredViewAsType(source, R.id.date_year, "field 'dateYearView'", TextView.class);
    target.dateMonthView = Utils.findRequiredViewAsType(source, R.id.date_month, "field 'dateMonthView'", TextView.class);
    target.stickyMonthView = Utils.findRequiredViewAsType(source, R.id.sticky_month, "field 'stickyMonthView'", TextView.class);
    target.stickyWeekView = Utils.findRequiredViewAsType(source, R.id.sticky_week, "field 'stickyWeekView'", TextView.class);
    target.stickyIncomeFlagView = Utils.findRequiredViewAsType(source, R.id.sticky_income_flag, "field 'stickyIncomeFlagView'", TextView.class);
    target.stickyIncomeView = Utils.findRequiredViewAsType(source, R.id.sticky_income, "field 'stickyIncomeView'", TextView.class);
    target.stickySpendingFlagView = Utils.findRequiredViewAsType(source, R.id.sticky_spending_flag, "field 'stickySpendingFlagView'", TextView.class);
    target.stickySpendingView = Utils.findRequiredViewAsType(source, R.id.sticky_spending, "field 'stickySpendingView'", TextView.class);
    target.totalIncomeView = Utils.findRequiredViewAsType(source, R.id.total_income, "field 'totalIncomeView'", TextView.class);
    target.totalSpendingView = Utils.findRequiredViewAsType(source, R.id.total_spending, "field 'totalSpendingView'", TextView.class);
    target.statefulLayout = Utils.findRequiredViewAsType(source, R.id.stateful_layout, "field 'statefulLayout'", StatefulLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The local view is reused for each button: it is looked up, stored in its field, then given a
    // listener that forwards the clicked view. viewOnClick therefore has to tell the six buttons
    // apart by the view's id.
    view = Utils.findRequiredView(source, R.id.ledger_income_detail, "method 'viewOnClick'");
    incomeDetailButton = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap reaches viewOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ledger_spending_detail, "method 'viewOnClick'");
    spendingDetailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ledger_date_picker, "method 'viewOnClick'");
    datePickerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.module_budget, "method 'viewOnClick'");
    budgetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.module_bill, "method 'viewOnClick'");
    billButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.module_property, "method 'viewOnClick'");
    propertyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerMainFragment target = this.target;
    // Calling unbind a second time throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is copied to a local before it is nulled, so the rest of the method can still
    // reach the fragment.
    this.target = null;

    // Dropping these references means the fragment no longer keeps the released view hierarchy
    // reachable.
    target.recyclerView = null;
    target.stickyContainer = null;
    target.dateYearView = null;
    target.dateMonthView = null;
    target.stickyMonthView = null;
    target.stickyWeekView = null;
    target.stickyIncomeFlagView = null;
    target.stickyIncomeView = null;
    target.stickySpendingFlagView = null;
    target.stickySpendingView = null;
    target.totalIncomeView = null;
    target.totalSpendingView = null;
    target.statefulLayout = null;
    target.refreshLayout = null;

    // Listeners are removed before each field is cleared. The anonymous listeners capture the
    // fragment, so leaving them attached would keep the fragment reachable from those views.
    incomeDetailButton.setOnClickListener(null);
    incomeDetailButton = null;
    spendingDetailButton.setOnClickListener(null);
    spendingDetailButton = null;
    datePickerButton.setOnClickListener(null);
    datePickerButton = null;
    budgetButton.setOnClickListener(null);
    budgetButton = null;
    billButton.setOnClickListener(null);
    billButton = null;
    propertyButton.setOnClickListener(null);
    propertyButton = null;
  }
}
