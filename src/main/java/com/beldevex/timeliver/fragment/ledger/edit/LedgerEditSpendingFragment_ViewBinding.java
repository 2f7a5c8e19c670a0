/*
 * Binds recycler_view from the inflated layout into LedgerEditSpendingFragment's recycleView
 * field, and clears that field again on unbind.
 */
package com.beldevex.timeliver.fragment.ledger.edit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;

public class LedgerEditSpendingFragment_ViewBinding implements Unbinder {
  private LedgerEditSpendingFragment target;

  @UiThread
  public LedgerEditSpendingFragment_ViewBinding(LedgerEditSpendingFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerEditSpendingFragment target = this.target;
    // A second unbind finds target already null, because the first call cleared it, and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
