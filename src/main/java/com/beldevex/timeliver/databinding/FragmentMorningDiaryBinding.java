/*
 * Binds the layout fragment_morning_diary to its LinearLayout root and seven descendants: three
 * LinearLayouts, the diaryDate and diaryWeek TextViews, a RecyclerView and a TitleBar. bind
 * resolves them in field order and throws for the first id not found, and both inflate overloads
 * end in bind.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class FragmentMorningDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final LinearLayout datePicker;

  @NonNull
  public final TextView diaryDate;

  @NonNull
  public final TextView diaryWeek;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Argument order mirrors bind's lookup order; four parameters, root included, share the
   * LinearLayout type, so a swapped argument would still compile.
   */
  private FragmentMorningDiaryBinding(@NonNull LinearLayout root, @NonNull LinearLayout dataView,
      @NonNull LinearLayout datePicker, @NonNull TextView diaryDate, @NonNull TextView diaryWeek,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar) {
    this.root = root;
    this.dataView = dataView;
    this.datePicker = datePicker;
    this.diaryDate = diaryDate;
    this.diaryWeek = diaryWeek;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMorningDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the XML root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMorningDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking the inflater not to attach keeps its return value as the inflated root in every case.
    View root = inflater.inflate(R.layout.fragment_morning_diary, parent, false);
    if (attachToParent) {
      // parent must be non-null here; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMorningDiaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id still naming it.
    int id;
    missingId: {
      id = R.id.data_view;
      LinearLayout dataView = rootView.findViewById(id);
      if (dataView == null) {
        break missingId;
      }

      // R.id.date_picker is the same constant the memorial-day edit binding uses, but findViewById
      // searches only rootView and its descendants, so only this tree's view is found.
      id = R.id.date_picker;
      LinearLayout datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.diary_date;
      TextView diaryDate = rootView.findViewById(id);
      if (diaryDate == null) {
        break missingId;
      }

      id = R.id.diary_week;
      TextView diaryWeek = rootView.findViewById(id);
      if (diaryWeek == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; otherwise ClassCastException
      // is thrown.
      return new FragmentMorningDiaryBinding((LinearLayout) rootView, dataView, datePicker,
          diaryDate, diaryWeek, emptyLayout, recyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
