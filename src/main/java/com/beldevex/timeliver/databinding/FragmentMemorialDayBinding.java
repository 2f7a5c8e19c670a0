/*
 * Binds the layout fragment_memorial_day to typed references for its LinearLayout root and eight
 * descendant views. Either inflate overload builds the view tree and passes it to bind. bind looks
 * each view up by id in a fixed order, then either constructs the binding or throws for the first
 * id it cannot find. All references are final and set once, so an instance always points at the
 * tree it was bound from and needs no further lookups.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.widget.view.ProgressHorizontalView;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class FragmentMemorialDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ProgressHorizontalView horizontalProgress;

  @NonNull
  public final TextView progressDays;

  @NonNull
  public final TextView progressRatio;

  @NonNull
  public final TextView progressYear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected any
   * null view.
   */
  private FragmentMemorialDayBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout emptyLayout, @NonNull ProgressHorizontalView horizontalProgress,
      @NonNull TextView progressDays, @NonNull TextView progressRatio,
      @NonNull TextView progressYear, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar titleBar) {
    this.root = root;
    this.emptyLayout = emptyLayout;
    this.horizontalProgress = horizontalProgress;
    this.progressDays = progressDays;
    this.progressRatio = progressRatio;
    this.progressYear = progressYear;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMemorialDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemorialDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind needs; with true
    // the inflater would return the parent instead. A given parent still supplies the layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_memorial_day, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemorialDayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id still naming it.
    int id;
    // Because lookups run in this order, a layout missing both empty_layout and title_bar reports
    // only empty_layout.
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_progress;
      ProgressHorizontalView horizontalProgress = rootView.findViewById(id);
      if (horizontalProgress == null) {
        break missingId;
      }

      id = R.id.progress_days;
      TextView progressDays = rootView.findViewById(id);
      if (progressDays == null) {
        break missingId;
      }

      id = R.id.progress_ratio;
      TextView progressRatio = rootView.findViewById(id);
      if (progressRatio == null) {
        break missingId;
      }

      id = R.id.progress_year;
      TextView progressYear = rootView.findViewById(id);
      if (progressYear == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Cast without a check: a layout whose top element is not a LinearLayout fails here with
      // ClassCastException.
      return new FragmentMemorialDayBinding((LinearLayout) rootView, emptyLayout,
          horizontalProgress, progressDays, progressRatio, progressYear, recyclerView, refreshLayout,
          titleBar);
    }
    // Converts the int id into its package:type/entry name, so the message ends in something like
    // id/progress_days rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
