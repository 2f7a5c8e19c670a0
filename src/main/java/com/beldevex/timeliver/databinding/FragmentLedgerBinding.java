/*
 * Binds the fragment_ledger layout, whose root is a FrameLayout, to fourteen typed child views.
 * These cover date and total labels, an expandable list, a floating action menu, refresh and
 * empty-state containers and several LinearLayout containers. inflate creates the tree and passes
 * it to bind, which must find every child before the constructor runs; the first missing one ends
 * the call with an exception. Bindings share no state, so each inflate yields an independent tree.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.clans.fab.FloatingActionMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldevex.timeliver.R;

public final class FragmentLedgerBinding implements ViewBinding {
  /**
   * Unlike the other roots here this is a FrameLayout, and bind's cast depends on the layout's top
   * element matching it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dateMonthText;

  @NonNull
  public final TextView dateYearText;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final LinearLayout ledgerDatePicker;

  @NonNull
  public final LinearLayout ledgerIncomeDetail;

  @NonNull
  public final LinearLayout ledgerSpendingDetail;

  @NonNull
  public final LinearLayout moduleBill;

  @NonNull
  public final LinearLayout moduleBudget;

  @NonNull
  public final LinearLayout moduleProperty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView totalIncomeText;

  @NonNull
  public final TextView totalSpendingText;

  /**
   * Private, so bindings come only from bind, which guarantees every argument is non-null.
   */
  private FragmentLedgerBinding(@NonNull FrameLayout rootView, @NonNull TextView dateMonthText,
      @NonNull TextView dateYearText, @NonNull LinearLayout emptyLayout,
      @NonNull ExpandableListView expandableListView, @NonNull FloatingActionMenu fabMenu,
      @NonNull LinearLayout ledgerDatePicker, @NonNull LinearLayout ledgerIncomeDetail,
      @NonNull LinearLayout ledgerSpendingDetail, @NonNull LinearLayout moduleBill,
      @NonNull LinearLayout moduleBudget, @NonNull LinearLayout moduleProperty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView totalIncomeText,
      @NonNull TextView totalSpendingText) {
    this.rootView = rootView;
    this.dateMonthText = dateMonthText;
    this.dateYearText = dateYearText;
    this.emptyLayout = emptyLayout;
    this.expandableListView = expandableListView;
    this.fabMenu = fabMenu;
    this.ledgerDatePicker = ledgerDatePicker;
    this.ledgerIncomeDetail = ledgerIncomeDetail;
    this.ledgerSpendingDetail = ledgerSpendingDetail;
    this.moduleBill = moduleBill;
    this.moduleBudget = moduleBudget;
    this.moduleProperty = moduleProperty;
    this.refreshLayout = refreshLayout;
    this.totalIncomeText = totalIncomeText;
    this.totalSpendingText = totalSpendingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attachToParent true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLedgerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // The fourteen lookups follow the IDs' alphabetical order; id is set before each, so a break
    // leaves it naming the first missing view.
    missingId: {
      id = R.id.date_month;
      TextView dateMonthText = rootView.findViewById(R.id.date_month);
      if (dateMonthText == null) {
        break missingId;
      }

      id = R.id.date_year;
      TextView dateYearText = rootView.findViewById(R.id.date_year);
      if (dateYearText == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // empty_layout and refresh_layout are also looked up by other bindings here; findViewById
      // searches only this root's subtree, so the views never mix across bindings.
      LinearLayout emptyLayout = rootView.findViewById(R.id.empty_layout);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.expandable_list_view;
      ExpandableListView expandableListView = rootView.findViewById(R.id.expandable_list_view);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.fab_menu;
      // FloatingActionMenu comes from the clans fab library; since findViewById infers the type, a
      // view of another class under fab_menu throws ClassCastException rather than yielding null.
      FloatingActionMenu fabMenu = rootView.findViewById(R.id.fab_menu);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.ledger_date_picker;
      LinearLayout ledgerDatePicker = rootView.findViewById(R.id.ledger_date_picker);
      if (ledgerDatePicker == null) {
        break missingId;
      }

      id = R.id.ledger_income_detail;
      LinearLayout ledgerIncomeDetail = rootView.findViewById(R.id.ledger_income_detail);
      if (ledgerIncomeDetail == null) {
        break missingId;
      }

      id = R.id.ledger_spending_detail;
      LinearLayout ledgerSpendingDetail = rootView.findViewById(R.id.ledger_spending_detail);
      if (ledgerSpendingDetail == null) {
        break missingId;
      }

      id = R.id.module_bill;
      LinearLayout moduleBill = rootView.findViewById(R.id.module_bill);
      if (moduleBill == null) {
        break missingId;
      }

      id = R.id.module_budget;
      LinearLayout moduleBudget = rootView.findViewById(R.id.module_budget);
      if (moduleBudget == null) {
        break missingId;
      }

      id = R.id.module_property;
      LinearLayout moduleProperty = rootView.findViewById(R.id.module_property);
      if (moduleProperty == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.total_income;
      TextView totalIncomeText = rootView.findViewById(R.id.total_income);
      if (totalIncomeText == null) {
        break missingId;
      }

      id = R.id.total_spending;
      TextView totalSpendingText = rootView.findViewById(R.id.total_spending);
      if (totalSpendingText == null) {
        break missingId;
      }

      // Seven of the arguments are LinearLayouts and four are TextViews, so the compiler cannot
      // catch two of the same type being swapped; the order must match the constructor's parameter
      // list.
      return new FragmentLedgerBinding((FrameLayout) rootView, dateMonthText, dateYearText, emptyLayout, expandableListView, fabMenu, ledgerDatePicker, ledgerIncomeDetail, ledgerSpendingDetail, moduleBill, moduleBudget, moduleProperty, refreshLayout, totalIncomeText, totalSpendingText);
    }
    // Reached only by a break. For example, if module_budget is absent, the nine lookups before it
    // succeed, id holds R.id.module_budget, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
