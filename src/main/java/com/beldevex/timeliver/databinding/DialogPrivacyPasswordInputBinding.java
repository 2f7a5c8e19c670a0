/*
 * Gives typed access to the four views of the dialog_privacy_password_input layout: two
 * RoundButtons, an EditText and a TextInputLayout under a LinearLayout root. Inflating goes
 * through bind, which checks each id in turn and throws on the first one absent, so a binding
 * object exists only when all four views do.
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

public final class DialogPrivacyPasswordInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton cancelBtn;

  @NonNull
  public final RoundButton confirmBtn;

  /**
   * Found by the input_password id, independently of oldPasswordLayout; bind does not relate the
   * two.
   */
  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final TextInputLayout oldPasswordLayout;

  private DialogPrivacyPasswordInputBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton cancelBtn, @NonNull RoundButton confirmBtn,
      @NonNull EditText inputPassword, @NonNull TextInputLayout oldPasswordLayout) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.inputPassword = inputPassword;
    this.oldPasswordLayout = oldPasswordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps root pointing at the inflated layout rather than parent; the addView below
    // does the attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_privacy_password_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPasswordInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookup order is cancel_btn, confirm_btn, input_password, old_password_layout; when more than
    // one is absent, the earliest in that order is the one reported.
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

      id = R.id.input_password;
      EditText inputPassword = rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.old_password_layout;
      TextInputLayout oldPasswordLayout = rootView.findViewById(id);
      if (oldPasswordLayout == null) {
        break missingId;
      }

      return new DialogPrivacyPasswordInputBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          inputPassword, oldPasswordLayout);
    }
    // Converts the stored numeric id into its resource name, such as a package:id/input_password
    // string, so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
