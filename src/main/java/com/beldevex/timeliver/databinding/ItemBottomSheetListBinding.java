/*
 * Binds the item_bottom_sheet_list layout, a FrameLayout root wrapping one TextView with id
 * ope_text. inflate inflates detached, adds the root to the parent only when attachToParent is
 * true, and then calls bind, which fails with the resource name of ope_text if that view is
 * absent.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;

public final class ItemBottomSheetListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView opeText;

  /**
   * Called only from bind, after ope_text was found, so opeText is never null.
   */
  private ItemBottomSheetListBinding(@NonNull FrameLayout rootView, @NonNull TextView opeText) {
    this.rootView = rootView;
    this.opeText = opeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_sheet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup means that any failure of this method before the cast always names
      // ope_text.
      id = R.id.ope_text;
      TextView opeText = (TextView) rootView.findViewById(id);
      if (opeText == null) {
        break missingId;
      }

      // Precondition: the root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemBottomSheetListBinding((FrameLayout) rootView, opeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
