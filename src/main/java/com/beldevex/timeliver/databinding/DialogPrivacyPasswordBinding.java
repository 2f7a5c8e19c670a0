/*
 * Binds the dialog_privacy_password layout, whose root is a LinearLayout holding two RoundButtons,
 * three EditTexts and a TextInputLayout. inflate creates the tree and delegates to bind. bind
 * resolves the six ids in a fixed order and either returns a fully populated binding or throws,
 * naming the first id it could not resolve. The binding only holds references and adds no
 * behaviour to the views.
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

import com.google.android.material.textfield.TextInputLayout;
import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class DialogPrivacyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton cancelBtn;

  @NonNull
  public final RoundButton confirmBtn;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText newPassword;

  /**
   * oldPassword and oldPasswordLayout are found by separate ids; bind does not check that one sits
   * inside the other.
   */
  @NonNull
  public final EditText oldPassword;

  @NonNull
  public final TextInputLayout oldPasswordLayout;

  private DialogPrivacyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton cancelBtn, @NonNull RoundButton confirmBtn,
      @NonNull EditText confirmPassword, @NonNull EditText newPassword,
      @NonNull EditText oldPassword, @NonNull TextInputLayout oldPasswordLayout) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.confirmPassword = confirmPassword;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.oldPasswordLayout = oldPasswordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind casts to
    // LinearLayout; attachment, if asked for, happens next via addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_privacy_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break out of this block carries no value, so id, updated before every lookup, is how the
    // throw below learns which view was missing.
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

      id = R.id.confirm_password;
      EditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.new_password;
      EditText newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.old_password;
      EditText oldPassword = rootView.findViewById(id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.old_password_layout;
      TextInputLayout oldPasswordLayout = rootView.findViewById(id);
      if (oldPasswordLayout == null) {
        break missingId;
      }

      // Only reached after all six lookups; the root cast throws ClassCastException if bind was
      // given a view that is not a LinearLayout.
      return new DialogPrivacyPasswordBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          confirmPassword, newPassword, oldPassword, oldPasswordLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
