/*
 * Binds the layout fragment_memorial_day_edit, exposing its LinearLayout root and nine
 * descendants: two EditText inputs, two SegmentTabLayout selectors, two TextView date labels, two
 * LinearLayout containers and a TitleBar. Callers either inflate through one of the inflate
 * overloads or call bind on an existing tree. Either way, bind must find all nine ids or no
 * instance is created.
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
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class FragmentMemorialDayEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final LinearLayout datePicker;

  @NonNull
  public final SegmentTabLayout dateType;

  @NonNull
  public final SegmentTabLayout lunarFlag;

  @NonNull
  public final TextView themeDateLunar;

  @NonNull
  public final TextView themeDateSolar;

  @NonNull
  public final EditText themeRemark;

  @NonNull
  public final EditText themeText;

  @NonNull
  public final TitleBar titleBar;

  private FragmentMemorialDayEditBinding(@NonNull LinearLayout root, @NonNull LinearLayout btnSave,
      @NonNull LinearLayout datePicker, @NonNull SegmentTabLayout dateType,
      @NonNull SegmentTabLayout lunarFlag, @NonNull TextView themeDateLunar,
      @NonNull TextView themeDateSolar, @NonNull EditText themeRemark, @NonNull EditText themeText,
      @NonNull TitleBar titleBar) {
    this.root = root;
    this.btnSave = btnSave;
    this.datePicker = datePicker;
    this.dateType = dateType;
    this.lunarFlag = lunarFlag;
    this.themeDateLunar = themeDateLunar;
    this.themeDateSolar = themeDateSolar;
    this.themeRemark = themeRemark;
    this.themeText = themeText;
    this.titleBar = titleBar;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower LinearLayout return type, so callers can use
   * layout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMemorialDayEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the XML root's layout_ attributes into layout
    // params; a container that later adds this root applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemorialDayEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so its return is always the inflated root; attaching
    // is done separately below when requested.
    View root = inflater.inflate(R.layout.fragment_memorial_day_edit, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemorialDayEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id still naming it.
    int id;
    // id is reassigned before every lookup, so at the break it holds exactly the id that failed,
    // e.g. R.id.lunar_flag when only that view is absent.
    missingId: {
      id = R.id.btn_save;
      LinearLayout btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.date_picker;
      LinearLayout datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.date_type;
      SegmentTabLayout dateType = rootView.findViewById(id);
      if (dateType == null) {
        break missingId;
      }

      id = R.id.lunar_flag;
      SegmentTabLayout lunarFlag = rootView.findViewById(id);
      if (lunarFlag == null) {
        break missingId;
      }

      id = R.id.theme_date_lunar;
      TextView themeDateLunar = rootView.findViewById(id);
      if (themeDateLunar == null) {
        break missingId;
      }

      id = R.id.theme_date_solar;
      TextView themeDateSolar = rootView.findViewById(id);
      if (themeDateSolar == null) {
        break missingId;
      }

      id = R.id.theme_remark;
      EditText themeRemark = rootView.findViewById(id);
      if (themeRemark == null) {
        break missingId;
      }

      id = R.id.theme_text;
      EditText themeText = rootView.findViewById(id);
      if (themeText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // All nine checks passed, so every reference handed to the constructor is non-null.
      return new FragmentMemorialDayEditBinding((LinearLayout) rootView, btnSave, datePicker,
          dateType, lunarFlag, themeDateLunar, themeDateSolar, themeRemark, themeText, titleBar);
    }
    // The message uses the resource name rather than the int, so a mismatch between this code and
    // the layout can be traced straight to the view's XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
