/*
 * Binds the dialog_code_book_type_add layout: a LinearLayout root with cancel and confirm
 * RoundButtons, an ImageView and an EditText. inflate builds the tree, optionally adds it to a
 * parent, and defers to bind. bind resolves cancel_btn, confirm_btn, type_img and type_name in
 * that order and stops at the first absent one.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class DialogCodeBookTypeAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton cancelButton;

  @NonNull
  public final RoundButton confirmButton;

  @NonNull
  public final ImageView typeImg;

  @NonNull
  public final EditText typeName;

  private DialogCodeBookTypeAddBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton cancelButton, @NonNull RoundButton confirmButton,
      @NonNull ImageView typeImg, @NonNull EditText typeName) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.typeImg = typeImg;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCodeBookTypeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCodeBookTypeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. It must be non-null if attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_code_book_type_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCodeBookTypeAddBinding bind(@NonNull View rootView) {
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

      id = R.id.type_img;
      ImageView typeImg = rootView.findViewById(id);
      if (typeImg == null) {
        break missingId;
      }

      id = R.id.type_name;
      // type_name is an EditText in this layout, while the code-book edit dialog binds the same id
      // as a TextView. Each binding follows its own layout, so the declared type must match the
      // widget in this one.
      EditText typeName = rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new DialogCodeBookTypeAddBinding((LinearLayout) rootView, cancelButton, confirmButton,
          typeImg, typeName);
    }
    // With cancel_btn missing, id is still R.id.cancel_btn and no later view is checked, so the
    // message names cancel_btn even if type_img is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
