/*
 * Holds typed references to the views of a layout rooted in a LinearLayout: a title bar, TextViews
 * for account, password, remark and type name, and an ImageView for the type image. The inflate
 * overloads load the layout and pass its root to bind. bind finds the six views by id in a fixed
 * order, stops at the first missing one with an exception, and otherwise gives them to the private
 * constructor. Callers then fill or read the views through the final fields.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class FragmentCodeBookPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView password;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView typeImg;

  @NonNull
  public final TextView typeName;

  /**
   * Private so that instances are made only by bind, once all six views have been found.
   */
  private FragmentCodeBookPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView account,
      @NonNull TextView password, @NonNull TextView remark, @NonNull TitleBar titleBar,
      @NonNull ImageView typeImg, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.account = account;
    this.password = password;
    this.remark = remark;
    this.titleBar = titleBar;
    this.typeImg = typeImg;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeBookPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeBookPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root rather than the parent; the parent
    // only supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_code_book_preview, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeBookPreviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // On a failed lookup, control leaves this block with id at that view. For example, if type_img
    // is absent, the first four views are found, id stays R.id.type_img, and its name goes into
    // the message.
    missingId: {
      id = R.id.account;
      TextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.password;
      TextView password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.type_img;
      // A view that has this id but is not an ImageView causes a ClassCastException at this
      // assignment rather than the missing-view exception.
      ImageView typeImg = rootView.findViewById(id);
      if (typeImg == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new FragmentCodeBookPreviewBinding((LinearLayout) rootView, account, password, remark,
          titleBar, typeImg, typeName);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
