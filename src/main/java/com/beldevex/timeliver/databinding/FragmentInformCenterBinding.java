/*
 * Binds the fragment_inform_center layout to four typed child views under a LinearLayout root: a
 * multi-line editor, a RecyclerView, a FlowTagLayout and a TitleBar. inflate builds the tree and
 * passes it to bind, which looks each child up in a fixed order and aborts at the first one
 * missing. The fields are final and filled once, so each binding mirrors the tree it was built
 * from.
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

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

public final class FragmentInformCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiLineEditText contentEditText;

  @NonNull
  public final RecyclerView nineGridRecycler;

  @NonNull
  public final FlowTagLayout reasonTagLayout;

  @NonNull
  public final TitleBar titleBar;

  private FragmentInformCenterBinding(@NonNull LinearLayout rootView,
      @NonNull MultiLineEditText contentEditText, @NonNull RecyclerView nineGridRecycler,
      @NonNull FlowTagLayout reasonTagLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.contentEditText = contentEditText;
    this.nineGridRecycler = nineGridRecycler;
    this.reasonTagLayout = reasonTagLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent;
    // attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_inform_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformCenterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming exactly the missing view;
    // if several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.inform_content;
      // The field name differs from the layout ID, inform_content. findViewById infers the target
      // type, so a view of another type under this ID throws ClassCastException instead of
      // returning null.
      MultiLineEditText contentEditText = rootView.findViewById(R.id.inform_content);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.inform_nine_grid_recycler;
      RecyclerView nineGridRecycler = rootView.findViewById(R.id.inform_nine_grid_recycler);
      if (nineGridRecycler == null) {
        break missingId;
      }

      id = R.id.informReason;
      FlowTagLayout reasonTagLayout = rootView.findViewById(R.id.informReason);
      if (reasonTagLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentInformCenterBinding((LinearLayout) rootView, contentEditText,
          nineGridRecycler, reasonTagLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
