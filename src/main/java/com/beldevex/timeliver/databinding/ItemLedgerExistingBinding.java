/*
 * Binds an existing-ledger-entry layout to typed references: its root, two toolbar containers, an
 * icon and three text views. inflate builds the view from R.layout.item_ledger_existing and passes
 * it to bind. bind casts the root itself, then looks up six children by ID in order and throws on
 * the first missing one. A returned binding therefore has every field set. Both root and
 * rootLayout hold the same top element.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class ItemLedgerExistingBinding implements ViewBinding {
  @NonNull
  private final XUIFrameLayout root;

  /**
   * The same object as root: bind takes it from rootView by cast, not by an ID search, so it needs
   * no ID in the layout.
   */
  @NonNull
  public final XUIFrameLayout rootLayout;

  @NonNull
  public final RelativeLayout commonToolbarBack;

  @NonNull
  public final RelativeLayout commonToolbarComplete;

  @NonNull
  public final ImageView icLedgerImg;

  @NonNull
  public final TextView ledgerTime;

  @NonNull
  public final TextView ledgerTypeName;

  @NonNull
  public final TextView stickyMoney;

  private ItemLedgerExistingBinding(@NonNull XUIFrameLayout root,
      @NonNull XUIFrameLayout rootLayout, @NonNull RelativeLayout commonToolbarBack,
      @NonNull RelativeLayout commonToolbarComplete, @NonNull ImageView icLedgerImg,
      @NonNull TextView ledgerTime, @NonNull TextView ledgerTypeName, @NonNull TextView stickyMoney) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.commonToolbarBack = commonToolbarBack;
    this.commonToolbarComplete = commonToolbarComplete;
    this.icLedgerImg = icLedgerImg;
    this.ledgerTime = ledgerTime;
    this.ledgerTypeName = ledgerTypeName;
    this.stickyMoney = stickyMoney;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLedgerExistingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the view afterwards only when asked, so parent must
   * be non-null if attachToParent is true.
   */
  @NonNull
  public static ItemLedgerExistingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ledger_existing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLedgerExistingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so a break carries the ID that was not found out to the error
    // path below.
    missingId: {
      // Runs before any ID is assigned, so a root that is not an XUIFrameLayout fails here with
      // ClassCastException instead of the missing-view exception.
      XUIFrameLayout rootLayout = (XUIFrameLayout) rootView;

      id = R.id.common_toolbar_back;
      RelativeLayout commonToolbarBack = rootView.findViewById(id);
      if (commonToolbarBack == null) {
        break missingId;
      }

      id = R.id.common_toolbar_complete;
      RelativeLayout commonToolbarComplete = rootView.findViewById(id);
      if (commonToolbarComplete == null) {
        break missingId;
      }

      id = R.id.ic_ledger_img;
      ImageView icLedgerImg = rootView.findViewById(id);
      if (icLedgerImg == null) {
        break missingId;
      }

      id = R.id.ledger_time;
      TextView ledgerTime = rootView.findViewById(id);
      if (ledgerTime == null) {
        break missingId;
      }

      id = R.id.ledger_type_name;
      TextView ledgerTypeName = rootView.findViewById(id);
      if (ledgerTypeName == null) {
        break missingId;
      }

      id = R.id.sticky_money;
      TextView stickyMoney = rootView.findViewById(id);
      if (stickyMoney == null) {
        break missingId;
      }

      // Reached only when all six child lookups succeed; rootView is passed twice, once as the
      // root and once as rootLayout.
      return new ItemLedgerExistingBinding((XUIFrameLayout) rootView, rootLayout,
          commonToolbarBack, commonToolbarComplete, icLedgerImg, ledgerTime, ledgerTypeName,
          stickyMoney);
    }
    // getResourceName gives the ID's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
