/*
 * Binds the budget fragment's header, total-budget figures, list, state layout and refresh layout,
 * and routes four clickable views to fragment methods. Click handling is attached in the
 * constructor through Butter Knife's debouncing listener. The clickable views are kept in fields
 * of this binding so unbind() can remove each listener before dropping the reference. Views bound
 * only as fields are nulled on the fragment, and the clickable ones are unhooked here. The
 * constructor must complete before unbind(), and unbind() runs once.
 */
package com.beldevex.timeliver.fragment.ledger.budget;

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
import com.beldevex.timeliver.view.ProgressCircleView;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class LedgerBudgetFragment_ViewBinding implements Unbinder {
  private LedgerBudgetFragment target;

  // Views with click listeners, kept so unbind() can detach them
  private View editTotalBudgetView;

  private View clearTotalBudgetView;

  private View iconQuestionView;

  private View addSubclassBudgetView;

  @UiThread
  public LedgerBudgetFragment_ViewBinding(final LedgerBudgetFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.f(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.progressCircle = Utils.f(source, R.id.total_budget_circle_progress, "field 'progressCircle'", ProgressCircleView.class);
    target.budget_flag = Utils.f(source, R.id.budget_flag, "field 'budget_flag'", TextView.class);
    target.budget_remain = Utils.f(source, R.id.budget_remain, "field 'budget_remain'", TextView.class);
    target.budget_num = Utils.f(source, R.id.budget_num, "field 'budget_num'", TextView.class);
    target.budget_spending = Utils.f(source, R.id.budget_spending, "field 'budget_spending'", TextView.class);
    // One local view is reused for every clickable lookup, so each result must be stored in its
    // own field before the next lookup overwrites it.
    View view;
    // edit_total_budget is both a field and a click target: the view is found once with
    // findRequiredView, whose label names both uses, and that same View then fills the TextView
    // field and receives the listener.
    target.edit_total_budget = Utils.c(view = Utils.findRequiredView(source, R.id.edit_total_budget, "field 'edit_total_budget' and method 'edit_total_budget'"), R.id.edit_total_budget, "field 'edit_total_budget'", TextView.class);
    editTotalBudgetView = view;
    // The debouncing listener collapses clicks that arrive in quick succession, so rapid taps do
    // not call edit_total_budget(source) repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.edit_total_budget(source);
      }
    });
    target.recyclerView = Utils.f(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.statefulLayout = Utils.f(source, R.id.stateful_layout, "field 'statefulLayout'", StatefulLayout.class);
    target.refreshLayout = Utils.f(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // clear_total_budget has a handler but no field, so this binding's clearTotalBudgetView is the
    // only reference kept for unbinding; the handler takes no argument.
    view = Utils.findRequiredView(source, R.id.clear_total_budget, "method 'clear_total_budget'");
    clearTotalBudgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.clear_total_budget();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_icon_question, "method 'icIconQuestion'");
    iconQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.icIconQuestion(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_subclass_budget, "method 'addSubclassBudget'");
    addSubclassBudgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.addSubclassBudget();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerBudgetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.progressCircle = null;
    target.budget_flag = null;
    target.budget_remain = null;
    target.budget_num = null;
    target.budget_spending = null;
    target.edit_total_budget = null;
    target.recyclerView = null;
    target.statefulLayout = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped; otherwise each view would keep its
    // listener, and through it the fragment, alive.
    editTotalBudgetView.setOnClickListener(null);
    editTotalBudgetView = null;
    clearTotalBudgetView.setOnClickListener(null);
    clearTotalBudgetView = null;
    iconQuestionView.setOnClickListener(null);
    iconQuestionView = null;
    addSubclassBudgetView.setOnClickListener(null);
    addSubclassBudgetView = null;
  }
}
