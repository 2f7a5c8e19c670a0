/*
 * Wraps the activity_photo_view layout: a RelativeLayout root holding a ViewPager and a TextView
 * for an image count. Both inflate overloads delegate to bind. bind finds the two children by id
 * and returns the binding, or throws naming the first one missing.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.beldevex.timeliver.R;

public final class ActivityPhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the id mTvImageCount.
   */
  @NonNull
  public final TextView imageCountText;

  /**
   * Bound from viewpager, not view_pager as in the main layout, so changing the layout id must
   * keep this spelling.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityPhotoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imageCountText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imageCountText = imageCountText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its resource id left in `id`.
    int id;
    // mTvImageCount is checked before viewpager, so if both are absent the message names
    // mTvImageCount.
    missingId: {
      id = R.id.mTvImageCount;
      TextView imageCountText = rootView.findViewById(id);
      if (imageCountText == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivityPhotoViewBinding((RelativeLayout) rootView, imageCountText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
