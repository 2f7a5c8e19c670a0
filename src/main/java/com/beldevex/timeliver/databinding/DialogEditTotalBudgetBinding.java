/*
 * Keeps the cancel and confirm round buttons and the budget number edit text of the
 * dialog_edit_total_budget layout in fields. inflate builds the layout and delegates to bind, and
 * bind checks each required id in turn, so the result is either a binding with no null field or a
 * NullPointerException that names the absent id.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class DialogEditTotalBudgetBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton cancelBtn;

  @NonNull
  public final RoundButton confirmBtn;

  @NonNull
  public final EditText ledgerTotalBudgetNum;

  /**
   * Private; bind creates instances only once all three views are found.
   */
  private DialogEditTotalBudgetBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton cancelBtn, @NonNull RoundButton confirmBtn,
      @NonNull EditText ledgerTotalBudgetNum) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.ledgerTotalBudgetNum = ledgerTotalBudgetNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTotalBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTotalBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when a parent is given, it only supplies layout
    // params, and the attach happens below.
    View root = inflater.inflate(R.layout.dialog_edit_total_budget, parent, false);
    // A null parent combined with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTotalBudgetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in a fixed order. The first one that returns null leaves the block with id
    // still set, so if ledger_total_budget_num is absent, the message names that id and the
    // constructor is skipped.
    missingId: {
      id = R.id.cancel_btn;
      RoundButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      RoundButton confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.ledger_total_budget_num;
      EditText ledgerTotalBudgetNum = rootView.findViewById(id);
      if (ledgerTotalBudgetNum == null) {
        break missingId;
      }

      return new DialogEditTotalBudgetBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          ledgerTotalBudgetNum);
    }
    // Converts the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
