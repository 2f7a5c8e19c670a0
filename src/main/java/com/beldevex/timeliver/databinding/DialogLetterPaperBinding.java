/*
 * Binds the dialog_letter_paper layout, whose root is a RelativeLayout holding two TextViews.
 * inflate creates the views and passes the root to bind, which looks up both children and throws
 * if either id is absent.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;

public final class DialogLetterPaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView fromDate;

  private DialogLetterPaperBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView fromDate) {
    this.rootView = rootView;
    this.content = content;
    this.fromDate = fromDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLetterPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLetterPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; the optional parent only supplies layout params.
    // addView follows when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_letter_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLetterPaperBinding bind(@NonNull View rootView) {
    int id;
    // Checks content first and then from_date; if both are missing, the error names content,
    // because id still holds that value at the break.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.from_date;
      TextView fromDate = rootView.findViewById(id);
      if (fromDate == null) {
        break missingId;
      }

      // Unlike the other dialogs here, this root must be a RelativeLayout for the cast to succeed.
      return new DialogLetterPaperBinding((RelativeLayout) rootView, content, fromDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
