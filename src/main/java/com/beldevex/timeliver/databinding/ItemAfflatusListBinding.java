/*
 * Binds one row of the item_afflatus_list layout: an XUIFrameLayout root with a content TextView
 * and a status CheckBox. inflate inflates detached, attaches only when asked, and passes the root
 * to bind. bind finds content and then status, and throws naming the first id that is absent.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class ItemAfflatusListBinding implements ViewBinding {
  @NonNull
  private final XUIFrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final CheckBox status;

  private ItemAfflatusListBinding(@NonNull XUIFrameLayout rootView, @NonNull TextView content,
      @NonNull CheckBox status) {
    this.rootView = rootView;
    this.content = content;
    this.status = status;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAfflatusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAfflatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_afflatus_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be an XUIFrameLayout containing views with ids content and status,
   * of types TextView and CheckBox.
   */
  @NonNull
  public static ItemAfflatusListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.status;
      // Reached only when content was found, so a failure from here on always reports status.
      CheckBox status = (CheckBox) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The XUIFrameLayout cast is the last check, so a wrong root type surfaces as
      // ClassCastException only once both children exist.
      return new ItemAfflatusListBinding((XUIFrameLayout) rootView, content, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
