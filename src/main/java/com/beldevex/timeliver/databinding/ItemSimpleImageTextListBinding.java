/*
 * Gives direct access to the image and text views of a list item whose top element is a
 * LinearLayout, so callers do not repeat id lookups. Both inflate overloads build the item layout
 * and pass its root to bind. bind finds each child by id and either returns a filled binding or
 * throws with the name of the first missing id.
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

public final class ItemSimpleImageTextListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemText;

  private ItemSimpleImageTextListBinding(@NonNull LinearLayout root, @NonNull ImageView itemImage,
      @NonNull TextView itemText) {
    this.root = root;
    this.itemImage = itemImage;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSimpleImageTextListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout parameters for the new root even though attaching is
   * left to the explicit addView below; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static ItemSimpleImageTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_simple_image_text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleImageTextListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this labeled block lets the code after
    // it name the missing view; the lookup order decides which one is reported when several are
    // absent.
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemSimpleImageTextListBinding((LinearLayout) rootView, itemImage, itemText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
