/*
 * Wires the diary fragment's calendar, diary-card, empty-state and date and weather views into its
 * fields, then clears them again. The constructor finds each view in source by resource id with
 * Butter Knife's required-view lookup, which throws if the id is absent or the view is not of the
 * named class. unbind() nulls the same eight fields. The constructor must run before the fragment
 * reads those fields, and unbind() may run only once per binding.
 */
package com.beldevex.timeliver.fragment.diary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.beldevex.timeliver.R;

public class DiaryMainFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(); null afterwards, and that null is what marks the
   * binding as cleared.
   */
  private DiaryMainFragment target;

  @UiThread
  public DiaryMainFragment_ViewBinding(DiaryMainFragment target, View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    // con_diary and con_empty take the diary card and empty-state containers; the quoted string
    // names the field in the error message if the lookup fails.
    target.con_diary = Utils.findRequiredViewAsType(source, R.id.diary_entity, "field 'con_diary'", RelativeLayout.class);
    target.con_empty = Utils.findRequiredViewAsType(source, R.id.diary_empty_view, "field 'con_empty'", LinearLayout.class);
    target.diaryMonthDayText = Utils.findRequiredViewAsType(source, R.id.diary_month_day, "field 'diaryMonthDayText'", TextView.class);
    target.diaryYearText = Utils.findRequiredViewAsType(source, R.id.diary_year, "field 'diaryYearText'", TextView.class);
    target.diaryWeekText = Utils.findRequiredViewAsType(source, R.id.diary_week, "field 'diaryWeekText'", TextView.class);
    target.diaryWeatherImage = Utils.findRequiredViewAsType(source, R.id.diary_weather, "field 'diaryWeatherImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.calendarLayout = null;
    target.con_diary = null;
    target.con_empty = null;
    target.diaryMonthDayText = null;
    target.diaryYearText = null;
    target.diaryWeekText = null;
    target.diaryWeatherImage = null;
  }
}
