/*
 * Binds a gallery item with the im_show_gallery and iv_del image views under a RelativeLayout
 * root. inflate builds the item and calls bind, which looks up both images and builds the binding
 * only when both are found.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imShowGallery;

  @NonNull
  public final ImageView ivDel;

  private ItemGalleryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imShowGallery,
      @NonNull ImageView ivDel) {
    this.rootView = rootView;
    this.imShowGallery = imShowGallery;
    this.ivDel = ivDel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflated item root is returned, so bind gets the item and not the
    // parent.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.im_show_gallery;
      ImageView imShowGallery = (ImageView) rootView.findViewById(id);
      if (imShowGallery == null) {
        break missingId;
      }

      // Reached only if im_show_gallery was found; if only iv_del is missing, id now holds
      // R.id.iv_del and that name goes into the error.
      id = R.id.iv_del;
      ImageView ivDel = (ImageView) rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      return new ItemGalleryBinding((RelativeLayout) rootView, imShowGallery, ivDel);
    }
    // If both are missing the first break fires, so the message names im_show_gallery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
