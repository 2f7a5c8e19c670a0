/*
 * Wraps a record-list row: a RelativeLayout root with a LinearLayout, an ImageView and three
 * TextViews. The inflate overloads lead to bind, which finds each child by ID in order
 * item_list_right, length, record_time, state_img, title, and returns an instance only when all
 * five exist. The first missing ID is reported in a NullPointerException, so a returned instance
 * has no null fields.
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

public final class ItemRecordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout itemListRight;

  @NonNull
  public final TextView length;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final ImageView stateImg;

  @NonNull
  public final TextView title;

  /**
   * Private so bind is the sole caller, after each lookup has succeeded.
   */
  private ItemRecordListBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout itemListRight, @NonNull TextView length,
      @NonNull TextView recordTime, @NonNull ImageView stateImg, @NonNull TextView title) {
    this.root = root;
    this.itemListRight = itemListRight;
    this.length = length;
    this.recordTime = recordTime;
    this.stateImg = stateImg;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the row root; inflating with true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.item_record_list, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_list_right;
      LinearLayout itemListRight = rootView.findViewById(id);
      if (itemListRight == null) {
        break missingId;
      }

      id = R.id.length;
      TextView length = rootView.findViewById(id);
      if (length == null) {
        break missingId;
      }

      id = R.id.record_time;
      TextView recordTime = rootView.findViewById(id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.state_img;
      ImageView stateImg = rootView.findViewById(id);
      if (stateImg == null) {
        break missingId;
      }

      id = R.id.title;
      // findViewById searches the root and all descendants and returns the first match, so the
      // title view may sit at any depth.
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only a RelativeLayout root passes this cast; any other throws ClassCastException.
      return new ItemRecordListBinding((RelativeLayout) rootView, itemListRight, length,
          recordTime, stateImg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
