/*
 * Binds an expandable list group header to typed references for its root, month and week labels,
 * income and spending totals, and the two containers around those totals. inflate builds the
 * header from R.layout.item_ledger_expandable_list_title and passes it to bind. bind looks up the
 * six children in a fixed order and throws on the first missing one. A returned binding therefore
 * has every field set.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;

public final class ItemLedgerExpandableListTitleBinding implements ViewBinding {
  /**
   * Typed as LinearLayout; bind casts rootView to this type, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView titleIncome;

  @NonNull
  public final LinearLayout titleIncomeFlag;

  @NonNull
  public final TextView titleMonth;

  @NonNull
  public final TextView titleSpending;

  @NonNull
  public final LinearLayout titleSpendingFlag;

  @NonNull
  public final TextView titleWeek;

  private ItemLedgerExpandableListTitleBinding(@NonNull LinearLayout root,
      @NonNull TextView titleIncome, @NonNull LinearLayout titleIncomeFlag,
      @NonNull TextView titleMonth, @NonNull TextView titleSpending,
      @NonNull LinearLayout titleSpendingFlag, @NonNull TextView titleWeek) {
    this.root = root;
    this.titleIncome = titleIncome;
    this.titleIncomeFlag = titleIncomeFlag;
    this.titleMonth = titleMonth;
    this.titleSpending = titleSpending;
    this.titleSpendingFlag = titleSpendingFlag;
    this.titleWeek = titleWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLedgerExpandableListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false at inflate time; the view is added by hand only on request, which needs
   * a non-null parent.
   */
  @NonNull
  public static ItemLedgerExpandableListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ledger_expandable_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLedgerExpandableListTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before each search, so a break leaves it holding the ID that was not found,
    // which the code after the block reports.
    missingId: {
      id = R.id.title_income;
      TextView titleIncome = rootView.findViewById(id);
      if (titleIncome == null) {
        break missingId;
      }

      id = R.id.title_income_flag;
      LinearLayout titleIncomeFlag = rootView.findViewById(id);
      if (titleIncomeFlag == null) {
        break missingId;
      }

      id = R.id.title_month;
      TextView titleMonth = rootView.findViewById(id);
      if (titleMonth == null) {
        break missingId;
      }

      id = R.id.title_spending;
      TextView titleSpending = rootView.findViewById(id);
      if (titleSpending == null) {
        break missingId;
      }

      id = R.id.title_spending_flag;
      LinearLayout titleSpendingFlag = rootView.findViewById(id);
      if (titleSpendingFlag == null) {
        break missingId;
      }

      // The field titleWeek is filled from the resource ID tittle_week; the two are spelled
      // differently, so a rename on either side must keep this line in step.
      id = R.id.tittle_week;
      TextView titleWeek = rootView.findViewById(id);
      if (titleWeek == null) {
        break missingId;
      }

      // Reached only when all six lookups return views.
      return new ItemLedgerExpandableListTitleBinding((LinearLayout) rootView, titleIncome,
          titleIncomeFlag, titleMonth, titleSpending, titleSpendingFlag, titleWeek);
    }
    // getResourceName turns the ID into package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
