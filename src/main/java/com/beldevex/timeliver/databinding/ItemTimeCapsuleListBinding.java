/*
 * Binds a time capsule list item, an XUIFrameLayout root exposed as both root and frame, to two
 * image views and two text views. inflate builds the layout without attaching it, adds it to the
 * parent on request, and calls bind. bind casts the root, then finds the four children in a fixed
 * order. A missing child makes it throw with that child's resource name.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class ItemTimeCapsuleListBinding implements ViewBinding {
  @NonNull
  private final XUIFrameLayout root;

  /**
   * Same instance as root, because bind takes both from rootView.
   */
  @NonNull
  public final XUIFrameLayout frame;

  @NonNull
  public final ImageView openFlagImage;

  @NonNull
  public final TextView openFlagText;

  @NonNull
  public final ImageView postStatusImage;

  @NonNull
  public final TextView toDateText;

  private ItemTimeCapsuleListBinding(@NonNull XUIFrameLayout root, @NonNull XUIFrameLayout frame,
      @NonNull ImageView openFlagImage, @NonNull TextView openFlagText,
      @NonNull ImageView postStatusImage, @NonNull TextView toDateText) {
    this.root = root;
    this.frame = frame;
    this.openFlagImage = openFlagImage;
    this.openFlagText = openFlagText;
    this.postStatusImage = postStatusImage;
    this.toDateText = toDateText;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTimeCapsuleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeCapsuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_time_capsule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeCapsuleListBinding bind(@NonNull View rootView) {
    // Cast up front, so a non-XUIFrameLayout root fails here before any child lookup.
    XUIFrameLayout frame = (XUIFrameLayout) rootView;

    int id;
    missingId: {
      // Field names differ from the ids: open_flag_img, post_status and to_date feed
      // openFlagImage, postStatusImage and toDateText.
      id = R.id.open_flag_img;
      ImageView openFlagImage = rootView.findViewById(id);
      if (openFlagImage == null) {
        break missingId;
      }

      id = R.id.open_flag_text;
      TextView openFlagText = rootView.findViewById(id);
      if (openFlagText == null) {
        break missingId;
      }

      id = R.id.post_status;
      ImageView postStatusImage = rootView.findViewById(id);
      if (postStatusImage == null) {
        break missingId;
      }

      id = R.id.to_date;
      TextView toDateText = rootView.findViewById(id);
      if (toDateText == null) {
        break missingId;
      }

      return new ItemTimeCapsuleListBinding((XUIFrameLayout) rootView, frame, openFlagImage,
          openFlagText, postStatusImage, toDateText);
    }
    // For example, if only to_date is absent, the first three lookups succeed, id is left holding
    // to_date's id, and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
