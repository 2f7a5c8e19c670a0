/*
 * Wraps a group-title row, a LinearLayout root with one TextView. inflate produces the view tree
 * and hands it to bind, which looks the TextView up once; an instance exists only if that lookup
 * succeeded, otherwise a NullPointerException names the missing ID.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;

public final class ItemLedgerTypeIconGroupTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView ledgerTypeGroup;

  private ItemLedgerTypeIconGroupTitleBinding(@NonNull LinearLayout root,
      @NonNull TextView ledgerTypeGroup) {
    this.root = root;
    this.ledgerTypeGroup = ledgerTypeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLedgerTypeIconGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLedgerTypeIconGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ledger_type_icon_group_title, parent, false);
    // Inflating with attach false always yields the layout's own root, which bind needs; a true
    // attach flag in the inflate call would return the parent instead, so attaching is done here
    // by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLedgerTypeIconGroupTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ledger_type_group;
      TextView ledgerTypeGroup = rootView.findViewById(id);
      if (ledgerTypeGroup == null) {
        break missingId;
      }

      return new ItemLedgerTypeIconGroupTitleBinding((LinearLayout) rootView, ledgerTypeGroup);
    }
    // getResourceName converts the int ID to its readable package:id/ledger_type_group form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
