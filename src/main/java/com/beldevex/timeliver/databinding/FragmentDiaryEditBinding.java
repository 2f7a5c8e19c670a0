/*
 * Holds nine child views of the fragment_diary_edit layout under a LinearLayout root: two
 * EditTexts, two LinearLayouts, two TextViews, two AppCompatImageViews and a TitleBar. The flow
 * runs from inflate to bind to the private constructor. bind checks each id in a fixed order and
 * returns a binding only when every view has been found. If a view is missing, bind stops at it
 * and throws a NullPointerException naming that id.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class FragmentDiaryEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * diaryContent and diaryTitleInput are both EditTexts and could be swapped in the constructor
   * call without a compile error.
   */
  @NonNull
  public final EditText diaryContent;

  @NonNull
  public final LinearLayout diaryDatePicker;

  @NonNull
  public final TextView diaryEditDate;

  @NonNull
  public final AppCompatImageView diaryEditMood;

  @NonNull
  public final LinearLayout diaryEditRight;

  @NonNull
  public final AppCompatImageView diaryEditWeather;

  @NonNull
  public final TextView diaryEditWeek;

  /**
   * Found under R.id.diary_title, the same id name that FragmentDiaryBinding binds as a plain
   * TextView; here the view must be an EditText.
   */
  @NonNull
  public final EditText diaryTitleInput;

  @NonNull
  public final TitleBar titleBar;

  private FragmentDiaryEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText diaryContent, @NonNull LinearLayout diaryDatePicker,
      @NonNull TextView diaryEditDate, @NonNull AppCompatImageView diaryEditMood,
      @NonNull LinearLayout diaryEditRight, @NonNull AppCompatImageView diaryEditWeather,
      @NonNull TextView diaryEditWeek, @NonNull EditText diaryTitleInput,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.diaryContent = diaryContent;
    this.diaryDatePicker = diaryDatePicker;
    this.diaryEditDate = diaryEditDate;
    this.diaryEditMood = diaryEditMood;
    this.diaryEditRight = diaryEditRight;
    this.diaryEditWeather = diaryEditWeather;
    this.diaryEditWeek = diaryEditWeek;
    this.diaryTitleInput = diaryTitleInput;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams here; attaching is done by addView, so the method always
    // returns the layout root.
    View root = inflater.inflate(R.layout.fragment_diary_edit, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.diary_content;
      EditText diaryContent = rootView.findViewById(id);
      if (diaryContent == null) {
        break missingId;
      }

      id = R.id.diary_date_picker;
      LinearLayout diaryDatePicker = rootView.findViewById(id);
      if (diaryDatePicker == null) {
        break missingId;
      }

      id = R.id.diary_edit_date;
      TextView diaryEditDate = rootView.findViewById(id);
      if (diaryEditDate == null) {
        break missingId;
      }

      id = R.id.diary_edit_mood;
      AppCompatImageView diaryEditMood = rootView.findViewById(id);
      if (diaryEditMood == null) {
        break missingId;
      }

      id = R.id.diary_edit_right;
      LinearLayout diaryEditRight = rootView.findViewById(id);
      if (diaryEditRight == null) {
        break missingId;
      }

      id = R.id.diary_edit_weather;
      AppCompatImageView diaryEditWeather = rootView.findViewById(id);
      if (diaryEditWeather == null) {
        break missingId;
      }

      id = R.id.diary_edit_week;
      TextView diaryEditWeek = rootView.findViewById(id);
      if (diaryEditWeek == null) {
        break missingId;
      }

      id = R.id.diary_title;
      // findViewById casts on assignment, so a plain TextView under diary_title in this layout
      // would throw ClassCastException rather than reach the missing-id path.
      EditText diaryTitleInput = rootView.findViewById(id);
      if (diaryTitleInput == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new FragmentDiaryEditBinding((LinearLayout) rootView, diaryContent, diaryDatePicker,
          diaryEditDate, diaryEditMood, diaryEditRight, diaryEditWeather, diaryEditWeek,
          diaryTitleInput, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if diary_edit_mood is missing, the lookups for diary_content through
    // diary_edit_date succeed, id is left at diary_edit_mood, and its resource name becomes the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
