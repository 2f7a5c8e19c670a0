/*
 * Binds the dialog_date_picker layout: a LinearLayout root holding the calendar library's
 * CalendarLayout and CalendarView, two ImageViews and two TextViews. The inflate overloads inflate
 * the layout and pass it to bind. bind looks up all six views by id in a fixed order and returns a
 * binding only if none is missing. The first absent id is turned into its resource name and
 * thrown.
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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.beldevex.timeliver.R;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView gotoToday;

  @NonNull
  public final TextView lunarDate;

  @NonNull
  public final ImageView pickerOk;

  @NonNull
  public final TextView selectedDate;

  private DialogDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView gotoToday, @NonNull TextView lunarDate, @NonNull ImageView pickerOk,
      @NonNull TextView selectedDate) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.gotoToday = gotoToday;
    this.lunarDate = lunarDate;
    this.pickerOk = pickerOk;
    this.selectedDate = selectedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. addView below is called only when
    // attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      // findViewById searches the whole subtree under the root, so calendarView is found whether
      // or not it sits inside calendarLayout.
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.goto_today;
      ImageView gotoToday = rootView.findViewById(id);
      if (gotoToday == null) {
        break missingId;
      }

      id = R.id.lunar_date;
      TextView lunarDate = rootView.findViewById(id);
      if (lunarDate == null) {
        break missingId;
      }

      id = R.id.picker_ok;
      ImageView pickerOk = rootView.findViewById(id);
      if (pickerOk == null) {
        break missingId;
      }

      id = R.id.selected_date;
      TextView selectedDate = rootView.findViewById(id);
      if (selectedDate == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. The six views are passed in the
      // same order the constructor declares them.
      return new DialogDatePickerBinding((LinearLayout) rootView, calendarLayout, calendarView,
          gotoToday, lunarDate, pickerOk, selectedDate);
    }
    // If the four views before picker_ok are found and picker_ok is not, id is R.id.picker_ok and
    // selected_date is never checked. The message then ends in id/picker_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
