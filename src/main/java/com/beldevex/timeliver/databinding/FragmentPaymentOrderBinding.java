/*
 * Binds the payment order layout, exposing a title bar, two text views, three linear layouts and a
 * check box as typed fields next to the root. inflate builds the tree and passes its root to bind.
 * bind looks up the seven ids in the same order the fields are declared, stops at the first one
 * that is missing and throws with its resource name. If every lookup succeeds, bind returns a
 * binding holding all seven views, and its fields never change after that.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

public final class FragmentPaymentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout payBtn;

  @NonNull
  public final LinearLayout payForWechat;

  @NonNull
  public final LinearLayout payForWechatRight;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView vipName;

  @NonNull
  public final TextView vipPrice;

  @NonNull
  public final SmoothCheckBox wechatPayScb;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null before calling this.
   */
  private FragmentPaymentOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout payBtn,
      @NonNull LinearLayout payForWechat, @NonNull LinearLayout payForWechatRight,
      @NonNull TitleBar titleBar, @NonNull TextView vipName, @NonNull TextView vipPrice,
      @NonNull SmoothCheckBox wechatPayScb) {
    this.rootView = rootView;
    this.payBtn = payBtn;
    this.payForWechat = payForWechat;
    this.payForWechatRight = payForWechatRight;
    this.titleBar = titleBar;
    this.vipName = vipName;
    this.vipPrice = vipPrice;
    this.wechatPayScb = wechatPayScb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root unattached; the caller is expected to add getRoot() to
    // a container or hand it to a fragment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_order, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly;
    // the root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: if vip_name is absent, the lookups for pay_btn, pay_for_wechat,
    // pay_for_wechat_right and title_bar succeed and id is left at vip_name. The break then skips
    // the constructor, the message names vip_name, and vip_price and wechat_pay_scb are never
    // looked up.
    missingId: {
      id = R.id.pay_btn;
      LinearLayout payBtn = rootView.findViewById(id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.pay_for_wechat;
      LinearLayout payForWechat = rootView.findViewById(id);
      if (payForWechat == null) {
        break missingId;
      }

      id = R.id.pay_for_wechat_right;
      LinearLayout payForWechatRight = rootView.findViewById(id);
      if (payForWechatRight == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vip_name;
      TextView vipName = rootView.findViewById(id);
      if (vipName == null) {
        break missingId;
      }

      id = R.id.vip_price;
      TextView vipPrice = rootView.findViewById(id);
      if (vipPrice == null) {
        break missingId;
      }

      id = R.id.wechat_pay_scb;
      SmoothCheckBox wechatPayScb = rootView.findViewById(id);
      if (wechatPayScb == null) {
        break missingId;
      }

      return new FragmentPaymentOrderBinding((LinearLayout) rootView, payBtn, payForWechat,
          payForWechatRight, titleBar, vipName, vipPrice, wechatPayScb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the full resource name of the missing id, so the log shows
    // which entry of the layout is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
