/*
 * Holds the views of the dialog_afflatus_add layout: a LinearLayout root, two RoundButtons and a
 * MultiLineEditText. inflate creates the tree from the layout resource and passes it to bind. bind
 * finds cancel_btn, confirm_btn and content in that order and builds the binding only when all
 * three are present. The fields are final, so a binding keeps the same views for its whole
 * lifetime.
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

public final class DialogAfflatusAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton cancelButton;

  @NonNull
  public final RoundButton confirmButton;

  @NonNull
  public final MultiLineEditText content;

  private DialogAfflatusAddBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton cancelButton, @NonNull RoundButton confirmButton,
      @NonNull MultiLineEditText content) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAfflatusAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAfflatusAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. It must be non-null if attachToParent
    // is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_afflatus_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAfflatusAddBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      RoundButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      RoundButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content;
      MultiLineEditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogAfflatusAddBinding((LinearLayout) rootView, cancelButton, confirmButton,
          content);
    }
    // With cancel_btn and confirm_btn present but content missing, id is R.id.content here.
    // getResourceName then gives a name of the form package:id/content for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
