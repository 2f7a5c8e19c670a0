/*
 * Fills RecordMainFragment's four annotated view fields from the views under source at
 * construction, and unbind() clears them along with the target reference. Butter Knife's
 * findRequiredViewAsType throws when a required id is missing or has the wrong type, so binding
 * succeeds only against a layout holding all four views.
 */
package com.beldevex.timeliver.fragment.record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class RecordMainFragment_ViewBinding implements Unbinder {
  private RecordMainFragment target;

  @UiThread
  public RecordMainFragment_ViewBinding(RecordMainFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.record_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.diaryStatefulLayout = Utils.findRequiredViewAsType(source, R.id.record_stateful_layout, "field 'diaryStatefulLayout'", StatefulLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordMainFragment target = this.target;
    // A nulled target marks bindings already cleared, so a second unbind fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.diaryStatefulLayout = null;
    target.refreshLayout = null;
  }
}
