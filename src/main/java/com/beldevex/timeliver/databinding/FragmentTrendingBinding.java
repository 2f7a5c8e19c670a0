/*
 * Wraps the view tree from fragment_trending in a binding that holds only the LinearLayout root,
 * because no child views are looked up. inflate creates the tree and passes it to bind, which
 * checks the root and wraps it.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;

/**
 * A view binding class for the layout file {@code fragment_trending.xml}.
 */
public final class FragmentTrendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  private FragmentTrendingBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendingBinding bind(@NonNull View rootView) {
    // With no lookups to dereference rootView first, the cast below would let null through as a
    // binding with a null root; this check makes a null view fail at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentTrendingBinding((LinearLayout) rootView);
  }
}
