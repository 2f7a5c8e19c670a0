/*
 * Collects the views of the dialog_property_add_common layout, a LinearLayout root with two
 * RoundButtons, three EditTexts and a TextView, into one holder whose references never change.
 * Creating one goes through bind, either directly on an existing tree or via inflate. bind throws
 * if any of the six ids is absent, so each public field is set to a found view. The class has no
 * listeners or logic of its own.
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

public final class DialogPropertyAddCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton cancelBtn;

  @NonNull
  public final RoundButton confirmBtn;

  @NonNull
  public final EditText propertyAddNameEdit;

  /**
   * propertyAddNameText and propertyAddNameEdit are both required; a layout lacking either one
   * makes bind throw.
   */
  @NonNull
  public final TextView propertyAddNameText;

  @NonNull
  public final EditText propertyAddNum;

  @NonNull
  public final EditText propertyAddRemark;

  private DialogPropertyAddCommonBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton cancelBtn, @NonNull RoundButton confirmBtn,
      @NonNull EditText propertyAddNameEdit, @NonNull TextView propertyAddNameText,
      @NonNull EditText propertyAddNum, @NonNull EditText propertyAddRemark) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.propertyAddNameEdit = propertyAddNameEdit;
    this.propertyAddNameText = propertyAddNameText;
    this.propertyAddNum = propertyAddNum;
    this.propertyAddRemark = propertyAddRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPropertyAddCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so placing getRoot() in a container is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPropertyAddCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, which would make inflate return parent instead of the
    // layout's root; addView below attaches when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_property_add_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPropertyAddCommonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id, then looks it up; a null result breaks out with id still naming that
    // view, and the order here decides which id is reported if several are absent.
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

      id = R.id.property_add_name_edit;
      EditText propertyAddNameEdit = rootView.findViewById(id);
      if (propertyAddNameEdit == null) {
        break missingId;
      }

      id = R.id.property_add_name_text;
      TextView propertyAddNameText = rootView.findViewById(id);
      if (propertyAddNameText == null) {
        break missingId;
      }

      id = R.id.property_add_num;
      EditText propertyAddNum = rootView.findViewById(id);
      if (propertyAddNum == null) {
        break missingId;
      }

      id = R.id.property_add_remark;
      EditText propertyAddRemark = rootView.findViewById(id);
      if (propertyAddRemark == null) {
        break missingId;
      }

      return new DialogPropertyAddCommonBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          propertyAddNameEdit, propertyAddNameText, propertyAddNum, propertyAddRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
