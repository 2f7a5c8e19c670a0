// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served): the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Each one- or two-letter default method only forwards to the long-named method it calls, with the
 * same argument.
 */
public interface RefreshLayout {

    ViewGroup getLayout();

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    void autoRefresh();

    void finishRefresh();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();

    default void h0(OnRefreshListener listener) {
        setOnRefreshListener(listener);
    }

    default void E(OnRefreshLoadMoreListener listener) {
        setOnRefreshLoadMoreListener(listener);
    }

    default void z() {
        autoRefresh();
    }

    default void H() {
        finishRefresh();
    }

    default void g() {
        finishLoadMore();
    }

    default void u() {
        finishLoadMoreWithNoMoreData();
    }
}
