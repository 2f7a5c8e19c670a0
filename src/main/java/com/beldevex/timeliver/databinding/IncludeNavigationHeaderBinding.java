/*
 * Binds the include_navigation_header layout, a LinearLayout root holding an avatar, a nickname
 * and a signature view. inflate inflates without attaching, adds the root to the parent only when
 * asked, and then passes it to bind. bind finds the three children in order and throws with the
 * resource name of the first missing one, so every field of a built binding is non-null.
 * headerLayout and getRoot refer to the same object.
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
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class IncludeNavigationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RadiusImageView navHeaderAvatar;

  @NonNull
  public final TextView navHeaderNickname;

  @NonNull
  public final TextView navHeaderSignature;

  private IncludeNavigationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull RadiusImageView navHeaderAvatar,
      @NonNull TextView navHeaderNickname, @NonNull TextView navHeaderSignature) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.navHeaderAvatar = navHeaderAvatar;
    this.navHeaderNickname = navHeaderNickname;
    this.navHeaderSignature = navHeaderSignature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_navigation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout containing nav_header_avatar,
   * nav_header_nickname and nav_header_signature.
   */
  @NonNull
  public static IncludeNavigationHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
    // even if all child ids are present.
    missingId: {
      // The root view itself is the header layout
      LinearLayout headerLayout = (LinearLayout) rootView;

      id = R.id.nav_header_avatar;
      RadiusImageView navHeaderAvatar = (RadiusImageView) rootView.findViewById(id);
      if (navHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.nav_header_nickname;
      TextView navHeaderNickname = (TextView) rootView.findViewById(id);
      if (navHeaderNickname == null) {
        break missingId;
      }

      id = R.id.nav_header_signature;
      TextView navHeaderSignature = (TextView) rootView.findViewById(id);
      if (navHeaderSignature == null) {
        break missingId;
      }

      // headerLayout and the cast root passed here are the same view, so callers can use either
      // field for the whole header.
      return new IncludeNavigationHeaderBinding((LinearLayout) rootView, headerLayout,
          navHeaderAvatar, navHeaderNickname, navHeaderSignature);
    }
    // Reached only through a break, with id left at the first lookup that returned null, for
    // example nav_header_nickname when the avatar was found but the nickname was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
