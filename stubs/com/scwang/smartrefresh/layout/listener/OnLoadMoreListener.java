// Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener (not served); g is onLoadMore's other name.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);

    default void g(RefreshLayout refreshLayout) {
        onLoadMore(refreshLayout);
    }
}
