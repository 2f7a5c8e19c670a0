/*
 * Wraps the include_head_view_banner layout, whose root is itself an XUI SimpleImageBanner. bind
 * does no child lookup, so the single public banner field and getRoot return the same view.
 * inflate inflates the layout without attaching, optionally adds it to the parent, and then calls
 * bind.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;

public final class IncludeHeadViewBannerBinding implements ViewBinding {
  @NonNull
  private final SimpleImageBanner rootView;

  @NonNull
  public final SimpleImageBanner banner;

  private IncludeHeadViewBannerBinding(@NonNull SimpleImageBanner rootView,
      @NonNull SimpleImageBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public SimpleImageBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeadViewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeadViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_head_view_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a SimpleImageBanner, otherwise the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static IncludeHeadViewBannerBinding bind(@NonNull View rootView) {
    // The explicit null check gives a clear NullPointerException message naming the parameter
    // before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SimpleImageBanner banner = (SimpleImageBanner) rootView;

    return new IncludeHeadViewBannerBinding((SimpleImageBanner) rootView, banner);
  }
}
