/*
 * Binds the three views NotesMainFragment declares with @BindView by id from the inflated source
 * view, and clears them again on unbind.
 */
package com.beldevex.timeliver.fragment.notes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class NotesMainFragment_ViewBinding implements Unbinder {
  private NotesMainFragment target;

  @UiThread
  public NotesMainFragment_ViewBinding(NotesMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view has a different class, so
    // source must hold all three.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notes_entity_list_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statefulLayout = Utils.findRequiredViewAsType(source, R.id.notes_stateful_layout, "field 'statefulLayout'", StatefulLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotesMainFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.statefulLayout = null;
  }
}
