/*
 * Wraps an editable note-type row: a RelativeLayout root with two ImageViews, one TextView and a
 * LinearLayout. inflate produces the tree and bind looks up each child once, in the order
 * note_type_delete, note_type_edit, notes_type_text, operate_layout. A returned instance always
 * holds all four, since any failed lookup ends in a NullPointerException naming that ID.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;

public final class ItemNotesTypeEditListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView noteTypeDelete;

  @NonNull
  public final ImageView noteTypeEdit;

  @NonNull
  public final TextView notesTypeText;

  @NonNull
  public final LinearLayout operateLayout;

  private ItemNotesTypeEditListBinding(@NonNull RelativeLayout root,
      @NonNull ImageView noteTypeDelete, @NonNull ImageView noteTypeEdit,
      @NonNull TextView notesTypeText, @NonNull LinearLayout operateLayout) {
    this.root = root;
    this.noteTypeDelete = noteTypeDelete;
    this.noteTypeEdit = noteTypeEdit;
    this.notesTypeText = notesTypeText;
    this.operateLayout = operateLayout;
  }

  /**
   * Narrows ViewBinding's View return to RelativeLayout for callers that need its type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNotesTypeEditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesTypeEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root layout params from the parent
    // while returning the row root, not the parent.
    View root = inflater.inflate(R.layout.item_notes_type_edit_list, parent, false);
    if (attachToParent) {
      // Callers setting attachToParent true must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesTypeEditListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.note_type_delete;
      ImageView noteTypeDelete = rootView.findViewById(id);
      if (noteTypeDelete == null) {
        break missingId;
      }

      id = R.id.note_type_edit;
      ImageView noteTypeEdit = rootView.findViewById(id);
      if (noteTypeEdit == null) {
        break missingId;
      }

      id = R.id.notes_type_text;
      TextView notesTypeText = rootView.findViewById(id);
      if (notesTypeText == null) {
        break missingId;
      }

      id = R.id.operate_layout;
      LinearLayout operateLayout = rootView.findViewById(id);
      if (operateLayout == null) {
        break missingId;
      }

      // Only a RelativeLayout root passes this cast; another type throws ClassCastException.
      return new ItemNotesTypeEditListBinding((RelativeLayout) rootView, noteTypeDelete,
          noteTypeEdit, notesTypeText, operateLayout);
    }
    // getResourceName expands the int ID into its full package:id/name form, for example ending in
    // id/note_type_edit when that view is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
