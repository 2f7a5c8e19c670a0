/*
 * Binds a budget subclass list row to typed references for its root and seven children: an icon, a
 * name, three amount texts, a progress bar and its label. inflate builds the row from
 * R.layout.item_ledger_budget_subclass_list and passes the view to bind. bind looks up the
 * children in a fixed order and throws on the first missing one. Callers can therefore fill the
 * row's amounts and progress through the public fields with no null checks.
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

public final class ItemLedgerBudgetSubclassListBinding implements ViewBinding {
  @NonNull
  private final XUIFrameLayout root;

  @NonNull
  public final ImageView icLedgerImg;

  @NonNull
  public final TextView icLedgerName;

  @NonNull
  public final TextView subclassBudgetNum;

  @NonNull
  public final ProgressHorizontalView subclassBudgetProgress;

  @NonNull
  public final TextView subclassBudgetProgressText;

  @NonNull
  public final TextView subclassBudgetRemain;

  @NonNull
  public final TextView subclassBudgetSpending;

  private ItemLedgerBudgetSubclassListBinding(@NonNull XUIFrameLayout root,
      @NonNull ImageView icLedgerImg, @NonNull TextView icLedgerName,
      @NonNull TextView subclassBudgetNum, @NonNull ProgressHorizontalView subclassBudgetProgress,
      @NonNull TextView subclassBudgetProgressText, @NonNull TextView subclassBudgetRemain,
      @NonNull TextView subclassBudgetSpending) {
    this.root = root;
    this.icLedgerImg = icLedgerImg;
    this.icLedgerName = icLedgerName;
    this.subclassBudgetNum = subclassBudgetNum;
    this.subclassBudgetProgress = subclassBudgetProgress;
    this.subclassBudgetProgressText = subclassBudgetProgressText;
    this.subclassBudgetRemain = subclassBudgetRemain;
    this.subclassBudgetSpending = subclassBudgetSpending;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root's XML layout params cannot be resolved against a container, and the
   * view is returned unattached.
   */
  @NonNull
  public static ItemLedgerBudgetSubclassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLedgerBudgetSubclassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true the view is added afterwards, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_ledger_budget_subclass_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLedgerBudgetSubclassListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every step sets id first, so leaving the block by break keeps the ID of the view that was
    // not found; e.g. if the first four views exist but subclass_budget_progress_text does not, id
    // is R.id.subclass_budget_progress_text when the exception is built.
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

      id = R.id.subclass_budget_num;
      TextView subclassBudgetNum = rootView.findViewById(id);
      if (subclassBudgetNum == null) {
        break missingId;
      }

      id = R.id.subclass_budget_progress;
      ProgressHorizontalView subclassBudgetProgress = rootView.findViewById(id);
      if (subclassBudgetProgress == null) {
        break missingId;
      }

      id = R.id.subclass_budget_progress_text;
      TextView subclassBudgetProgressText = rootView.findViewById(id);
      if (subclassBudgetProgressText == null) {
        break missingId;
      }

      id = R.id.subclass_budget_remain;
      TextView subclassBudgetRemain = rootView.findViewById(id);
      if (subclassBudgetRemain == null) {
        break missingId;
      }

      id = R.id.subclass_budget_spending;
      TextView subclassBudgetSpending = rootView.findViewById(id);
      if (subclassBudgetSpending == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed; the cast assumes the root element is an
      // XUIFrameLayout.
      return new ItemLedgerBudgetSubclassListBinding((XUIFrameLayout) rootView, icLedgerImg,
          icLedgerName, subclassBudgetNum, subclassBudgetProgress, subclassBudgetProgressText,
          subclassBudgetRemain, subclassBudgetSpending);
    }
    // Turns the numeric ID into its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
