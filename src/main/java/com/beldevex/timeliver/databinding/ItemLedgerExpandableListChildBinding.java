/*
 * Binds an expandable list child row, one ledger entry, to typed references for its root, icon,
 * amount, entry type name and remark text, plus the container around the remark. inflate builds
 * the row from R.layout.item_ledger_expandable_list_child and hands it to bind. bind looks up the
 * five children by ID in a fixed order and throws on the first one absent. Callers fill the row
 * through the public fields, so every field is guaranteed non-null.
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

public final class ItemLedgerExpandableListChildBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind's final cast requires the layout's top element to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView icLedgerImg;

  @NonNull
  public final TextView ledgerMoney;

  @NonNull
  public final TextView ledgerRemark;

  @NonNull
  public final TextView ledgerTypeName;

  @NonNull
  public final LinearLayout remarkContainer;

  private ItemLedgerExpandableListChildBinding(@NonNull RelativeLayout root,
      @NonNull ImageView icLedgerImg, @NonNull TextView ledgerMoney,
      @NonNull TextView ledgerRemark, @NonNull TextView ledgerTypeName,
      @NonNull LinearLayout remarkContainer) {
    this.root = root;
    this.icLedgerImg = icLedgerImg;
    this.ledgerMoney = ledgerMoney;
    this.ledgerRemark = ledgerRemark;
    this.ledgerTypeName = ledgerTypeName;
    this.remarkContainer = remarkContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLedgerExpandableListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added to parent only when attachToParent is true; parent
   * must be non-null in that case.
   */
  @NonNull
  public static ItemLedgerExpandableListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ledger_expandable_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLedgerExpandableListChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup records its ID in id first, so a break leaves id naming the missing view; e.g. a
    // layout lacking remark_container passes four checks and reports that ID at the last one.
    missingId: {
      id = R.id.ic_ledger_img;
      ImageView icLedgerImg = rootView.findViewById(id);
      if (icLedgerImg == null) {
        break missingId;
      }

      id = R.id.ledger_money;
      TextView ledgerMoney = rootView.findViewById(id);
      if (ledgerMoney == null) {
        break missingId;
      }

      id = R.id.ledger_remark;
      TextView ledgerRemark = rootView.findViewById(id);
      if (ledgerRemark == null) {
        break missingId;
      }

      id = R.id.ledger_type_name;
      TextView ledgerTypeName = rootView.findViewById(id);
      if (ledgerTypeName == null) {
        break missingId;
      }

      id = R.id.remark_container;
      LinearLayout remarkContainer = rootView.findViewById(id);
      if (remarkContainer == null) {
        break missingId;
      }

      // Only reached after all five views are found.
      return new ItemLedgerExpandableListChildBinding((RelativeLayout) rootView, icLedgerImg,
          ledgerMoney, ledgerRemark, ledgerTypeName, remarkContainer);
    }
    // Resolves the numeric ID to its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
