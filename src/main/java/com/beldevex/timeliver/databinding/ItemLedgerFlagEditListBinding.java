/*
 * Binds an editable ledger type row to typed references for its root, a right-hand content
 * container, a type icon and a type name. inflate builds the row from
 * R.layout.item_ledger_flag_edit_list and passes it to bind. bind finds the three children by ID
 * in order, throwing on the first missing one, so every field of a returned binding is set.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;

public final class ItemLedgerFlagEditListBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind; a different root element fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout contentRight;

  @NonNull
  public final ImageView ledgerTypeImg;

  @NonNull
  public final TextView ledgerTypeName;

  private ItemLedgerFlagEditListBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout contentRight, @NonNull ImageView ledgerTypeImg,
      @NonNull TextView ledgerTypeName) {
    this.root = root;
    this.contentRight = contentRight;
    this.ledgerTypeImg = ledgerTypeImg;
    this.ledgerTypeName = ledgerTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLedgerFlagEditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLedgerFlagEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the view is added to parent only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_ledger_flag_edit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLedgerFlagEditListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Setting id before each lookup means a break leaves the missing view's ID in id; e.g. if
    // content_right is absent, the first check breaks with id equal to R.id.content_right.
    missingId: {
      id = R.id.content_right;
      LinearLayout contentRight = rootView.findViewById(id);
      if (contentRight == null) {
        break missingId;
      }

      id = R.id.ledger_type_img;
      ImageView ledgerTypeImg = rootView.findViewById(id);
      if (ledgerTypeImg == null) {
        break missingId;
      }

      id = R.id.ledger_type_name;
      TextView ledgerTypeName = rootView.findViewById(id);
      if (ledgerTypeName == null) {
        break missingId;
      }

      return new ItemLedgerFlagEditListBinding((RelativeLayout) rootView, contentRight,
          ledgerTypeImg, ledgerTypeName);
    }
    // Converts the ID to its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
