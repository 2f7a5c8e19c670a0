/*
 * Binds one income/spending list row to typed references for its root and six child views. Either
 * inflate overload builds the row from R.layout.item_income_spending_list and passes the result to
 * bind. bind looks up the children by ID in a fixed order and, only if all are found, stores them
 * in final fields. A binding is never returned with a child missing, so callers can fill the row's
 * image, texts and progress bar through the public fields without null checks.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.widget.view.ProgressHorizontalView;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class ItemIncomeSpendingListBinding implements ViewBinding {
  /**
   * The row's top element, typed by the cast in bind; a layout whose root is not an XUIFrameLayout
   * fails there with ClassCastException.
   */
  @NonNull
  private final XUIFrameLayout root;

  @NonNull
  public final ImageView icLedgerImg;

  @NonNull
  public final TextView icLedgerName;

  @NonNull
  public final TextView incomeSpendingDate;

  @NonNull
  public final TextView incomeSpendingNum;

  @NonNull
  public final ProgressHorizontalView incomeSpendingProgress;

  @NonNull
  public final TextView incomeSpendingProgressText;

  private ItemIncomeSpendingListBinding(@NonNull XUIFrameLayout root, @NonNull ImageView icLedgerImg,
      @NonNull TextView icLedgerName, @NonNull TextView incomeSpendingDate,
      @NonNull TextView incomeSpendingNum, @NonNull ProgressHorizontalView incomeSpendingProgress,
      @NonNull TextView incomeSpendingProgressText) {
    this.root = root;
    this.icLedgerImg = icLedgerImg;
    this.icLedgerName = icLedgerName;
    this.incomeSpendingDate = incomeSpendingDate;
    this.incomeSpendingNum = incomeSpendingNum;
    this.incomeSpendingProgress = incomeSpendingProgress;
    this.incomeSpendingProgressText = incomeSpendingProgressText;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent, so LayoutInflater cannot resolve the root's XML layout params against a
   * container and the view stays detached.
   */
  @NonNull
  public static ItemIncomeSpendingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the view by hand afterwards, so layout
   * params come from parent in both cases; when attachToParent is true, parent must be non-null or
   * addView throws.
   */
  @NonNull
  public static ItemIncomeSpendingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_income_spending_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeSpendingListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the exact view
    // that failed; e.g. if ic_ledger_img is found but ic_ledger_name is not, the second break
    // fires with id equal to R.id.ic_ledger_name.
    missingId: {
      id = R.id.ic_ledger_img;
      ImageView icLedgerImg = rootView.findViewById(id);
      if (icLedgerImg == null) {
        break missingId;
      }

      id = R.id.ic_ledger_name;
      TextView icLedgerName = rootView.findViewById(id);
      if (icLedgerName == null) {
        break missingId;
      }

      id = R.id.income_spending_date;
      TextView incomeSpendingDate = rootView.findViewById(id);
      if (incomeSpendingDate == null) {
        break missingId;
      }

      id = R.id.income_spending_num;
      TextView incomeSpendingNum = rootView.findViewById(id);
      if (incomeSpendingNum == null) {
        break missingId;
      }

      id = R.id.income_spending_progress;
      ProgressHorizontalView incomeSpendingProgress = rootView.findViewById(id);
      if (incomeSpendingProgress == null) {
        break missingId;
      }

      id = R.id.income_spending_progress_text;
      TextView incomeSpendingProgressText = rootView.findViewById(id);
      if (incomeSpendingProgressText == null) {
        break missingId;
      }

      return new ItemIncomeSpendingListBinding((XUIFrameLayout) rootView, icLedgerImg,
          icLedgerName, incomeSpendingDate, incomeSpendingNum, incomeSpendingProgress,
          incomeSpendingProgressText);
    }
    // getResourceName turns the integer ID into its full package:type/name form so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
