/*
 * Wraps the fragment_ledger_property layout: a LinearLayout root holding three TextViews, a
 * RecyclerView inside refresh and sticky-header containers, a RelativeLayout, an empty-state
 * layout, a title bar and an included header that gets its own ItemStickyPropertyTitleBinding.
 * inflate creates the tree and delegates to bind. bind resolves the ten children by id in a fixed
 * order and throws on the first one missing, so the holder is only built with every reference
 * found. The nested binding is made from a view inside this tree, so its references point into the
 * same hierarchy that getRoot() returns.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldevex.timeliver.R;
import com.xuexiang.xui.adapter.recyclerview.sticky.StickyHeadContainer;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class FragmentLedgerPropertyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout agentProperty;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Binding for the included header, built by passing the view with id item_sticky_property_title
   * to ItemStickyPropertyTitleBinding.bind.
   */
  @NonNull
  public final ItemStickyPropertyTitleBinding itemStickyPropertyTitle;

  @NonNull
  public final TextView liabilities;

  @NonNull
  public final TextView netAsset;

  @NonNull
  public final TextView property;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StickyHeadContainer stickyContainer;

  @NonNull
  public final TitleBar titleBar;

  private FragmentLedgerPropertyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout agentProperty, @NonNull LinearLayout emptyLayout,
      @NonNull ItemStickyPropertyTitleBinding itemStickyPropertyTitle, @NonNull TextView liabilities,
      @NonNull TextView netAsset, @NonNull TextView property, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StickyHeadContainer stickyContainer,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.agentProperty = agentProperty;
    this.emptyLayout = emptyLayout;
    this.itemStickyPropertyTitle = itemStickyPropertyTitle;
    this.liabilities = liabilities;
    this.netAsset = netAsset;
    this.property = property;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stickyContainer = stickyContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLedgerPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLedgerPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is the inflated layout root. bind therefore
    // searches the right tree, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ledger_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLedgerPropertyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.agent_property;
      RelativeLayout agentProperty = rootView.findViewById(id);
      if (agentProperty == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.item_sticky_property_title;
      // The include is fetched as a plain View because only its presence is checked here; its
      // inner children are resolved by the nested bind call.
      View itemStickyPropertyTitle = rootView.findViewById(id);
      if (itemStickyPropertyTitle == null) {
        break missingId;
      }
      // The nested bind runs before liabilities and the views after it are searched. Any exception
      // it throws therefore leaves this method from here, not from the missing-view message at the
      // end.
      ItemStickyPropertyTitleBinding binditemStickyPropertyTitle = ItemStickyPropertyTitleBinding.bind(itemStickyPropertyTitle);

      id = R.id.liabilities;
      TextView liabilities = rootView.findViewById(id);
      if (liabilities == null) {
        break missingId;
      }

      id = R.id.net_asset;
      TextView netAsset = rootView.findViewById(id);
      if (netAsset == null) {
        break missingId;
      }

      id = R.id.property;
      TextView property = rootView.findViewById(id);
      if (property == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sticky_container;
      StickyHeadContainer stickyContainer = rootView.findViewById(id);
      if (stickyContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children were found, so a root of another
      // type throws ClassCastException at this point.
      return new FragmentLedgerPropertyBinding((LinearLayout) rootView, agentProperty, emptyLayout,
          binditemStickyPropertyTitle, liabilities, netAsset, property, recyclerView, refreshLayout,
          stickyContainer, titleBar);
    }
    // For example, if sticky_container is missing, id was last set to sticky_container before the
    // break, so that name is reported and title_bar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
