/*
 * Holds typed references to the views of the account security layout: a root LinearLayout, a title
 * bar, and for each of account, password and phone a RelativeLayout row, a LinearLayout on its
 * right and a TextView. Callers either inflate the layout through one of the two inflate overloads
 * or wrap an already inflated tree with bind. Both inflate paths end in bind, which resolves every
 * view by id once and hands them to the private constructor. After that the fields are final, so
 * code reads the views from them instead of searching the tree again.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class FragmentAccountSecurityBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, as the top of the inflated tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout accountLayout;

  @NonNull
  public final LinearLayout accountRight;

  @NonNull
  public final TextView accountView;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final LinearLayout passwordRight;

  @NonNull
  public final TextView passwordView;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final LinearLayout phoneRight;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private so that instances come only from bind, after every view has been checked to be
   * non-null.
   */
  private FragmentAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout accountLayout, @NonNull LinearLayout accountRight,
      @NonNull TextView accountView, @NonNull RelativeLayout passwordLayout,
      @NonNull LinearLayout passwordRight, @NonNull TextView passwordView,
      @NonNull RelativeLayout phoneLayout, @NonNull LinearLayout phoneRight,
      @NonNull TextView phoneView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.accountRight = accountRight;
    this.accountView = accountView;
    this.passwordLayout = passwordLayout;
    this.passwordRight = passwordRight;
    this.passwordView = passwordView;
    this.phoneLayout = phoneLayout;
    this.phoneRight = phoneRight;
    this.phoneView = phoneView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the inflater creates no layout params for the root and nothing is
   * attached.
   */
  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root rather than the parent. The parent
    // only lets the inflater build layout params from the root's XML attributes, and attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.fragment_account_security, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout that lacks a view fails the same way as a
    // direct bind.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSecurityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A failed lookup breaks out of this labeled block past the constructor call, with id still
    // holding the id that was not found. For example, if phone_view is absent, the first eight
    // lookups succeed, id is left at R.id.phone_view, and the message names that resource.
    missingId: {
      id = R.id.account_layout;
      RelativeLayout accountLayout = rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.account_right;
      LinearLayout accountRight = rootView.findViewById(id);
      if (accountRight == null) {
        break missingId;
      }

      id = R.id.account_view;
      TextView accountView = rootView.findViewById(id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.password_layout;
      RelativeLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_right;
      LinearLayout passwordRight = rootView.findViewById(id);
      if (passwordRight == null) {
        break missingId;
      }

      // This id is written as passwordView, unlike the underscore style of its neighbours, so the
      // layout must declare exactly that name.
      id = R.id.passwordView;
      TextView passwordView = rootView.findViewById(id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      RelativeLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_right;
      LinearLayout phoneRight = rootView.findViewById(id);
      if (phoneRight == null) {
        break missingId;
      }

      id = R.id.phone_view;
      TextView phoneView = rootView.findViewById(id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentAccountSecurityBinding((LinearLayout) rootView, accountLayout,
          accountRight, accountView, passwordLayout, passwordRight, passwordView, phoneLayout,
          phoneRight, phoneView, titleBar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
