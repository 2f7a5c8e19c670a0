/*
 * Connects LedgerEditFragment's fields and toolbar clicks to views in the inflated layout, and
 * undoes that on unbind. The constructor looks up the tab strip, the pager and both toolbar views,
 * and fails if any of them is absent. It routes both clicks to the single viewOnClick method.
 * unbind clears the same fields and listeners, and it may run only once for each binding.
 */
package com.beldevex.timeliver.fragment.ledger.edit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.beldevex.timeliver.R;

public class LedgerEditFragment_ViewBinding implements Unbinder {
  private LedgerEditFragment target;

  /**
   * Held only so that unbind can detach the click listener and drop the reference.
   */
  private View toolbarBackView;

  private View toolbarActionView;

  @UiThread
  public LedgerEditFragment_ViewBinding(final LedgerEditFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'viewOnClick'");
    toolbarBackView = view;
    // Both buttons reach viewOnClick through a debouncing listener, and viewOnClick tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_action, "method 'viewOnClick'");
    toolbarActionView = view;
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
    LedgerEditFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarActionView.setOnClickListener(null);
    toolbarActionView = null;
  }
}
