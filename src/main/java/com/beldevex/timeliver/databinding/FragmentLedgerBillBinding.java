/*
 * Binds the fragment_ledger_bill layout to seven typed child views under a LinearLayout root: an
 * empty-state layout, a RecyclerView, a SmartRefreshLayout, a TitleBar and three text views for
 * balance, income and spending totals. inflate creates the tree and forwards it to bind, which
 * resolves every child before building the binding, so a returned binding never holds a null
 * field.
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
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class FragmentLedgerBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The three total fields take their IDs without the Text suffix, here total_balance.
   */
  @NonNull
  public final TextView totalBalanceText;

  @NonNull
  public final TextView totalIncomeText;

  @NonNull
  public final TextView totalSpendingText;

  private FragmentLedgerBillBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar titleBar,
      @NonNull TextView totalBalanceText, @NonNull TextView totalIncomeText,
      @NonNull TextView totalSpendingText) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.totalBalanceText = totalBalanceText;
    this.totalIncomeText = totalIncomeText;
    this.totalSpendingText = totalSpendingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLedgerBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLedgerBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_ledger_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLedgerBillBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run in a fixed order and each id is set first, so a break leaves id naming the first
    // missing view.
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(R.id.empty_layout);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The same title_bar ID appears in other layouts here; findViewById searches only rootView
      // and its descendants, so each binding gets the bar from its own tree.
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.total_balance;
      TextView totalBalanceText = rootView.findViewById(R.id.total_balance);
      if (totalBalanceText == null) {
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

      // The root cast requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException.
      return new FragmentLedgerBillBinding((LinearLayout) rootView, emptyLayout, recyclerView,
          refreshLayout, titleBar, totalBalanceText, totalIncomeText, totalSpendingText);
    }
    // Reached only through a break. For example, if total_income is missing, id was set to
    // R.id.total_income just before the failed lookup, and the message ends with that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
