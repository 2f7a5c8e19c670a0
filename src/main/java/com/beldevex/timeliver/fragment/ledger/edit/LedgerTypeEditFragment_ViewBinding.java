/*
 * Binds title_bar and recycler_view from the inflated layout into LedgerTypeEditFragment's
 * titleBar and recycleView fields, and clears both fields on unbind.
 */
package com.beldevex.timeliver.fragment.ledger.edit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class LedgerTypeEditFragment_ViewBinding implements Unbinder {
  private LedgerTypeEditFragment target;

  @UiThread
  public LedgerTypeEditFragment_ViewBinding(LedgerTypeEditFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycleView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerTypeEditFragment target = this.target;
    // unbind can succeed only once. It drops the target before clearing the fields, so a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recycleView = null;
  }
}
