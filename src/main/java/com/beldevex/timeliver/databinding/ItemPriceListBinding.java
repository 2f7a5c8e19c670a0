/*
 * Wraps a price-list card: a CardView root holding four TextViews and an XUI LabelImageView.
 * inflate builds the tree and hands it to bind, which resolves five IDs in a fixed order and
 * builds an instance only if all are present, so every field is non-null. A missing view ends the
 * lookup at once with a NullPointerException naming its ID.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.textview.label.LabelImageView;

public final class ItemPriceListBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView presentPrice;

  @NonNull
  public final LabelImageView priceLabel;

  @NonNull
  public final TextView priceName;

  @NonNull
  public final TextView unitSymbol;

  private ItemPriceListBinding(@NonNull CardView root, @NonNull TextView originalPrice,
      @NonNull TextView presentPrice, @NonNull LabelImageView priceLabel,
      @NonNull TextView priceName, @NonNull TextView unitSymbol) {
    this.root = root;
    this.originalPrice = originalPrice;
    this.presentPrice = presentPrice;
    this.priceLabel = priceLabel;
    this.priceName = priceName;
    this.unitSymbol = unitSymbol;
  }

  /**
   * Returns the CardView type so callers can use card methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false applies the parent's layout params yet returns the card
    // root itself, which bind requires.
    View root = inflater.inflate(R.layout.item_price_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.original_price;
      TextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.present_price;
      TextView presentPrice = rootView.findViewById(id);
      if (presentPrice == null) {
        break missingId;
      }

      id = R.id.price_label;
      // The inferred LabelImageView type makes findViewById's result be cast, so a plain view
      // under price_label throws ClassCastException rather than giving null.
      LabelImageView priceLabel = rootView.findViewById(id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.price_name;
      TextView priceName = rootView.findViewById(id);
      if (priceName == null) {
        break missingId;
      }

      id = R.id.unit_symbol;
      TextView unitSymbol = rootView.findViewById(id);
      if (unitSymbol == null) {
        break missingId;
      }

      // The root must be a CardView; any other root fails this cast.
      return new ItemPriceListBinding((CardView) rootView, originalPrice, presentPrice, priceLabel,
          priceName, unitSymbol);
    }
    // If price_label and unit_symbol are both absent, checks stop at price_label and only that
    // name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
