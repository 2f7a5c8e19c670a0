/*
 * Binds DiaryEditFragment's title bar, date and week labels, mood and weather images and content
 * editor from a source view. Clicks on the mood, weather and date picker views are routed to the
 * single target.viewOnClick(View). Because every listener passes the clicked view along, the
 * fragment has to tell the three sources apart by that argument. The three clicked views are kept
 * so a() can detach their listeners after nulling the fragment's fields, and a() throws if called
 * twice.
 */
package com.beldevex.timeliver.fragment.diary;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class DiaryEditFragment_ViewBinding implements Unbinder {
  private DiaryEditFragment target;

  private View diaryEditMoodView;

  private View diaryEditWeatherView;

  private View diaryEditDatePickerView;

  @UiThread
  public DiaryEditFragment_ViewBinding(final DiaryEditFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.f(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.diary_edit_date = Utils.f(source, R.id.diary_edit_date, "field 'diary_edit_date'", TextView.class);
    target.diary_edit_week = Utils.f(source, R.id.diary_edit_week, "field 'diary_edit_week'", TextView.class);
    // Mood and weather are both a fragment field and a click source: the view returned by Utils.e
    // is passed through Utils.c with ImageView.class into the field, and the same view then
    // receives the listener.
    view = Utils.e(source, R.id.diary_edit_mood, "field 'diary_edit_mood' and method 'viewOnClick'");
    target.diary_edit_mood = Utils.c(view, R.id.diary_edit_mood, "field 'diary_edit_mood'", ImageView.class);
    diaryEditMoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.e(source, R.id.diary_edit_weather, "field 'diary_edit_weather' and method 'viewOnClick'");
    target.diary_edit_weather = Utils.c(view, R.id.diary_edit_weather, "field 'diary_edit_weather'", ImageView.class);
    diaryEditWeatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.viewOnClick(v);
      }
    });
    target.diaryContent = Utils.f(source, R.id.diary_content, "field 'diaryContent'", EditText.class);
    // The date picker only gets a click listener; no fragment field refers to it.
    view = Utils.e(source, R.id.diary_edit_date_picker, "method 'viewOnClick'");
    diaryEditDatePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.viewOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    DiaryEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.diary_edit_date = null;
    target.diary_edit_week = null;
    target.diary_edit_mood = null;
    target.diary_edit_weather = null;
    target.diaryContent = null;

    // Only the views that carry a listener are tracked here; the six plain fields were already
    // cleared above.
    diaryEditMoodView.setOnClickListener(null);
    diaryEditMoodView = null;
    diaryEditWeatherView.setOnClickListener(null);
    diaryEditWeatherView = null;
    diaryEditDatePickerView.setOnClickListener(null);
    diaryEditDatePickerView = null;
  }
}
