/*
 * Binds the layout fragment_notes to its LinearLayout root and six descendants, among them a
 * RecyclerView, a SmartRefreshLayout and an appcompat Toolbar. inflate hands the inflated tree to
 * bind, which checks the six ids in order and only then calls the private constructor.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldevex.timeliver.R;

public final class FragmentNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout notesTypePicker;

  @NonNull
  public final TextView notesTypeText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar titleBar;

  /**
   * Parameters follow bind's lookup order; root, emptyLayout and notesTypePicker share the
   * LinearLayout type, so their order is not checked by the compiler.
   */
  private FragmentNotesBinding(@NonNull LinearLayout root, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout notesTypePicker, @NonNull TextView notesTypeText,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull Toolbar titleBar) {
    this.root = root;
    this.emptyLayout = emptyLayout;
    this.notesTypePicker = notesTypePicker;
    this.notesTypeText = notesTypeText;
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
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so its result is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_notes, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or NullPointerException follows.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id still naming it.
    int id;
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.notes_type_picker;
      LinearLayout notesTypePicker = rootView.findViewById(id);
      if (notesTypePicker == null) {
        break missingId;
      }

      id = R.id.notes_type_text;
      TextView notesTypeText = rootView.findViewById(id);
      if (notesTypeText == null) {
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
      // The same R.id.title_bar is typed as TitleBar in other bindings; here a view of another
      // class under this id throws ClassCastException at this assignment instead of the
      // missing-view exception.
      Toolbar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentNotesBinding((LinearLayout) rootView, emptyLayout, notesTypePicker,
          notesTypeText, recyclerView, refreshLayout, titleBar);
    }
    // The name comes from the compiled R.id value, e.g. ending in id/notes_type_text when that
    // view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
