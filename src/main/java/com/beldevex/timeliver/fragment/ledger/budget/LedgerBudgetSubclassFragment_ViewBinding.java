/*
 * Binds the budget subclass fragment's title bar and list from source by the title_bar and
 * recycler_view ids, and unbind() nulls both fields. Calling unbind() twice throws
 * IllegalStateException, because the first call clears target.
 */
package com.beldevex.timeliver.fragment.ledger.budget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class LedgerBudgetSubclassFragment_ViewBinding implements Unbinder {
  private LedgerBudgetSubclassFragment target;

  @UiThread
  public LedgerBudgetSubclassFragment_ViewBinding(LedgerBudgetSubclassFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.f(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The field is spelled recycleView, so fragment code must use that name rather than
    // recyclerView as in the budget fragment.
    target.recycleView = Utils.f(source, R.id.recycler_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerBudgetSubclassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recycleView = null;
  }
}
