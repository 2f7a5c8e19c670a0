/*
 * Gives direct references to the views of the dialog_date_picker_bottom_sheet layout: a title,
 * cancel and submit images, six wheel views from year down to second, and the time_picker layout.
 * An instance comes either from inflate, which builds the layout and hands the result to bind, or
 * from bind on a view tree the caller already has. bind looks up each view once, so later code
 * reads the public fields instead of searching the tree again. If any required id is absent, bind
 * throws a NullPointerException that names it.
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
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

public final class DialogDatePickerBottomSheetBinding implements ViewBinding {
  /**
   * Root of the layout; bind requires it to be a LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnSubmit;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  /**
   * Same object as rootView: bind fills this field by casting the root itself, not by looking up
   * an id.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * Filled from the view with id min, not minute.
   */
  @NonNull
  public final WheelView minute;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timePicker;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView year;

  /**
   * Private, so bind is the only caller, and it runs only after every lookup has succeeded; no
   * field can be null.
   */
  private DialogDatePickerBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCancel, @NonNull ImageView btnSubmit, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull LinearLayout layout, @NonNull WheelView minute,
      @NonNull WheelView month, @NonNull WheelView second, @NonNull LinearLayout timePicker,
      @NonNull TextView tvTitle, @NonNull WheelView year) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.day = day;
    this.hour = hour;
    this.layout = layout;
    this.minute = minute;
    this.month = month;
    this.second = second;
    this.timePicker = timePicker;
    this.tvTitle = tvTitle;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is built without layout params from a parent and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static DialogDatePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps one path for both
    // cases. A given parent still supplies the layout params for the root's layout attributes.
    View root = inflater.inflate(R.layout.dialog_date_picker_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block runs the lookups in a fixed order. The first lookup that returns null
    // breaks out with id still set to that view's id, which skips the remaining lookups and the
    // constructor. For example, if day is absent, id equals R.id.day when the block ends, and the
    // exception names that entry.
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      ImageView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      // Needs no lookup because the root is this view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.min;
      WheelView minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.time_picker;
      LinearLayout timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new DialogDatePickerBottomSheetBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          day, hour, layout, minute, month, second, timePicker, tvTitle, year);
    }
    // getResourceName returns the full package:type/entry name of the id, which makes the message
    // name the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
