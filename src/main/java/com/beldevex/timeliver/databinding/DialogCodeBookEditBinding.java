/*
 * Gives typed access to the seven views of the dialog_code_book_edit layout under a LinearLayout
 * root: three EditTexts, two RoundButtons, an ImageView and a TextView. Both inflate overloads
 * inflate the layout and end in bind. bind looks the views up one by one and builds the binding
 * only after every lookup succeeds. The first absent id aborts the search and becomes part of the
 * exception message.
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

public final class DialogCodeBookEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final RoundButton cancelButton;

  @NonNull
  public final RoundButton confirmButton;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText remark;

  @NonNull
  public final ImageView typeImg;

  @NonNull
  public final TextView typeName;

  /**
   * Takes views already resolved by bind. Because the constructor is private, a binding can only
   * be obtained through bind or inflate.
   */
  private DialogCodeBookEditBinding(@NonNull LinearLayout rootView, @NonNull EditText account,
      @NonNull RoundButton cancelButton, @NonNull RoundButton confirmButton,
      @NonNull EditText password, @NonNull EditText remark, @NonNull ImageView typeImg,
      @NonNull TextView typeName) {
    this.rootView = rootView;
    this.account = account;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.password = password;
    this.remark = remark;
    this.typeImg = typeImg;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCodeBookEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCodeBookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without being attached. addView below needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_code_book_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCodeBookEditBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups follow field order: account, cancel_btn, confirm_btn, password, remark, type_img,
      // type_name.
      id = R.id.account;
      EditText account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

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

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      // findViewById's generic result is cast to the declared type, so a view of another type
      // under this id fails with ClassCastException, not with the missing-id message.
      id = R.id.type_img;
      ImageView typeImg = rootView.findViewById(id);
      if (typeImg == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogCodeBookEditBinding((LinearLayout) rootView, account, cancelButton,
          confirmButton, password, remark, typeImg, typeName);
    }
    // If all views exist except type_name, id is R.id.type_name after six successful lookups, so
    // the message ends in id/type_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
