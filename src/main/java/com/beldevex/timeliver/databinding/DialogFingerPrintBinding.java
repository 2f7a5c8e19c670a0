/*
 * Binds the views of the dialog_finger_print layout: two RelativeLayout areas with ids cancel_btn
 * and switch_password_btn, and a tip TextView. inflate creates the layout and passes the root to
 * bind, and bind resolves each view once, throwing a NullPointerException that names the first id
 * not found.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;

public final class DialogFingerPrintBinding implements ViewBinding {
  /**
   * Root of the layout; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout, not a Button, so the field type must match the layout element used under
   * cancel_btn.
   */
  @NonNull
  public final RelativeLayout cancelBtn;

  @NonNull
  public final TextView fingerPrintTip;

  @NonNull
  public final RelativeLayout switchPasswordBtn;

  /**
   * Only bind constructs this, after each lookup has returned a view.
   */
  private DialogFingerPrintBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cancelBtn, @NonNull TextView fingerPrintTip,
      @NonNull RelativeLayout switchPasswordBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.fingerPrintTip = fingerPrintTip;
    this.switchPasswordBtn = switchPasswordBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false; a given parent only supplies layout params, and addView below performs
    // any attach.
    View root = inflater.inflate(R.layout.dialog_finger_print, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerPrintBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup records its id before searching. The first null result breaks out with that id
    // kept, and the remaining lookups are skipped.
    missingId: {
      id = R.id.cancel_btn;
      RelativeLayout cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.finger_print_tip;
      TextView fingerPrintTip = rootView.findViewById(id);
      if (fingerPrintTip == null) {
        break missingId;
      }

      id = R.id.switch_password_btn;
      RelativeLayout switchPasswordBtn = rootView.findViewById(id);
      if (switchPasswordBtn == null) {
        break missingId;
      }

      return new DialogFingerPrintBinding((LinearLayout) rootView, cancelBtn, fingerPrintTip,
          switchPasswordBtn);
    }
    // Resolves the numeric id to its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
