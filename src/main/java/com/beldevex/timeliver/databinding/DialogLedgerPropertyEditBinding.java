/*
 * Binds the dialog_ledger_property_edit layout: a LinearLayout root holding cancel and confirm
 * RoundButtons, an ImageView, a read-only TextView and two EditText fields. Callers get an
 * instance from either inflate overload, which both end in bind, or by calling bind directly on an
 * existing root. The six lookups in bind must all succeed before the constructor runs, and the
 * fields are final after that.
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

public final class DialogLedgerPropertyEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton cancelBtn;

  @NonNull
  public final RoundButton confirmBtn;

  @NonNull
  public final ImageView propertyIcon;

  @NonNull
  public final TextView propertyName;

  @NonNull
  public final EditText propertyNum;

  @NonNull
  public final EditText propertyRemark;

  private DialogLedgerPropertyEditBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton cancelBtn, @NonNull RoundButton confirmBtn,
      @NonNull ImageView propertyIcon, @NonNull TextView propertyName,
      @NonNull EditText propertyNum, @NonNull EditText propertyRemark) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.propertyIcon = propertyIcon;
    this.propertyName = propertyName;
    this.propertyNum = propertyNum;
    this.propertyRemark = propertyRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLedgerPropertyEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false, so the
    // root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLedgerPropertyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached; the parent, when given, only supplies layout
    // params. addView below runs only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ledger_property_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLedgerPropertyEditBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for every failed lookup: each break jumps past the
    // return to the throw, and id still names the view that was not found.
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

      id = R.id.property_icon;
      ImageView propertyIcon = rootView.findViewById(id);
      if (propertyIcon == null) {
        break missingId;
      }

      id = R.id.property_name;
      TextView propertyName = rootView.findViewById(id);
      if (propertyName == null) {
        break missingId;
      }

      id = R.id.property_num;
      // findViewById returns whatever view has this id, cast to EditText; if the layout put a
      // different widget type under property_num, the assignment fails with ClassCastException
      // rather than the missing-view error.
      EditText propertyNum = rootView.findViewById(id);
      if (propertyNum == null) {
        break missingId;
      }

      id = R.id.property_remark;
      EditText propertyRemark = rootView.findViewById(id);
      if (propertyRemark == null) {
        break missingId;
      }

      return new DialogLedgerPropertyEditBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          propertyIcon, propertyName, propertyNum, propertyRemark);
    }
    // getResourceName turns the int id into a readable package:id/name string, so a missing
    // property_remark yields a message ending in id/property_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
