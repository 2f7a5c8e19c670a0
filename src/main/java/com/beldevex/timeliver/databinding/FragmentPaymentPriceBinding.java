/*
 * Binds the payment price layout, exposing a swipe-capable recycler view, a title bar and a linear
 * layout as typed fields beside the root. inflate builds the tree and hands the root to bind. bind
 * looks up each of the three ids in order and throws with the name of the first one missing;
 * otherwise it returns a binding whose fields stay fixed.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentPaymentPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout vipProtocolView;

  private FragmentPaymentPriceBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView recyclerView, @NonNull TitleBar titleBar,
      @NonNull LinearLayout vipProtocolView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.vipProtocolView = vipProtocolView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which is what bind
    // needs; passing parent still lets the root's layout attributes become params of the parent's
    // type.
    View root = inflater.inflate(R.layout.fragment_payment_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentPriceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // findViewById is generic, so the result is cast to SwipeRecyclerView on assignment; a view
      // of another class under recycler_view would throw ClassCastException here instead of being
      // reported as missing.
      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vip_protocol_view;
      LinearLayout vipProtocolView = rootView.findViewById(id);
      if (vipProtocolView == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the root is cast to LinearLayout, so the
      // layout's top element must be of that type.
      return new FragmentPaymentPriceBinding((LinearLayout) rootView, recyclerView, titleBar,
          vipProtocolView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
