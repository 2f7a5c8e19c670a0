/*
 * Gives typed access to the views of the dialog_update_phone layout: cancel, confirm and
 * get-verify-code buttons, plus phone and verification code fields. inflate builds the layout and
 * hands its root to bind. bind looks up the five children in a fixed alphabetical order and only
 * then constructs the binding, so no caller ever holds an instance with a field unset.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public final class DialogUpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.btn_get_verify_code, the first lookup in bind. A layout missing it reports this
   * id even if other views are absent too.
   */
  @NonNull
  public final RoundButton btnGetVerifyCode;

  @NonNull
  public final RoundButton cancelBtn;

  @NonNull
  public final RoundButton confirmBtn;

  @NonNull
  public final MaterialEditText phone;

  @NonNull
  public final MaterialEditText verifyCode;

  private DialogUpdatePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btnGetVerifyCode, @NonNull RoundButton cancelBtn,
      @NonNull RoundButton confirmBtn, @NonNull MaterialEditText phone,
      @NonNull MaterialEditText verifyCode) {
    this.rootView = rootView;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.phone = phone;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_phone, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true. Adding the view after inflation keeps root
      // pointing at the layout's top view, which bind needs for its LinearLayout cast.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_get_verify_code;
      RoundButton btnGetVerifyCode = rootView.findViewById(id);
      if (btnGetVerifyCode == null) {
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

      id = R.id.phone;
      MaterialEditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.verify_code;
      MaterialEditText verifyCode = rootView.findViewById(id);
      if (verifyCode == null) {
        break missingId;
      }

      return new DialogUpdatePhoneBinding((LinearLayout) rootView, btnGetVerifyCode, cancelBtn,
          confirmBtn, phone, verifyCode);
    }
    // Example: if only phone is missing, the three button lookups succeed and id still holds
    // R.id.phone when the block is left. The message then carries that resource's full name, and
    // verify_code is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers never see a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
