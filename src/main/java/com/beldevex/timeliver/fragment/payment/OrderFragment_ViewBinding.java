/*
 * Connects OrderFragment to its inflated layout: the constructor looks up each required view by
 * id, assigns it to the fragment's fields, and attaches debouncing click listeners that call
 * wechat_pay_scb and payBtn. The two clickable views are also kept here so unbind can remove their
 * listeners. unbind clears every field it set and marks the binding as used, so a second call
 * throws IllegalStateException.
 */
package com.beldevex.timeliver.fragment.payment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  private View wechatPayScbView;

  private View payBtnView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is absent or the view has the wrong type; the
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.wechat_pay_scb, "field 'wechatPayScb' and method 'wechat_pay_scb'");
    target.wechatPayScb = Utils.castView(view, R.id.wechat_pay_scb, "field 'wechatPayScb'", SmoothCheckBox.class);
    wechatPayScbView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wechat_pay_scb();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'payBtn'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", LinearLayout.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payBtn();
      }
    });
    target.vipName = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vipName'", TextView.class);
    target.vipPrice = Utils.findRequiredViewAsType(source, R.id.vip_price, "field 'vipPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.titleBar = null;
    target.wechatPayScb = null;
    target.payBtn = null;
    target.vipName = null;
    target.vipPrice = null;

    wechatPayScbView.setOnClickListener(null);
    wechatPayScbView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
