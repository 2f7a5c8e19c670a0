/*
 * Wraps the adapter_common_grid_item layout. Its root is an XUIAlphaLinearLayout that holds a
 * RadiusImageView and title and subtitle TextViews. Both inflate overloads delegate to bind. bind
 * takes the root as itemLayout, finds the three children by id, and returns the binding or throws
 * naming the first missing id.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class AdapterCommonGridItemBinding implements ViewBinding {
  @NonNull
  private final XUIAlphaLinearLayout rootView;

  /**
   * The root itself, bound by a cast rather than a lookup, so itemLayout and getRoot() are always
   * the same instance.
   */
  @NonNull
  public final XUIAlphaLinearLayout itemLayout;

  /**
   * Bound from riv_item. subTitleText and titleText come from tv_sub_title and tv_title.
   */
  @NonNull
  public final RadiusImageView itemImage;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  private AdapterCommonGridItemBinding(@NonNull XUIAlphaLinearLayout rootView,
      @NonNull XUIAlphaLinearLayout itemLayout, @NonNull RadiusImageView itemImage,
      @NonNull TextView subTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.itemImage = itemImage;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public XUIAlphaLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommonGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommonGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params and the item is not added to
    // it. With true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.adapter_common_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommonGridItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its resource id left in `id`.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of the wrong class throws ClassCastException
      // before the missing-id checks are reached.
      XUIAlphaLinearLayout itemLayout = (XUIAlphaLinearLayout) rootView;

      // riv_item is checked first, then tv_sub_title, then tv_title. If both the image and the
      // title are missing, only riv_item is reported.
      id = R.id.riv_item;
      RadiusImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitleText = rootView.findViewById(id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new AdapterCommonGridItemBinding((XUIAlphaLinearLayout) rootView, itemLayout,
          itemImage, subTitleText, titleText);
    }
    // getResourceName expands the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
