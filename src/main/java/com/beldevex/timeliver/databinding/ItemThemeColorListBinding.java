/*
 * Binds a theme colour list item with a LinearLayout root to its XUIFrameLayout background and its
 * name text. inflate builds the layout and passes its root to bind. bind looks up both children by
 * id and throws with the resource name of the first one absent.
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

public final class ItemThemeColorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found under the theme_bac id, so it stays linked only while the layout keeps that id on an
   * XUIFrameLayout.
   */
  @NonNull
  public final XUIFrameLayout themeBackground;

  @NonNull
  public final TextView themeName;

  private ItemThemeColorListBinding(@NonNull LinearLayout root,
      @NonNull XUIFrameLayout themeBackground, @NonNull TextView themeName) {
    this.root = root;
    this.themeBackground = themeBackground;
    this.themeName = themeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemThemeColorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeColorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which bind expects;
    // attaching happens afterwards with addView.
    View root = inflater.inflate(R.layout.item_theme_color_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeColorListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the view with this id exists but is not an XUIFrameLayout, the assignment throws
      // ClassCastException rather than breaking out with the missing-id message.
      id = R.id.theme_bac;
      XUIFrameLayout themeBackground = rootView.findViewById(id);
      if (themeBackground == null) {
        break missingId;
      }

      id = R.id.theme_name;
      TextView themeName = rootView.findViewById(id);
      if (themeName == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after both children are confirmed present.
      return new ItemThemeColorListBinding((LinearLayout) rootView, themeBackground, themeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
