/*
 * Connects a RecordEditFragment to the views under a source view. The constructor fills eight of
 * the fragment's widget fields and wires the toolbar back and complete views to the fragment's
 * matching methods. It keeps those two views so their listeners can be removed later. Teardown in
 * a() may run only once after construction; a second call throws because target has already been
 * nulled.
 */
package com.beldevex.timeliver.fragment.record;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;

public class RecordEditFragment_ViewBinding implements Unbinder {
  private RecordEditFragment target;

  /**
   * Held only so a() can remove the back view's click listener and drop the reference.
   */
  private View backView;

  private View completeView;

  @UiThread
  public RecordEditFragment_ViewBinding(final RecordEditFragment target, View source) {
    this.target = target;

    View view;
    target.btnRecord = Utils.f(source, R.id.btn_record, "field 'btnRecord'", Button.class);
    target.btnRecord_ = Utils.f(source, R.id.btn_record_, "field 'btnRecord_'", Button.class);
    target.btnAction = Utils.f(source, R.id.btn_action, "field 'btnAction'", Button.class);
    target.btnAction_ = Utils.f(source, R.id.btn_action_, "field 'btnAction_'", Button.class);
    target.btnDelete = Utils.f(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    target.btnLock = Utils.f(source, R.id.btn_lock, "field 'btnLock'", ImageView.class);
    target.title = Utils.f(source, R.id.title, "field 'title'", TextView.class);
    target.textTime = Utils.f(source, R.id.text_time, "field 'textTime'", TextView.class);
    view = Utils.e(source, R.id.common_toolbar_back, "method 'common_toolbar_back'");
    backView = view;
    // A click on the back view is forwarded to the fragment's common_toolbar_back; the complete
    // view below is wired the same way to common_toolbar_complete.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        target.common_toolbar_back();
      }
    });
    view = Utils.e(source, R.id.common_toolbar_complete, "method 'common_toolbar_complete'");
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        target.common_toolbar_complete();
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    RecordEditFragment target = this.target;
    // The target field doubles as the bound flag: once it is nulled, a repeated call fails here
    // instead of touching a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRecord = null;
    target.btnRecord_ = null;
    target.btnAction = null;
    target.btnAction_ = null;
    target.btnDelete = null;
    target.btnLock = null;
    target.title = null;
    target.textTime = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous classes that capture the fragment.
    backView.setOnClickListener(null);
    backView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
