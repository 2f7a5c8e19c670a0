/*
 * Binds one ledger bill row, showing a month with its income, spending and balance, to typed
 * references for the root and four text views. inflate builds the row from
 * R.layout.item_ledger_bill_list and hands it to bind. bind finds each text view by ID in order
 * and throws on the first that is absent, so a returned binding always has all four fields set.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class ItemLedgerBillListBinding implements ViewBinding {
  @NonNull
  private final XUIFrameLayout root;

  @NonNull
  public final TextView billBalance;

  @NonNull
  public final TextView billIncome;

  @NonNull
  public final TextView billMonth;

  @NonNull
  public final TextView billSpending;

  private ItemLedgerBillListBinding(@NonNull XUIFrameLayout root, @NonNull TextView billBalance,
      @NonNull TextView billIncome, @NonNull TextView billMonth, @NonNull TextView billSpending) {
    this.root = root;
    this.billBalance = billBalance;
    this.billIncome = billIncome;
    this.billMonth = billMonth;
    this.billSpending = billSpending;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLedgerBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLedgerBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added below only on request; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_ledger_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLedgerBillListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so on a break it holds the ID that was not found; e.g.
    // a layout without bill_month stops at the third check and reports that name.
    missingId: {
      id = R.id.bill_balance;
      TextView billBalance = rootView.findViewById(id);
      if (billBalance == null) {
        break missingId;
      }

      id = R.id.bill_income;
      TextView billIncome = rootView.findViewById(id);
      if (billIncome == null) {
        break missingId;
      }

      id = R.id.bill_month;
      TextView billMonth = rootView.findViewById(id);
      if (billMonth == null) {
        break missingId;
      }

      id = R.id.bill_spending;
      TextView billSpending = rootView.findViewById(id);
      if (billSpending == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast assumes the row's root element is an
      // XUIFrameLayout.
      return new ItemLedgerBillListBinding((XUIFrameLayout) rootView, billBalance, billIncome,
          billMonth, billSpending);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
