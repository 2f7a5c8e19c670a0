// Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener (not served): implement onRefresh/onLoadMore or m/g.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        m(refreshLayout);
    }

    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        g(refreshLayout);
    }
}
