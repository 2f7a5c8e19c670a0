/*
 * Wraps the fragment_diary_preview layout and exposes its diary_view child as a typed FrameLayout
 * next to the LinearLayout root. Either inflate builds a new tree and hands it to bind, or a
 * caller passes an existing tree to bind directly. bind looks the child up once and throws, naming
 * the resource, if it is absent.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;

public final class FragmentDiaryPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout diaryView;

  private FragmentDiaryPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout diaryView) {
    this.rootView = rootView;
    this.diaryView = diaryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching. The add below runs only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_diary_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryPreviewBinding bind(@NonNull View rootView) {
    // id holds the view that was not found, for the error message.
    int id;
    missingId: {
      FrameLayout diaryView = (FrameLayout) rootView.findViewById(R.id.diary_view);
      if (diaryView == null) {
        id = R.id.diary_view;
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout, else ClassCastException.
      return new FragmentDiaryPreviewBinding((LinearLayout) rootView, diaryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
