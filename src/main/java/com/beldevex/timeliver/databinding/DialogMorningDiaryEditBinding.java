/*
 * Binds the dialog_morning_diary_edit layout: a LinearLayout root with two ImageViews, a
 * MultiLineEditText and an EditText. inflate creates the views and calls bind, which resolves the
 * four children by id and returns a binding only if all are present.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

public final class DialogMorningDiaryEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final ImageView dialogCommit;

  @NonNull
  public final MultiLineEditText morningDiaryContent;

  @NonNull
  public final EditText morningDiaryTitle;

  private DialogMorningDiaryEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogCancel, @NonNull ImageView dialogCommit,
      @NonNull MultiLineEditText morningDiaryContent, @NonNull EditText morningDiaryTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogCommit = dialogCommit;
    this.morningDiaryContent = morningDiaryContent;
    this.morningDiaryTitle = morningDiaryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMorningDiaryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMorningDiaryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the parent only supplies layout params. When
    // attachToParent is true, addView below attaches it, and parent must then not be null.
    View root = inflater.inflate(R.layout.dialog_morning_diary_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMorningDiaryEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always carries the current lookup, so the throw after the block reports the first of
      // dialog_cancel, dialog_commit, morning_diary_content and morning_diary_title that is
      // missing.
      id = R.id.dialog_cancel;
      ImageView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_commit;
      ImageView dialogCommit = rootView.findViewById(id);
      if (dialogCommit == null) {
        break missingId;
      }

      id = R.id.morning_diary_content;
      // morning_diary_content here must be a MultiLineEditText, while the detail dialog binds the
      // same id as a TextView. A view of the wrong type under this id causes a ClassCastException
      // at this assignment, not the missing-view error.
      MultiLineEditText morningDiaryContent = rootView.findViewById(id);
      if (morningDiaryContent == null) {
        break missingId;
      }

      id = R.id.morning_diary_title;
      EditText morningDiaryTitle = rootView.findViewById(id);
      if (morningDiaryTitle == null) {
        break missingId;
      }

      // Succeeds only when the layout's root is a LinearLayout.
      return new DialogMorningDiaryEditBinding((LinearLayout) rootView, dialogCancel, dialogCommit,
          morningDiaryContent, morningDiaryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
