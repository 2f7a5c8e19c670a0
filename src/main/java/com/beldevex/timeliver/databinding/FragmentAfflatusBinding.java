/*
 * Holds typed references to the views of a layout whose root is a FrameLayout containing an
 * empty-state LinearLayout, a floating action menu, a RecyclerView and a SmartRefreshLayout. Both
 * inflate overloads load the layout and pass its root to bind. bind finds each view by id, stops
 * at the first one absent and otherwise builds the binding through the private constructor. The
 * final fields then give callers the views directly, with no further lookups.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.clans.fab.FloatingActionMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldevex.timeliver.R;

public final class FragmentAfflatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private so that only bind, once all four lookups have succeeded, can create an instance.
   */
  private FragmentAfflatusBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull FloatingActionMenu fabMenu,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.fabMenu = fabMenu;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAfflatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAfflatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root. The parent only supplies layout
    // params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_afflatus, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAfflatusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The lookup order decides which id is reported when several are missing: empty_layout first,
    // refreshLayout last.
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.fab_menu;
      FloatingActionMenu fabMenu = rootView.findViewById(id);
      if (fabMenu == null) {
        break missingId;
      }

      // The ids here are recyclerView and refreshLayout in camel case, so the layout must use
      // those exact names.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentAfflatusBinding((FrameLayout) rootView, emptyLayout, fabMenu, recyclerView,
          refreshLayout);
    }
    // For example, with fab_menu absent, empty_layout is found, id stays R.id.fab_menu, and that
    // resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
