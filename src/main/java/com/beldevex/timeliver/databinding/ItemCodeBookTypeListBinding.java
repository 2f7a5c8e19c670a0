/*
 * Binds a row layout with an image and a text label, holding typed references to both plus the
 * LinearLayout root. inflate creates the row under an optional parent and hands it to bind, which
 * looks up each child by id and builds the object only when both exist.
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

public final class ItemCodeBookTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView codeBookTypeImg;

  @NonNull
  public final TextView codeBookTypeName;

  private ItemCodeBookTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView codeBookTypeImg, @NonNull TextView codeBookTypeName) {
    this.rootView = rootView;
    this.codeBookTypeImg = codeBookTypeImg;
    this.codeBookTypeName = codeBookTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodeBookTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodeBookTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself, which bind needs; addView then
    // attaches it only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_code_book_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodeBookTypeListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.code_book_type_img;
      ImageView codeBookTypeImg = (ImageView) rootView.findViewById(id);
      if (codeBookTypeImg == null) {
        break missingId;
      }

      // Runs only when the image was found; id is overwritten here, so if the name view is missing
      // the error reports code_book_type_name, not the image id.
      id = R.id.code_book_type_name;
      TextView codeBookTypeName = (TextView) rootView.findViewById(id);
      if (codeBookTypeName == null) {
        break missingId;
      }

      return new ItemCodeBookTypeListBinding((LinearLayout) rootView, codeBookTypeImg,
          codeBookTypeName);
    }
    // If both views are missing the image lookup breaks first, so only its name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
