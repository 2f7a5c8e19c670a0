/*
 * Gives typed access to the views of the dialog_update_textarea layout: cancel and confirm buttons
 * and a multi-line text field. inflate builds the layout and hands its root to bind. bind checks
 * the three ids in order and constructs the binding only after all are found, so the fields are
 * never null once an instance exists.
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
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

public final class DialogUpdateTextareaBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton cancelBtn;

  @NonNull
  public final RoundButton confirmBtn;

  @NonNull
  public final MultiLineEditText dialogEditText;

  private DialogUpdateTextareaBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton cancelBtn, @NonNull RoundButton confirmBtn,
      @NonNull MultiLineEditText dialogEditText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dialogEditText = dialogEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateTextareaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root that is not placed inside any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateTextareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. attachToRoot stays false, so the inflater
    // returns this layout's root.
    View root = inflater.inflate(R.layout.dialog_update_textarea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateTextareaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run cancel_btn, then confirm_btn, then dialog_edit_text. The first null result
    // leaves id set to that view's id and skips the rest.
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

      id = R.id.dialog_edit_text;
      MultiLineEditText dialogEditText = rootView.findViewById(id);
      if (dialogEditText == null) {
        break missingId;
      }

      return new DialogUpdateTextareaBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          dialogEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying its resource name, rather
    // than by returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
