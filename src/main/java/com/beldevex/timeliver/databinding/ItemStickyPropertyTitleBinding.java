/*
 * Binds the sticky property title item, an XUIFrameLayout root holding two text views, so callers
 * can set both titles without lookups. inflate creates the layout and passes its root to bind.
 * bind looks up the two text views in order and either builds the binding or throws with the name
 * of the missing id.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class ItemStickyPropertyTitleBinding implements ViewBinding {
  @NonNull
  private final XUIFrameLayout root;

  @NonNull
  public final TextView propertyNumTitle;

  @NonNull
  public final TextView propertyTypeTitle;

  private ItemStickyPropertyTitleBinding(@NonNull XUIFrameLayout root,
      @NonNull TextView propertyNumTitle, @NonNull TextView propertyTypeTitle) {
    this.root = root;
    this.propertyNumTitle = propertyNumTitle;
    this.propertyTypeTitle = propertyTypeTitle;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStickyPropertyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickyPropertyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; it is attached through addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sticky_property_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickyPropertyTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is checked first, so if both text views are absent the error names
      // property_num_title.
      id = R.id.property_num_title;
      TextView propertyNumTitle = rootView.findViewById(id);
      if (propertyNumTitle == null) {
        break missingId;
      }

      id = R.id.property_type_title;
      TextView propertyTypeTitle = rootView.findViewById(id);
      if (propertyTypeTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new ItemStickyPropertyTitleBinding((XUIFrameLayout) rootView, propertyNumTitle,
          propertyTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
