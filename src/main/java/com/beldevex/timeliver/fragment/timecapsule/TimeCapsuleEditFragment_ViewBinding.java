/*
 * Binds a TimeCapsuleEditFragment to its layout. The title bar, the target-date text and the
 * multi-line content editor go straight into fragment fields, and the date picker view forwards
 * its clicks to the fragment's viewOnClick. unbind nulls those three fields, detaches the picker's
 * listener and throws if called a second time.
 */
package com.beldevex.timeliver.fragment.timecapsule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

public class TimeCapsuleEditFragment_ViewBinding implements Unbinder {
  private TimeCapsuleEditFragment target;

  private View datePickerView;

  @UiThread
  public TimeCapsuleEditFragment_ViewBinding(final TimeCapsuleEditFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.f(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.toDateView = Utils.f(source, R.id.to_date, "field 'toDateView'", TextView.class);
    target.contentView = Utils.f(source, R.id.content, "field 'contentView'", MultiLineEditText.class);
    // Only the picker is made clickable here, and a layout without the date_picker id makes this
    // constructor throw.
    view = Utils.findRequiredView(source, R.id.date_picker, "method 'viewOnClick'");
    datePickerView = view;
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
    TimeCapsuleEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.toDateView = null;
    target.contentView = null;

    // Removing the listener drops the captured fragment reference held by the picker view.
    datePickerView.setOnClickListener(null);
    datePickerView = null;
  }
}
