/*
 * Holds the views of the fragment_contact_us layout, a LinearLayout root with two RelativeLayout
 * and LinearLayout pairs and a TitleBar, so callers can reach them without searching the tree.
 * Both inflate overloads finish in bind, which looks up the five ids in order and only then builds
 * the binding. A missing id aborts with a NullPointerException that names that id in
 * package:type/entry form.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * contactByQqLayout and joinQqGroupLayout are RelativeLayouts while their Right partners are
   * LinearLayouts; if a view's type changes in the layout, the field type here must change too, or
   * findViewById throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout contactByQqLayout;

  @NonNull
  public final LinearLayout contactByQqRight;

  @NonNull
  public final RelativeLayout joinQqGroupLayout;

  @NonNull
  public final LinearLayout joinQqGroupRight;

  @NonNull
  public final TitleBar titleBar;

  private FragmentContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contactByQqLayout, @NonNull LinearLayout contactByQqRight,
      @NonNull RelativeLayout joinQqGroupLayout, @NonNull LinearLayout joinQqGroupRight,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.contactByQqLayout = contactByQqLayout;
    this.contactByQqRight = contactByQqRight;
    this.joinQqGroupLayout = joinQqGroupLayout;
    this.joinQqGroupRight = joinQqGroupRight;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent and does not attach, so the root gets no LayoutParams until it is
    // added to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw, with id still set to
    // the id that failed.
    missingId: {
      id = R.id.contact_by_qq_layout;
      RelativeLayout contactByQqLayout = rootView.findViewById(id);
      if (contactByQqLayout == null) {
        break missingId;
      }

      id = R.id.contact_by_qq_right;
      LinearLayout contactByQqRight = rootView.findViewById(id);
      if (contactByQqRight == null) {
        break missingId;
      }

      id = R.id.join_qq_group_layout;
      RelativeLayout joinQqGroupLayout = rootView.findViewById(id);
      if (joinQqGroupLayout == null) {
        break missingId;
      }

      id = R.id.join_qq_group_right;
      LinearLayout joinQqGroupRight = rootView.findViewById(id);
      if (joinQqGroupRight == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; binding a view of another type throws
      // ClassCastException.
      return new FragmentContactUsBinding((LinearLayout) rootView, contactByQqLayout,
          contactByQqRight, joinQqGroupLayout, joinQqGroupRight, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
