/*
 * Holds twelve child views of the fragment_diary layout under a FrameLayout root: a CalendarLayout
 * and a CalendarView, an XUIFrameLayout, three LinearLayouts, two AppCompatImageViews, a
 * FloatingActionMenu and three TextViews. inflate creates the tree and passes its root to bind.
 * bind resolves the twelve ids one after another and calls the private constructor only when every
 * lookup has succeeded. The fields are final and set once, so they keep pointing at the views
 * found at bind time. The first missing id ends the search, and bind throws a NullPointerException
 * whose message is that id's resource name.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.github.clans.fab.FloatingActionMenu;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class FragmentDiaryBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final XUIFrameLayout diaryContentLayout;

  /**
   * diaryEmptyLayout, diaryStatefulLayout and gotoTodayLayout are all LinearLayouts, so the
   * compiler cannot catch a mix-up between them in the constructor call.
   */
  @NonNull
  public final LinearLayout diaryEmptyLayout;

  @NonNull
  public final AppCompatImageView diaryMood;

  @NonNull
  public final LinearLayout diaryStatefulLayout;

  @NonNull
  public final TextView diaryTitle;

  @NonNull
  public final AppCompatImageView diaryWeather;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final LinearLayout gotoTodayLayout;

  @NonNull
  public final TextView yearMonthLunar;

  @NonNull
  public final TextView yearMonthSolar;

  private FragmentDiaryBinding(@NonNull FrameLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull XUIFrameLayout diaryContentLayout, @NonNull LinearLayout diaryEmptyLayout,
      @NonNull AppCompatImageView diaryMood, @NonNull LinearLayout diaryStatefulLayout,
      @NonNull TextView diaryTitle, @NonNull AppCompatImageView diaryWeather,
      @NonNull FloatingActionMenu fabMenu, @NonNull LinearLayout gotoTodayLayout,
      @NonNull TextView yearMonthLunar, @NonNull TextView yearMonthSolar) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.diaryContentLayout = diaryContentLayout;
    this.diaryEmptyLayout = diaryEmptyLayout;
    this.diaryMood = diaryMood;
    this.diaryStatefulLayout = diaryStatefulLayout;
    this.diaryTitle = diaryTitle;
    this.diaryWeather = diaryWeather;
    this.fabMenu = fabMenu;
    this.gotoTodayLayout = gotoTodayLayout;
    this.yearMonthLunar = yearMonthLunar;
    this.yearMonthSolar = yearMonthSolar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the root itself; addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.fragment_diary, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.calendarLayout;
      // calendarLayout is looked up before calendarView, so if both are missing the message names
      // calendarLayout.
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.diary_content_layout;
      XUIFrameLayout diaryContentLayout = rootView.findViewById(id);
      if (diaryContentLayout == null) {
        break missingId;
      }

      id = R.id.diary_empty_layout;
      LinearLayout diaryEmptyLayout = rootView.findViewById(id);
      if (diaryEmptyLayout == null) {
        break missingId;
      }

      id = R.id.diary_mood;
      AppCompatImageView diaryMood = rootView.findViewById(id);
      if (diaryMood == null) {
        break missingId;
      }

      id = R.id.diary_stateful_layout;
      LinearLayout diaryStatefulLayout = rootView.findViewById(id);
      if (diaryStatefulLayout == null) {
        break missingId;
      }

      id = R.id.diary_title;
      TextView diaryTitle = rootView.findViewById(id);
      if (diaryTitle == null) {
        break missingId;
      }

      id = R.id.diary_weather;
      AppCompatImageView diaryWeather = rootView.findViewById(id);
      if (diaryWeather == null) {
        break missingId;
      }

      // fab_menu is also the id name used in FragmentCommunityBinding; each search stays within
      // its own root, so the shared name does not mix the two layouts.
      id = R.id.fab_menu;
      FloatingActionMenu fabMenu = rootView.findViewById(id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.goto_today_layout;
      LinearLayout gotoTodayLayout = rootView.findViewById(id);
      if (gotoTodayLayout == null) {
        break missingId;
      }

      id = R.id.year_month_lunar;
      TextView yearMonthLunar = rootView.findViewById(id);
      if (yearMonthLunar == null) {
        break missingId;
      }

      id = R.id.year_month_solar;
      TextView yearMonthSolar = rootView.findViewById(id);
      if (yearMonthSolar == null) {
        break missingId;
      }

      // Thirteen arguments are passed in lookup order; several share a type, so the order must
      // follow the constructor's parameters exactly.
      return new FragmentDiaryBinding((FrameLayout) rootView, calendarLayout, calendarView,
          diaryContentLayout, diaryEmptyLayout, diaryMood, diaryStatefulLayout, diaryTitle,
          diaryWeather, fabMenu, gotoTodayLayout, yearMonthLunar, yearMonthSolar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, makes a layout that has lost a view fail at bind
    // rather than on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
