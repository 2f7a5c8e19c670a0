/*
 * Gives typed access to a row layout holding one image view: inflate builds the row from its
 * layout resource and passes it to bind, which finds the image and keeps it alongside the
 * LinearLayout root.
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

public final class ItemCodeBookTypeEditListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView codeBookTypeImg;

  private ItemCodeBookTypeEditListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView codeBookTypeImg) {
    this.rootView = rootView;
    this.codeBookTypeImg = codeBookTypeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodeBookTypeEditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodeBookTypeEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the check below, and
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_code_book_type_edit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodeBookTypeEditListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.code_book_type_img;
      ImageView codeBookTypeImg = (ImageView) rootView.findViewById(id);
      if (codeBookTypeImg == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root that is not a LinearLayout raises
      // ClassCastException rather than the missing-view error.
      return new ItemCodeBookTypeEditListBinding((LinearLayout) rootView, codeBookTypeImg);
    }
    // Reached only via break; getResourceName gives the full resource name of the id left over
    // from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
