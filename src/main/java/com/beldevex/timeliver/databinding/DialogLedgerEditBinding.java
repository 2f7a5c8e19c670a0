/*
 * Gives field access to the views of the dialog_ledger_edit layout: cancel and confirm round
 * buttons, a date text and the layout around it, edit texts for a number and a remark, and a type
 * image and name. inflate builds the layout and passes the root to bind, and bind resolves the
 * eight required ids in a fixed order. The result is either a binding whose fields are all set or
 * a NullPointerException naming the first id that could not be found.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class DialogLedgerEditBinding implements ViewBinding {
  /**
   * Layout root; bind casts the given view to LinearLayout, so any other root type raises
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton cancelBtn;

  @NonNull
  public final RoundButton confirmBtn;

  /**
   * TextView under ledger_edit_date; it is separate from the layout below, which holds id
   * ledger_edit_date_picker.
   */
  @NonNull
  public final TextView ledgerEditDate;

  @NonNull
  public final LinearLayout ledgerEditDatePicker;

  /**
   * Plain EditText fields for the number and the remark, looked up by ledger_edit_num and
   * ledger_edit_remark.
   */
  @NonNull
  public final EditText ledgerEditNum;

  @NonNull
  public final EditText ledgerEditRemark;

  @NonNull
  public final ImageView ledgerTypeImg;

  @NonNull
  public final TextView ledgerTypeName;

  /**
   * Called from bind only, once every lookup has returned a view.
   */
  private DialogLedgerEditBinding(@NonNull LinearLayout rootView, @NonNull RoundButton cancelBtn,
      @NonNull RoundButton confirmBtn, @NonNull TextView ledgerEditDate,
      @NonNull LinearLayout ledgerEditDatePicker, @NonNull EditText ledgerEditNum,
      @NonNull EditText ledgerEditRemark, @NonNull ImageView ledgerTypeImg,
      @NonNull TextView ledgerTypeName) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.ledgerEditDate = ledgerEditDate;
    this.ledgerEditDatePicker = ledgerEditDatePicker;
    this.ledgerEditNum = ledgerEditNum;
    this.ledgerEditRemark = ledgerEditRemark;
    this.ledgerTypeImg = ledgerTypeImg;
    this.ledgerTypeName = ledgerTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLedgerEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLedgerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view; a given parent only supplies layout params,
    // and any attach happens through addView below.
    View root = inflater.inflate(R.layout.dialog_ledger_edit, parent, false);
    // attachToParent set to true needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLedgerEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go from cancel_btn through ledger_type_name. The first null result ends the block
    // with id still set to that view's id, so the message names it. If ledger_edit_num is absent,
    // the remark, type image and type name lookups never run.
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

      id = R.id.ledger_edit_date;
      TextView ledgerEditDate = rootView.findViewById(id);
      if (ledgerEditDate == null) {
        break missingId;
      }

      id = R.id.ledger_edit_date_picker;
      LinearLayout ledgerEditDatePicker = rootView.findViewById(id);
      if (ledgerEditDatePicker == null) {
        break missingId;
      }

      id = R.id.ledger_edit_num;
      EditText ledgerEditNum = rootView.findViewById(id);
      if (ledgerEditNum == null) {
        break missingId;
      }

      id = R.id.ledger_edit_remark;
      EditText ledgerEditRemark = rootView.findViewById(id);
      if (ledgerEditRemark == null) {
        break missingId;
      }

      id = R.id.ledger_type_img;
      ImageView ledgerTypeImg = rootView.findViewById(id);
      if (ledgerTypeImg == null) {
        break missingId;
      }

      id = R.id.ledger_type_name;
      TextView ledgerTypeName = rootView.findViewById(id);
      if (ledgerTypeName == null) {
        break missingId;
      }

      // All eight views were found when this line runs, so no field is null.
      return new DialogLedgerEditBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          ledgerEditDate, ledgerEditDatePicker, ledgerEditNum, ledgerEditRemark, ledgerTypeImg,
          ledgerTypeName);
    }
    // Maps the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
