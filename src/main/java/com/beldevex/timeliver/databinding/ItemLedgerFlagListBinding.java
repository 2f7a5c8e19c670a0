/*
 * Binds a ledger type list item to typed references for its root, a type icon and a type name.
 * inflate builds the item from R.layout.item_ledger_flag_list and passes it to bind. bind looks up
 * the two children by ID and throws if either is missing, so both public fields are always set.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;

public final class ItemLedgerFlagListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ledgerTypeImg;

  @NonNull
  public final TextView ledgerTypeName;

  private ItemLedgerFlagListBinding(@NonNull LinearLayout root, @NonNull ImageView ledgerTypeImg,
      @NonNull TextView ledgerTypeName) {
    this.root = root;
    this.ledgerTypeImg = ledgerTypeImg;
    this.ledgerTypeName = ledgerTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLedgerFlagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLedgerFlagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the view joins parent only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ledger_flag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLedgerFlagListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id holds the ID of the current lookup, so a break reports exactly the view not found; if
    // ledger_type_img is present but ledger_type_name is not, the second check fires.
    missingId: {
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

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new ItemLedgerFlagListBinding((LinearLayout) rootView, ledgerTypeImg, ledgerTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
