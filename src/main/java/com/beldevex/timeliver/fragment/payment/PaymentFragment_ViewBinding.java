/*
 * Connects PaymentFragment to its layout by assigning the title bar and price list fields. Clicks
 * on both protocol views go through debouncing listeners to viewOnClick, which receives the
 * clicked view. unbind clears the fields and both listeners once; calling it again throws
 * IllegalStateException.
 */
package com.beldevex.timeliver.fragment.payment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.view.HorizontalListView;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class PaymentFragment_ViewBinding implements Unbinder {
  private PaymentFragment target;

  private View vipProtocolApp;

  private View vipProtocolView;

  @UiThread
  public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.price_list_view, "field 'listView'", HorizontalListView.class);
    // The protocol views are bound only for clicks and have no fragment fields, so they are kept
    // here for unbind to detach.
    view = Utils.findRequiredView(source, R.id.vip_protocol_app, "method 'viewOnClick'");
    vipProtocolApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view, although viewOnClick treats both ids the same way.
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_protocol_view, "method 'viewOnClick'");
    vipProtocolView = view;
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
    PaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.listView = null;

    vipProtocolApp.setOnClickListener(null);
    vipProtocolApp = null;
    vipProtocolView.setOnClickListener(null);
    vipProtocolView = null;
  }
}
