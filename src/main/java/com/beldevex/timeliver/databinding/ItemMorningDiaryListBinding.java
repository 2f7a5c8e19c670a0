/*
 * Wraps a morning-diary list row, an XUIFrameLayout root with two TextViews and a LinearLayout.
 * bind resolves the three IDs in order, content, title, title_layout, returning an instance once
 * all are found or throwing with the first missing name.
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
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class ItemMorningDiaryListBinding implements ViewBinding {
  @NonNull
  private final XUIFrameLayout root;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  private ItemMorningDiaryListBinding(@NonNull XUIFrameLayout root, @NonNull TextView content,
      @NonNull TextView title, @NonNull LinearLayout titleLayout) {
    this.root = root;
    this.content = content;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  /**
   * Typed as XUIFrameLayout so callers can use that layout's own methods without a cast.
   */
  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMorningDiaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMorningDiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed only so the inflater can apply its layout params; false keeps the
    // returned view the row root rather than the parent.
    View root = inflater.inflate(R.layout.item_morning_diary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMorningDiaryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      // findViewById searches the root and its descendants, so the view may sit at any depth in
      // the row.
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast assumes an XUIFrameLayout root; another root type throws ClassCastException.
      return new ItemMorningDiaryListBinding((XUIFrameLayout) rootView, content, title,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
