/*
 * Holds the views of the fragment_community_edit layout in final fields: a SegmentTabLayout, a
 * LinearLayout, a MultiLineEditText, a RecyclerView and a TitleBar, all under a LinearLayout root.
 * Both inflate overloads end in bind, which checks the five ids in a fixed order and builds the
 * binding only once all of them are found. The first id that finds nothing stops the search, so
 * later ids are not checked, and bind throws a NullPointerException carrying that id's resource
 * name.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

public final class FragmentCommunityEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.community_privacy, so the field name differs from the layout id.
   */
  @NonNull
  public final SegmentTabLayout privacyTabs;

  @NonNull
  public final LinearLayout stateRight;

  /**
   * Filled from R.id.edit_community.
   */
  @NonNull
  public final MultiLineEditText communityEdit;

  @NonNull
  public final RecyclerView nineGridRecycler;

  @NonNull
  public final TitleBar titleBar;

  private FragmentCommunityEditBinding(@NonNull LinearLayout rootView,
      @NonNull SegmentTabLayout privacyTabs, @NonNull LinearLayout stateRight,
      @NonNull MultiLineEditText communityEdit, @NonNull RecyclerView nineGridRecycler,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.privacyTabs = privacyTabs;
    this.stateRight = stateRight;
    this.communityEdit = communityEdit;
    this.nineGridRecycler = nineGridRecycler;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lends LayoutParams here; attaching is left to the addView call below, so
    // the returned view is always the layout root.
    View root = inflater.inflate(R.layout.fragment_community_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.community_privacy;
      // findViewById casts to the declared type, so a view with this id that is not a
      // SegmentTabLayout throws ClassCastException instead of reaching the missing-id path.
      SegmentTabLayout privacyTabs = rootView.findViewById(id);
      if (privacyTabs == null) {
        break missingId;
      }

      id = R.id.community_state_right;
      LinearLayout stateRight = rootView.findViewById(id);
      if (stateRight == null) {
        break missingId;
      }

      id = R.id.edit_community;
      MultiLineEditText communityEdit = rootView.findViewById(id);
      if (communityEdit == null) {
        break missingId;
      }

      id = R.id.nine_grid_recycler;
      RecyclerView nineGridRecycler = rootView.findViewById(id);
      if (nineGridRecycler == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new FragmentCommunityEditBinding((LinearLayout) rootView, privacyTabs, stateRight,
          communityEdit, nineGridRecycler, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
