/*
 * Shows a paged list of AfflatusBean entries from AppConstants.AFFLATUS_MINE_URL in a
 * SmartRefreshLayout, fetching 15 per page with a token-authenticated XHttp POST. Pull-to-refresh
 * and load-more both run loadAfflatusPage after a one-second delay and share the pageNum field:
 * refresh resets it to 1, and load-more increments it first. A page either replaces the adapter's
 * list or is appended to it. Tapping a row opens AfflatusPreviewFragment, and onResume reloads
 * page 1 when SettingUtils reports the entries changed.
 */
package com.beldevex.timeliver.fragment.afflatus;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.AfflatusMineRecycleAdapter;
import com.beldevex.timeliver.bean.AfflatusBean;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;

@Page(name = "我的灵感")
public class AfflatusMineFragment extends BaseFragment {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private AfflatusMineRecycleAdapter recycleAdapter;

    /**
     * Current page, shared by refresh, load-more and onResume; it starts at 0, but the autoRefresh
     * in initViews sets it to 1 before the first request.
     */
    private int pageNum = 0;

    /**
     * Routes the reply by isLoadMore: append or stop paging for load-more, replace the list for
     * refresh. Only the refresh branches null-check refreshLayout, because only onResume passes
     * null and it always uses the refresh path.
     */
    private void loadAfflatusPage(int pageNum, RefreshLayout refreshLayout, boolean isLoadMore) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", 15);
        XHttp.post(AppConstants.AFFLATUS_MINE_URL).D(SettingUtils.getToken()).params(httpParams)
                .execute(new SimpleCallBack<List<AfflatusBean>>() {
                    @Override
                    public void onSuccess(List<AfflatusBean> response) throws Throwable {
                        if (isLoadMore) {
                            // A null or empty page ends paging, so the layout stops offering
                            // load-more.
                            if (response == null || response.size() == 0) {
                                XToastUtils.toast("数据全部加载完毕");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                             } else {
                                 recycleAdapter.loadMore(response);
                                 refreshLayout.finishLoadMore();
                            }

                        } else {
                            recycleAdapter.refresh(response);
                            if (refreshLayout != null) {
                                refreshLayout.H();
                            }
                        }
                    }
                    @Override
                    public void onError(ApiException e) {
                        Logger.e(e.getMessage());
                        if (isLoadMore) {
                            // Undo the increment from onLoadMore so the next load-more asks for
                            // the same page again instead of skipping it.
                            AfflatusMineFragment.this.pageNum--;
                            refreshLayout.finishLoadMore();
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.H();
                            }
                        }
                    }
                });
    }

    @Override
    protected TitleBar initTitleBar() {
        titleBar.t(true);
        titleBar.setTitle("我的灵感");
        titleBar.setLeftClickListener(view -> {
            if (Utils.isClickAllowed()) {
                popToBack();
            }
        });
        return titleBar;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_afflatus_mine;
    }

    @Override
    protected void initListeners() {
        //刷新控件
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // pageNum is incremented inside the delayed runnable, so it changes only when the
            // request actually starts.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(() -> {
                    pageNum++;
                    loadAfflatusPage(pageNum, refreshLayout, true);
                }, 1000);
            }
            // Resetting to page 1 means a later load-more continues from page 2.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(() -> {
                    pageNum = 1;
                    loadAfflatusPage(pageNum, refreshLayout, false);
                }, 1000);
            }
        });

    }

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        //适配器
        recycleAdapter = new AfflatusMineRecycleAdapter();
        // Passes the entry's aid under the key afflatus_id, which AfflatusPreviewFragment reads in
        // its initViews.
        recycleAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<AfflatusBean>() {
            @Override
            public void onItemClick(View itemView, AfflatusBean bean, int position) {
                if (Utils.isClickAllowed()) {
                    PageOption.to(AfflatusPreviewFragment.class)
                            .putString("afflatus_id", bean.getAid())
                            .D(true)
                            .open(AfflatusMineFragment.this);
                }
            }
        });
        mRecyclerView.setAdapter(recycleAdapter);
        //加载数据
        mRefreshLayout.autoRefresh();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is set by AfflatusPreviewFragment after a successful delete; page 1 is reloaded
        // without a refresh layout, and the flag is cleared so later resumes don't reload again.
        if(SettingUtils.isAfflatusChanged()) {
            pageNum = 1;
            loadAfflatusPage(1, null, false);
            SettingUtils.setAfflatusChanged(false);
        }
    }
}
