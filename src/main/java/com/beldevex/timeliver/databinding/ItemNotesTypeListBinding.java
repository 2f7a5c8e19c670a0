/*
 * Wraps a note-type list row, a LinearLayout root with a single TextView found once by bind.
 * Inflation always passes through bind, so any instance holds a non-null TextView; when the ID is
 * absent a NullPointerException names it instead.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;

public final class ItemNotesTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView notesTypeText;

  private ItemNotesTypeListBinding(@NonNull LinearLayout root,
      @NonNull TextView notesTypeText) {
    this.root = root;
    this.notesTypeText = notesTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNotesTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the row root that bind casts.
    View root = inflater.inflate(R.layout.item_notes_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesTypeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.notes_type_text;
      TextView notesTypeText = rootView.findViewById(id);
      if (notesTypeText == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException here.
      return new ItemNotesTypeListBinding((LinearLayout) rootView, notesTypeText);
    }
    // With one lookup, the name reported can only be notes_type_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
