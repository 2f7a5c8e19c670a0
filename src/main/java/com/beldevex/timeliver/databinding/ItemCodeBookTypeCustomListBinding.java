/*
 * Binds the item_code_book_type_custom_list layout: a RelativeLayout root with a contentRight
 * LinearLayout, a type image and a type name TextView. inflate inflates detached, adds the root to
 * the parent only when attachToParent is true, and then calls bind. bind looks up content_right,
 * type_img and type_name in order and throws naming the first missing id, so a built binding has
 * no null fields.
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

public final class ItemCodeBookTypeCustomListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentRight;

  @NonNull
  public final ImageView typeImg;

  @NonNull
  public final TextView typeName;

  private ItemCodeBookTypeCustomListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentRight, @NonNull ImageView typeImg, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.contentRight = contentRight;
    this.typeImg = typeImg;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodeBookTypeCustomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodeBookTypeCustomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so root is the RelativeLayout itself
    // rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.item_code_book_type_custom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout containing content_right, type_img and
   * type_name.
   */
  @NonNull
  public static ItemCodeBookTypeCustomListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing both content_right and type_name reports only
      // content_right.
      id = R.id.content_right;
      LinearLayout contentRight = (LinearLayout) rootView.findViewById(id);
      if (contentRight == null) {
        break missingId;
      }

      id = R.id.type_img;
      ImageView typeImg = (ImageView) rootView.findViewById(id);
      if (typeImg == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = (TextView) rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all three lookups, so a wrong root type throws
      // ClassCastException instead of the missing-id exception.
      return new ItemCodeBookTypeCustomListBinding((RelativeLayout) rootView, contentRight, typeImg,
          typeName);
    }
    // id still holds the id of the lookup that broke out, for example type_img when content_right
    // was present but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
