/*
 * Gives typed access to the dialog_ledger_type_add layout: a LinearLayout root with cancel and
 * confirm RoundButtons, an ImageView and one EditText. inflate creates the view tree and delegates
 * to bind, which resolves the four children by id in a fixed order. bind throws a
 * NullPointerException naming the first absent id, so a returned binding always has every field
 * set.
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

public final class DialogLedgerTypeAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton cancelBtn;

  @NonNull
  public final RoundButton confirmBtn;

  @NonNull
  public final ImageView ledgerTypeImg;

  @NonNull
  public final EditText ledgerTypeName;

  private DialogLedgerTypeAddBinding(@NonNull LinearLayout rootView, @NonNull RoundButton cancelBtn,
      @NonNull RoundButton confirmBtn, @NonNull ImageView ledgerTypeImg,
      @NonNull EditText ledgerTypeName) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.ledgerTypeImg = ledgerTypeImg;
    this.ledgerTypeName = ledgerTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLedgerTypeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLedgerTypeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent is used only to size the root's
    // layout params. When attachToParent is true, addView below adds the root, and parent must
    // then not be null.
    View root = inflater.inflate(R.layout.dialog_ledger_type_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLedgerTypeAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search rootView and all its descendants. The first null result breaks out with id
    // still holding that lookup's id, which the throw after the block uses.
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

      id = R.id.ledger_type_img;
      ImageView ledgerTypeImg = rootView.findViewById(id);
      if (ledgerTypeImg == null) {
        break missingId;
      }

      id = R.id.ledger_type_name;
      EditText ledgerTypeName = rootView.findViewById(id);
      if (ledgerTypeName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout at the top of the layout; any other root type throws
      // ClassCastException here.
      return new DialogLedgerTypeAddBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          ledgerTypeImg, ledgerTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
