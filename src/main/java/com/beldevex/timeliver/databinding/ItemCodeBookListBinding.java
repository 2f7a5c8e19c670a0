/*
 * Binds one row of the item_code_book_list layout: an XUIFrameLayout root with an account
 * TextView, a type image and a type name TextView. inflate inflates without attaching, attaches
 * afterwards only on request, and passes the root to bind. bind resolves account, type_img and
 * type_name in that order and throws with the resource name of the first that is missing, so a
 * built binding holds all three views.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class ItemCodeBookListBinding implements ViewBinding {
  @NonNull
  private final XUIFrameLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final ImageView typeImg;

  @NonNull
  public final TextView typeName;

  private ItemCodeBookListBinding(@NonNull XUIFrameLayout rootView, @NonNull TextView account,
      @NonNull ImageView typeImg, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.account = account;
    this.typeImg = typeImg;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodeBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodeBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_code_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be an XUIFrameLayout containing account, type_img and type_name.
   */
  @NonNull
  public static ItemCodeBookListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account;
      TextView account = (TextView) rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      // type_img and type_name ids are also looked up by the custom-type item binding, so renaming
      // them in one layout without the other makes only one of the two bindings fail.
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

      // The root is cast to XUIFrameLayout only here, after every child lookup passed.
      return new ItemCodeBookListBinding((XUIFrameLayout) rootView, account, typeImg, typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
