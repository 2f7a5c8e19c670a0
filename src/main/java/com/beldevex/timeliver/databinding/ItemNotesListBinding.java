/*
 * Wraps a notes-list row: an XUIFrameLayout root holding a LinearLayout, an ImageView and three
 * TextViews. The inflate overloads build the view tree and all lead to bind, which resolves the
 * five children by ID once; the instance is created only when every lookup succeeds, and otherwise
 * the first missing ID is reported in a NullPointerException.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class ItemNotesListBinding implements ViewBinding {
  @NonNull
  private final XUIFrameLayout root;

  @NonNull
  public final LinearLayout itemListRight;

  @NonNull
  public final ImageView notesLockFlag;

  @NonNull
  public final TextView notesTime;

  @NonNull
  public final TextView notesTitle;

  @NonNull
  public final TextView notesType;

  /**
   * Private so the only route in is bind, which guarantees the five views are non-null.
   */
  private ItemNotesListBinding(@NonNull XUIFrameLayout root,
      @NonNull LinearLayout itemListRight, @NonNull ImageView notesLockFlag,
      @NonNull TextView notesTime, @NonNull TextView notesTitle, @NonNull TextView notesType) {
    this.root = root;
    this.itemListRight = itemListRight;
    this.notesLockFlag = notesLockFlag;
    this.notesTime = notesTime;
    this.notesTitle = notesTitle;
    this.notesType = notesType;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNotesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false; the row is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the row root itself, which bind needs to cast; true
    // would have returned the parent.
    View root = inflater.inflate(R.layout.item_notes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_list_right;
      LinearLayout itemListRight = rootView.findViewById(id);
      if (itemListRight == null) {
        break missingId;
      }

      id = R.id.notes_lock_flag;
      // Assigning to ImageView makes the generic findViewById cast its result, so a view of
      // another type under this ID throws ClassCastException instead of returning null.
      ImageView notesLockFlag = rootView.findViewById(id);
      if (notesLockFlag == null) {
        break missingId;
      }

      id = R.id.notes_time;
      TextView notesTime = rootView.findViewById(id);
      if (notesTime == null) {
        break missingId;
      }

      id = R.id.notes_title;
      TextView notesTitle = rootView.findViewById(id);
      if (notesTitle == null) {
        break missingId;
      }

      id = R.id.notes_type;
      TextView notesType = rootView.findViewById(id);
      if (notesType == null) {
        break missingId;
      }

      return new ItemNotesListBinding((XUIFrameLayout) rootView, itemListRight, notesLockFlag,
          notesTime, notesTitle, notesType);
    }
    // Order decides the message: if notes_time and notes_type are both missing, only notes_time is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
