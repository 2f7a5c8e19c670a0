/*
 * Wraps the icon-group info row, a LinearLayout root with one ImageView, so callers reach the
 * image through a field instead of searching. Inflation always ends in bind, which returns an
 * instance only once the image is found and otherwise throws with the ID's resource name.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;

public final class ItemLedgerTypeIconGroupInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ledgerTypeImg;

  private ItemLedgerTypeIconGroupInfoBinding(@NonNull LinearLayout root,
      @NonNull ImageView ledgerTypeImg) {
    this.root = root;
    this.ledgerTypeImg = ledgerTypeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLedgerTypeIconGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLedgerTypeIconGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ledger_type_icon_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLedgerTypeIconGroupInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ledger_type_img;
      ImageView ledgerTypeImg = rootView.findViewById(id);
      if (ledgerTypeImg == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemLedgerTypeIconGroupInfoBinding((LinearLayout) rootView, ledgerTypeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
