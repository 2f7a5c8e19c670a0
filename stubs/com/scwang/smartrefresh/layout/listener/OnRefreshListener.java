// Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (not served); m is onRefresh's other name.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);

    default void m(RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }
}
