/*
 * Wraps the view tree from fragment_time_capsule_edit and exposes a multi-line edit text, a linear
 * layout with ID date_picker, a title bar and a text view with ID to_date as typed final fields.
 * inflate builds the tree and hands its root to bind, which resolves these four views by ID,
 * throws at the first that is absent, and otherwise constructs the binding. After that the fields
 * are fixed and read directly by callers.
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
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

/**
 * A view binding class for the layout file {@code fragment_time_capsule_edit.xml}.
 */
public final class FragmentTimeCapsuleEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Found under the ID content, not content_edit_text; bind is where the two names are tied
   * together.
   */
  @NonNull
  public final MultiLineEditText contentEditText;

  @NonNull
  public final LinearLayout datePicker;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView toDateView;

  private FragmentTimeCapsuleEditBinding(@NonNull LinearLayout rootLayout,
      @NonNull MultiLineEditText contentEditText, @NonNull LinearLayout datePicker,
      @NonNull TitleBar titleBar, @NonNull TextView toDateView) {
    this.rootLayout = rootLayout;
    this.contentEditText = contentEditText;
    this.datePicker = datePicker;
    this.titleBar = titleBar;
    this.toDateView = toDateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentTimeCapsuleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeCapsuleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_time_capsule_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so if a view is missing, the
    // failure comes after addView has already added the root to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTimeCapsuleEditBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The lookups go content, date_picker, title_bar, to_date; the first absent view ends the
    // block.
    missingId: {
      id = R.id.content;
      MultiLineEditText contentEditText = rootView.findViewById(id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.date_picker;
      LinearLayout datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.to_date;
      TextView toDateView = rootView.findViewById(id);
      if (toDateView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragmentTimeCapsuleEditBinding((LinearLayout) rootView, contentEditText,
          datePicker, titleBar, toDateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
