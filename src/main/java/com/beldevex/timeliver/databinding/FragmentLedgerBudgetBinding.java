/*
 * Binds the fragment_ledger_budget layout to thirteen typed child views under a LinearLayout root.
 * These are seven text views, two further LinearLayouts, a RecyclerView, a SmartRefreshLayout, a
 * TitleBar and the app's own ProgressCircleView. inflate creates the tree and forwards it to bind,
 * which resolves all thirteen before constructing, so a returned binding has no null fields.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.widget.view.ProgressCircleView;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class FragmentLedgerBudgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven TextView fields drop the Text suffix in their IDs, e.g. add_subclass_budget.
   */
  @NonNull
  public final TextView addSubclassBudgetText;

  @NonNull
  public final TextView budgetFlagText;

  @NonNull
  public final TextView budgetNumText;

  @NonNull
  public final TextView budgetRemainText;

  @NonNull
  public final TextView budgetSpendingText;

  @NonNull
  public final TextView clearTotalBudgetText;

  @NonNull
  public final TextView editTotalBudgetText;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout icIconQuestion;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ProgressCircleView totalBudgetCircleProgress;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private FragmentLedgerBudgetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addSubclassBudgetText, @NonNull TextView budgetFlagText,
      @NonNull TextView budgetNumText, @NonNull TextView budgetRemainText,
      @NonNull TextView budgetSpendingText, @NonNull TextView clearTotalBudgetText,
      @NonNull TextView editTotalBudgetText, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout icIconQuestion, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar titleBar,
      @NonNull ProgressCircleView totalBudgetCircleProgress) {
    this.rootView = rootView;
    this.addSubclassBudgetText = addSubclassBudgetText;
    this.budgetFlagText = budgetFlagText;
    this.budgetNumText = budgetNumText;
    this.budgetRemainText = budgetRemainText;
    this.budgetSpendingText = budgetSpendingText;
    this.clearTotalBudgetText = clearTotalBudgetText;
    this.editTotalBudgetText = editTotalBudgetText;
    this.emptyLayout = emptyLayout;
    this.icIconQuestion = icIconQuestion;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.totalBudgetCircleProgress = totalBudgetCircleProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLedgerBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLedgerBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attachToParent true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_ledger_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLedgerBudgetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run in a fixed order with id set before each, so a break leaves id naming the first
    // missing view and later views go unchecked.
    missingId: {
      id = R.id.add_subclass_budget;
      TextView addSubclassBudgetText = rootView.findViewById(R.id.add_subclass_budget);
      if (addSubclassBudgetText == null) {
        break missingId;
      }

      id = R.id.budget_flag;
      TextView budgetFlagText = rootView.findViewById(R.id.budget_flag);
      if (budgetFlagText == null) {
        break missingId;
      }

      id = R.id.budget_num;
      TextView budgetNumText = rootView.findViewById(R.id.budget_num);
      if (budgetNumText == null) {
        break missingId;
      }

      id = R.id.budget_remain;
      TextView budgetRemainText = rootView.findViewById(R.id.budget_remain);
      if (budgetRemainText == null) {
        break missingId;
      }

      id = R.id.budget_spending;
      TextView budgetSpendingText = rootView.findViewById(R.id.budget_spending);
      if (budgetSpendingText == null) {
        break missingId;
      }

      id = R.id.clear_total_budget;
      TextView clearTotalBudgetText = rootView.findViewById(R.id.clear_total_budget);
      if (clearTotalBudgetText == null) {
        break missingId;
      }

      id = R.id.edit_total_budget;
      TextView editTotalBudgetText = rootView.findViewById(R.id.edit_total_budget);
      if (editTotalBudgetText == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(R.id.empty_layout);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ic_icon_question;
      LinearLayout icIconQuestion = rootView.findViewById(R.id.ic_icon_question);
      if (icIconQuestion == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // refresh_layout, recycler_view, empty_layout and title_bar recur in other layouts here;
      // findViewById only searches this root's subtree, so the IDs cannot collide across bindings.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.total_budget_circle_progress;
      // ProgressCircleView is the app's own widget; findViewById infers it from the assignment, so
      // a different view under this ID throws ClassCastException rather than returning null.
      ProgressCircleView totalBudgetCircleProgress = rootView.findViewById(R.id.total_budget_circle_progress);
      if (totalBudgetCircleProgress == null) {
        break missingId;
      }

      // Seven arguments are TextViews, so a swap among them compiles; their order must match the
      // constructor's parameters, and the root cast needs a LinearLayout top element.
      return new FragmentLedgerBudgetBinding((LinearLayout) rootView, addSubclassBudgetText,
          budgetFlagText, budgetNumText, budgetRemainText, budgetSpendingText,
          clearTotalBudgetText, editTotalBudgetText, emptyLayout, icIconQuestion, recyclerView,
          refreshLayout, titleBar, totalBudgetCircleProgress);
    }
    // Reached only by a break. For example, a layout lacking budget_remain passes the first three
    // lookups, id then holds R.id.budget_remain, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
