/*
 * Gives typed access to the views of the fragment_about layout: an XUIGroupListView and two
 * TextViews. inflate creates the layout and passes its root to bind, which resolves each child by
 * id before constructing the binding.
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
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XUIGroupListView aboutList;

  /**
   * Bound from R.id.tv_copyright, so the field name does not match the id it comes from.
   */
  @NonNull
  public final TextView copyrightText;

  /**
   * Bound from R.id.tv_version. FragmentAboutUsBinding's versionText uses a different id,
   * version_text.
   */
  @NonNull
  public final TextView versionText;

  /**
   * Private, so instances come only from bind once all three lookups succeed.
   */
  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull XUIGroupListView aboutList,
      @NonNull TextView copyrightText, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.aboutList = aboutList;
    this.copyrightText = copyrightText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the fragment_about root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is about_list, tv_copyright, tv_version. The first one that is absent decides the
    // id in the exception.
    missingId: {
      id = R.id.about_list;
      XUIGroupListView aboutList = rootView.findViewById(id);
      if (aboutList == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView copyrightText = rootView.findViewById(id);
      if (copyrightText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      return new FragmentAboutBinding((LinearLayout) rootView, aboutList, copyrightText,
          versionText);
    }
    // Example: with about_list present but tv_copyright absent, id ends at R.id.tv_copyright, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
