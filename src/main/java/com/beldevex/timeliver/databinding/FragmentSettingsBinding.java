/*
 * Wraps the view tree from fragment_settings and exposes six SuperTextView menu entries, for
 * account change, common, helper, logout, privacy and push, as typed final fields. inflate creates
 * the tree and passes its root to bind. bind finds the six entries by ID, stops at the first
 * absent one, and otherwise constructs the binding. Callers then read the fields and getRoot
 * without further lookups.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

/**
 * A view binding class for the layout file {@code fragment_settings.xml}.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final SuperTextView changeAccountMenu;

  @NonNull
  public final SuperTextView commonMenu;

  @NonNull
  public final SuperTextView helperMenu;

  @NonNull
  public final SuperTextView logoutMenu;

  @NonNull
  public final SuperTextView privacyMenu;

  @NonNull
  public final SuperTextView pushMenu;

  /**
   * Only bind calls this, after it has confirmed that none of the six menu views is null.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootLayout,
      @NonNull SuperTextView changeAccountMenu, @NonNull SuperTextView commonMenu,
      @NonNull SuperTextView helperMenu, @NonNull SuperTextView logoutMenu,
      @NonNull SuperTextView privacyMenu, @NonNull SuperTextView pushMenu) {
    this.rootLayout = rootLayout;
    this.changeAccountMenu = changeAccountMenu;
    this.commonMenu = commonMenu;
    this.helperMenu = helperMenu;
    this.logoutMenu = logoutMenu;
    this.privacyMenu = privacyMenu;
    this.pushMenu = pushMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true and then added with
    // addView, so a null parent combined with true throws there.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The checks follow the ID order menu_change_account, menu_common, menu_helper, menu_logout,
    // menu_privacy, menu_push; for example, a tree lacking menu_helper and menu_push reports
    // menu_helper.
    missingId: {
      id = R.id.menu_change_account;
      SuperTextView changeAccountMenu = rootView.findViewById(id);
      if (changeAccountMenu == null) {
        break missingId;
      }

      id = R.id.menu_common;
      SuperTextView commonMenu = rootView.findViewById(id);
      if (commonMenu == null) {
        break missingId;
      }

      id = R.id.menu_helper;
      SuperTextView helperMenu = rootView.findViewById(id);
      if (helperMenu == null) {
        break missingId;
      }

      id = R.id.menu_logout;
      SuperTextView logoutMenu = rootView.findViewById(id);
      if (logoutMenu == null) {
        break missingId;
      }

      id = R.id.menu_privacy;
      SuperTextView privacyMenu = rootView.findViewById(id);
      if (privacyMenu == null) {
        break missingId;
      }

      id = R.id.menu_push;
      SuperTextView pushMenu = rootView.findViewById(id);
      if (pushMenu == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, changeAccountMenu, commonMenu,
          helperMenu, logoutMenu, privacyMenu, pushMenu);
    }
    // Reached only through a break, when id holds the ID of the view just found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
