/*
 * Wraps the notes preview layout so that its root and three child views can be reached as typed,
 * final fields. Either inflate method builds the view tree and hands its root to bind. bind looks
 * up each required id in turn and either builds the binding or throws, naming the first id that
 * was not found. Callers reach the web view, the scroll view and the title bar through the fields,
 * and the whole layout through getRoot.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class FragmentNotesPreviewBinding implements ViewBinding {
  /**
   * Top of the inflated layout, returned by getRoot; bind casts the root to LinearLayout, so a
   * root of another type fails there with a ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView notesPreview;

  @NonNull
  public final NestedScrollView notesSave;

  @NonNull
  public final TitleBar titleBar;

  private FragmentNotesPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView notesPreview, @NonNull NestedScrollView notesSave,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.notesPreview = notesPreview;
    this.notesSave = notesSave;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's kind, but
    // attachToParent is forced to false so the call returns the layout's own root rather than the
    // parent; attaching, when asked for, is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_notes_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.notes_preview;
      WebView notesPreview = rootView.findViewById(id);
      if (notesPreview == null) {
        break missingId;
      }

      id = R.id.notes_save;
      NestedScrollView notesSave = rootView.findViewById(id);
      if (notesSave == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentNotesPreviewBinding((LinearLayout) rootView, notesPreview, notesSave,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps the rule that every field is non-null
    // once a binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
