/*
 * Connects a MemorialDayFragment to its layout by filling eight view fields: a title bar, three
 * progress text views, a horizontal progress view, a recycler view, a stateful layout and a
 * refresh layout. No click handlers are bound here, so unbind only has to null those fields.
 * unbind also clears target, and that is what makes a second call fail. The constructor is meant
 * to run on the UI thread, after the source view has been inflated.
 */
package com.beldevex.timeliver.fragment.memorialday;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.view.ProgressHorizontalView;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class MemorialDayFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. After that, any further unbind call throws.
   */
  private MemorialDayFragment target;

  @UiThread
  public MemorialDayFragment_ViewBinding(MemorialDayFragment target, View source) {
    this.target = target;

    // Each lookup uses the id from the generated R class, and the quoted description identifies
    // the field if the lookup fails.
    target.titleBar = Utils.f(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.progress_year = Utils.f(source, R.id.progress_year, "field 'progress_year'", TextView.class);
    target.progress_ratio = Utils.f(source, R.id.progress_ratio, "field 'progress_ratio'", TextView.class);
    target.progress_days = Utils.f(source, R.id.progress_days, "field 'progress_days'", TextView.class);
    target.horizontalView = Utils.f(source, R.id.horizontal_progress, "field 'horizontalView'", ProgressHorizontalView.class);
    target.recyclerView = Utils.f(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.statefulLayout = Utils.f(source, R.id.stateful_layout, "field 'statefulLayout'", StatefulLayout.class);
    target.refreshLayout = Utils.f(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemorialDayFragment target = this.target;
    // This guard rejects repeated unbinding instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding on to views of a layout that has been
    // torn down.
    target.titleBar = null;
    target.progress_year = null;
    target.progress_ratio = null;
    target.progress_days = null;
    target.horizontalView = null;
    target.recyclerView = null;
    target.statefulLayout = null;
    target.refreshLayout = null;
  }
}
