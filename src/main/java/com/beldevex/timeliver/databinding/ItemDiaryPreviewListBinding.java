/*
 * Binds a diary preview item containing a toolbar, two container layouts, date and week text, mood
 * and weather icons and a content text under a LinearLayout root. inflate builds the item and
 * passes it to bind, which resolves the eight child views by id one after another. The binding is
 * constructed only if none is missing; the first absent id is reported through a
 * NullPointerException.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;

public final class ItemDiaryPreviewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout diaryDatePicker;

  @NonNull
  public final LinearLayout diaryEditRight;

  @NonNull
  public final TextView diaryPreviewContent;

  @NonNull
  public final TextView diaryPreviewDate;

  @NonNull
  public final AppCompatImageView diaryPreviewMood;

  @NonNull
  public final AppCompatImageView diaryPreviewWeather;

  @NonNull
  public final TextView diaryPreviewWeek;

  /**
   * Typed as the AppCompat Toolbar, so the layout's tool_bar view must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolBar;

  private ItemDiaryPreviewListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout diaryDatePicker, @NonNull LinearLayout diaryEditRight,
      @NonNull TextView diaryPreviewContent, @NonNull TextView diaryPreviewDate,
      @NonNull AppCompatImageView diaryPreviewMood, @NonNull AppCompatImageView diaryPreviewWeather,
      @NonNull TextView diaryPreviewWeek, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.diaryDatePicker = diaryDatePicker;
    this.diaryEditRight = diaryEditRight;
    this.diaryPreviewContent = diaryPreviewContent;
    this.diaryPreviewDate = diaryPreviewDate;
    this.diaryPreviewMood = diaryPreviewMood;
    this.diaryPreviewWeather = diaryPreviewWeather;
    this.diaryPreviewWeek = diaryPreviewWeek;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryPreviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryPreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.item_diary_preview_list, parent, false);
    // Only this branch touches parent, so a null parent is fine unless attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryPreviewListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      // Checks follow alphabetical id order; for example, if diary_preview_mood and tool_bar are
      // both absent, the break happens at diary_preview_mood and only that id is reported.
      id = R.id.diary_date_picker;
      LinearLayout diaryDatePicker = (LinearLayout) rootView.findViewById(id);
      if (diaryDatePicker == null) {
        break missingId;
      }

      id = R.id.diary_edit_right;
      LinearLayout diaryEditRight = (LinearLayout) rootView.findViewById(id);
      if (diaryEditRight == null) {
        break missingId;
      }

      id = R.id.diary_preview_content;
      TextView diaryPreviewContent = (TextView) rootView.findViewById(id);
      if (diaryPreviewContent == null) {
        break missingId;
      }

      id = R.id.diary_preview_date;
      TextView diaryPreviewDate = (TextView) rootView.findViewById(id);
      if (diaryPreviewDate == null) {
        break missingId;
      }

      id = R.id.diary_preview_mood;
      AppCompatImageView diaryPreviewMood = (AppCompatImageView) rootView.findViewById(id);
      if (diaryPreviewMood == null) {
        break missingId;
      }

      id = R.id.diary_preview_weather;
      AppCompatImageView diaryPreviewWeather = (AppCompatImageView) rootView.findViewById(id);
      if (diaryPreviewWeather == null) {
        break missingId;
      }

      id = R.id.diary_preview_week;
      TextView diaryPreviewWeek = (TextView) rootView.findViewById(id);
      if (diaryPreviewWeek == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // All eight lookups succeeded, but the root cast to LinearLayout can still throw
      // ClassCastException if the layout root is another type.
      return new ItemDiaryPreviewListBinding((LinearLayout) rootView, diaryDatePicker,
          diaryEditRight, diaryPreviewContent, diaryPreviewDate, diaryPreviewMood,
          diaryPreviewWeather, diaryPreviewWeek, toolBar);
    }
    // Only the break paths reach here, with id holding the failing lookup's value, so
    // getResourceName names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
