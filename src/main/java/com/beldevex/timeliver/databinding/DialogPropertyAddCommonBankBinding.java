/*
 * Binds the seven views of the dialog_property_add_common_bank layout to final fields of one
 * object: four EditTexts, one TextView and two RoundButtons beneath a LinearLayout root. inflate
 * builds the tree and forwards it to bind. bind walks the ids in a fixed order, stops on the first
 * id it cannot find and otherwise builds the binding through the private constructor. Callers then
 * read the input views straight from the public fields.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class DialogPropertyAddCommonBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bankCardNum;

  /**
   * bankNameEdit and bankNameText are separate required views; bind demands both, and only checks
   * that their ids are found, not whether they are visible.
   */
  @NonNull
  public final EditText bankNameEdit;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final RoundButton cancelBtn;

  @NonNull
  public final RoundButton confirmBtn;

  @NonNull
  public final EditText propertyNum;

  @NonNull
  public final EditText propertyRemark;

  private DialogPropertyAddCommonBankBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bankCardNum, @NonNull EditText bankNameEdit,
      @NonNull TextView bankNameText, @NonNull RoundButton cancelBtn,
      @NonNull RoundButton confirmBtn, @NonNull EditText propertyNum,
      @NonNull EditText propertyRemark) {
    this.rootView = rootView;
    this.bankCardNum = bankCardNum;
    this.bankNameEdit = bankNameEdit;
    this.bankNameText = bankNameText;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.propertyNum = propertyNum;
    this.propertyRemark = propertyRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPropertyAddCommonBankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no parent to resolve against and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPropertyAddCommonBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, whereas true would return
    // parent; attaching is therefore left to addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_property_add_common_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPropertyAddCommonBankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The id variable is written before every findViewById call so that, after a break, it still
    // names the lookup that returned null.
    missingId: {
      id = R.id.bank_card_num;
      EditText bankCardNum = rootView.findViewById(id);
      if (bankCardNum == null) {
        break missingId;
      }

      id = R.id.bank_name_edit;
      EditText bankNameEdit = rootView.findViewById(id);
      if (bankNameEdit == null) {
        break missingId;
      }

      id = R.id.bank_name_text;
      TextView bankNameText = rootView.findViewById(id);
      if (bankNameText == null) {
        break missingId;
      }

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

      id = R.id.property_num;
      EditText propertyNum = rootView.findViewById(id);
      if (propertyNum == null) {
        break missingId;
      }

      id = R.id.property_remark;
      EditText propertyRemark = rootView.findViewById(id);
      if (propertyRemark == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new DialogPropertyAddCommonBankBinding((LinearLayout) rootView, bankCardNum,
          bankNameEdit, bankNameText, cancelBtn, confirmBtn, propertyNum, propertyRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
