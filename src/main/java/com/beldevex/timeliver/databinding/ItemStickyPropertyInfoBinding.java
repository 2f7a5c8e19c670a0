/*
 * Binds the sticky property info item, whose XUIFrameLayout root is exposed as both root and
 * frame, to its toolbar, icon and three text views. inflate builds the layout without attaching
 * it, optionally adds it to the parent, and then calls bind. bind casts the root first, then looks
 * up the five children in a fixed order. It throws with the resource name of the first child it
 * cannot find.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class ItemStickyPropertyInfoBinding implements ViewBinding {
  @NonNull
  private final XUIFrameLayout root;

  /**
   * Same object as root, since bind fills both from the one rootView.
   */
  @NonNull
  public final XUIFrameLayout frame;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView propertyIcon;

  @NonNull
  public final TextView propertyName;

  @NonNull
  public final TextView propertyNum;

  @NonNull
  public final TextView propertyRemark;

  private ItemStickyPropertyInfoBinding(@NonNull XUIFrameLayout root, @NonNull XUIFrameLayout frame,
      @NonNull RelativeLayout toolbar, @NonNull ImageView propertyIcon,
      @NonNull TextView propertyName, @NonNull TextView propertyNum,
      @NonNull TextView propertyRemark) {
    this.root = root;
    this.frame = frame;
    this.toolbar = toolbar;
    this.propertyIcon = propertyIcon;
    this.propertyName = propertyName;
    this.propertyNum = propertyNum;
    this.propertyRemark = propertyRemark;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStickyPropertyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickyPropertyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the item root itself, not the parent;
    // addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sticky_property_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickyPropertyInfoBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // instead of the missing-view error.
    XUIFrameLayout frame = (XUIFrameLayout) rootView;

    int id;
    missingId: {
      // The toolbar field is looked up under the common_toolbar_complete id, not an id matching
      // its own name.
      id = R.id.common_toolbar_complete;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.property_icon;
      ImageView propertyIcon = rootView.findViewById(id);
      if (propertyIcon == null) {
        break missingId;
      }

      id = R.id.property_name;
      TextView propertyName = rootView.findViewById(id);
      if (propertyName == null) {
        break missingId;
      }

      id = R.id.property_num;
      TextView propertyNum = rootView.findViewById(id);
      if (propertyNum == null) {
        break missingId;
      }

      id = R.id.property_remark;
      TextView propertyRemark = rootView.findViewById(id);
      if (propertyRemark == null) {
        break missingId;
      }

      return new ItemStickyPropertyInfoBinding((XUIFrameLayout) rootView, frame, toolbar,
          propertyIcon, propertyName, propertyNum, propertyRemark);
    }
    // For example, if property_num is absent, property_icon and property_name are found, the break
    // leaves id holding property_num's id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
