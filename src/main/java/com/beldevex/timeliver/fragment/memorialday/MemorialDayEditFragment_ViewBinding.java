/*
 * Connects a MemorialDayEditFragment to the views of its inflated layout. The constructor fills
 * four of the fragment's view fields from the source view and sends clicks on the date picker and
 * the save button to the fragment's one onViewClicked handler. unbind undoes both steps and can
 * succeed only once per binding. Both calls are meant for the UI thread.
 */
package com.beldevex.timeliver.fragment.memorialday;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class MemorialDayEditFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. unbind sets it to null, which marks the binding
   * as used up.
   */
  private MemorialDayEditFragment target;

  /**
   * Kept only so that unbind can detach the click listener it set.
   */
  private View datePickerView;

  private View saveButtonView;

  @UiThread
  public MemorialDayEditFragment_ViewBinding(final MemorialDayEditFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.f(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.theme_text = Utils.f(source, R.id.theme_text, "field 'theme_text'", EditText.class);
    target.theme_date = Utils.f(source, R.id.theme_date, "field 'theme_date'", TextView.class);
    target.theme_remark = Utils.f(source, R.id.theme_remark, "field 'theme_remark'", TextView.class);
    // The description string names the binding in the error raised when the layout has no view
    // with this id.
    view = Utils.findRequiredView(source, R.id.date_picker, "method 'onViewClicked'");
    datePickerView = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables it, so a quick
    // double tap on either view reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views share this handler, so it has to tell them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemorialDayEditFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.theme_text = null;
    target.theme_date = null;
    target.theme_remark = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the view tree
    // no longer keeps it reachable.
    datePickerView.setOnClickListener(null);
    datePickerView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
