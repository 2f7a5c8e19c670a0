/*
 * Connects MorningDiaryFragment to its inflated view: six views are looked up by id into the
 * fragment's fields, and the date picker gets a click listener that forwards to
 * target.viewOnClick. unbind undoes both and may run only once.
 */
package com.beldevex.timeliver.fragment.morningdiary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class MorningDiaryFragment_ViewBinding implements Unbinder {
  private MorningDiaryFragment target;

  /**
   * Kept only so unbind can remove the listener set below; the fragment has no field for this
   * view.
   */
  private View datePickerView;

  @UiThread
  public MorningDiaryFragment_ViewBinding(final MorningDiaryFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.f(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.dateView = Utils.f(source, R.id.diary_date, "field 'dateView'", TextView.class);
    target.weekView = Utils.f(source, R.id.diary_week, "field 'weekView'", TextView.class);
    target.recycleView = Utils.f(source, R.id.recycler_view, "field 'recycleView'", RecyclerView.class);
    target.dataView = Utils.f(source, R.id.data_view, "field 'dataView'", LinearLayout.class);
    target.emptyView = Utils.f(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    // findRequiredView throws if date_picker is absent from source, so the view must exist even
    // though no fragment field stores it.
    view = Utils.findRequiredView(source, R.id.date_picker, "method 'viewOnClick'");
    datePickerView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before doClick reaches
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MorningDiaryFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws here instead of touching
    // released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.dateView = null;
    target.weekView = null;
    target.recycleView = null;
    target.dataView = null;
    target.emptyView = null;

    datePickerView.setOnClickListener(null);
    datePickerView = null;
  }
}
