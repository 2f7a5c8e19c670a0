/*
 * Binds the dialog_morning_diary_detail layout: a LinearLayout root, two TextViews and an inner
 * LinearLayout. inflate builds the tree and calls bind, which looks up the three children in order
 * and throws on the first one missing.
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

public final class DialogMorningDiaryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView morningDiaryContent;

  @NonNull
  public final TextView morningDiaryTitle;

  @NonNull
  public final LinearLayout titleLayout;

  private DialogMorningDiaryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView morningDiaryContent, @NonNull TextView morningDiaryTitle,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.morningDiaryContent = morningDiaryContent;
    this.morningDiaryTitle = morningDiaryTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMorningDiaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMorningDiaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is left to the addView below so the
    // root is added at most once, and that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_morning_diary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMorningDiaryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id equal to the lookup that returned null, and the code after the block
    // turns that id into the error message.
    missingId: {
      id = R.id.morning_diary_content;
      TextView morningDiaryContent = rootView.findViewById(id);
      if (morningDiaryContent == null) {
        break missingId;
      }

      id = R.id.morning_diary_title;
      TextView morningDiaryTitle = rootView.findViewById(id);
      if (morningDiaryTitle == null) {
        break missingId;
      }

      // The field titleLayout is bound to the id title_layout_01, so when this view is absent, the
      // error names title_layout_01, not title_layout.
      id = R.id.title_layout_01;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different top-level type fails here with
      // ClassCastException.
      return new DialogMorningDiaryDetailBinding((LinearLayout) rootView, morningDiaryContent,
          morningDiaryTitle, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
