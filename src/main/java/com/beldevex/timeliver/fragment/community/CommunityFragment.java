/*
 * Shows the community feed as a paged list with pull-to-refresh, load-more and a floating publish
 * button. onResume reloads page 1 each time. The refresh listener's two callbacks each wait one
 * second, then either advance pageNum and append or reset it to 1 and replace. loadCommunityList
 * requests pageNum with a fixed page size of 15 and updates the adapter and the refresh layout in
 * its callbacks. pageNum is the shared page cursor, and a failed load-more steps it back.
 * Scrolling hides the floating menu until the list comes to rest, and tapping an item opens its
 * preview page with the item's id.
 */
package com.beldevex.timeliver.fragment.community;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.beldevex.timeliver.adapter.CommunityRecycleAdapter;
import com.beldevex.timeliver.bean.CommunityBean;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentCommunityBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.Utils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;

@Page(name = "圈子")
public class CommunityFragment extends BaseFragment<FragmentCommunityBinding> {
    private CommunityRecycleAdapter adapter;
    /**
     * Last page requested; it stays 0 until onResume sets it to 1, so after a refresh the next
     * load-more asks for page 2.
     */
    private int pageNum = 0;
    @Override
    @NonNull
    protected FragmentCommunityBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCommunityBinding.inflate(inflater, container,false);
    }

    private void toggleFooterVisibility(boolean isHide)
    {
        // Acts only when the visibility really changes, so repeated scroll-state callbacks do not
        // restart the 500 ms animation.
        if(isHide)
        {
            if(binding.fabMenu.getVisibility()==View.VISIBLE) {
                ViewUtils.i(binding.fabMenu, 500, null);
                binding.fabMenu.setVisibility(View.GONE);
            }
        }else{
            if(binding.fabMenu.getVisibility()==View.GONE) {
                ViewUtils.g(binding.fabMenu, 500, null);
                binding.fabMenu.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    protected TitleBar initTitleBar() {
        // This page shows no title bar.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is replaced with page 1 on every resume, not only the first.
        pageNum = 1;
        loadCommunityList(1,false);
    }

    @Override
    protected void initListeners() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void g(@NonNull RefreshLayout refreshLayout) {
                // Both callbacks wait one second after the gesture before requesting.
                refreshLayout.getLayout().postDelayed(() -> {
                    loadNextPage();
                }, 1000);
            }

            @Override
            public void m(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(() -> {
                    refreshFirstPage();
                }, 1000);
            }

            private void loadNextPage() {
                // Advanced before the request goes out; onError undoes it if the request fails.
                pageNum = pageNum + 1;
                loadCommunityList(pageNum, true);
            }

            private void refreshFirstPage() {
                pageNum = 1;
                loadCommunityList(pageNum, false);
            }
        });

        binding.fabMenu.setOnMenuButtonClickListener(this::onPublishClicked);
        binding. recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The menu is shown only when scrolling stops and hidden in every other scroll
                // state.
                if(newState==RecyclerView.SCROLL_STATE_IDLE)
                {
                    toggleFooterVisibility(false);
                }else toggleFooterVisibility(true);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    @Override
    protected void initViews() {
        binding.fabMenu.setAnimated(false);
        binding.recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter=new CommunityRecycleAdapter());
        adapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<CommunityBean>() {
            @Override
            public void onItemClick(View itemView, CommunityBean item, int position) {
                if(Utils.isClickAllowed()) {
                    // The item's id is passed under community_id so the preview page can load that
                    // post.
                    PageOption.to(CommunityPreviewFragment.class)
                            .s("community_id", item.getId())
                            .D(true)
                            .open(CommunityFragment.this);
                }
            }
        });
        binding.refreshLayout.z();
    }


    private void loadCommunityList(int page,boolean isLoadMore)
    {

        HttpParams params = new HttpParams();
        params.put("pageNum", page);
        params.put("pageSize", 15);
        XHttp.post(AppConstants.COMMUNITY_LIST_URL)
                .D(SettingUtils.getToken())
                .params(params)
                .execute(new SimpleCallBack<List<CommunityBean>>() {
                    @Override
                    public void onSuccess(List<CommunityBean> communityBeans) throws Throwable {
                        if(isLoadMore){
                            adapter.loadMore(communityBeans);
                            // A load-more page with fewer than 10 items ends with
                            // refreshLayout.u(), and any larger one with g(); for example, 7 items
                            // take u() and 15 take g().
                            if(communityBeans.size()<10)
                            {
                                binding.refreshLayout.u();
                            }else{
                                binding.refreshLayout.g();
                            }

                        }else{
                            // A refresh replaces everything: the adapter is cleared first, so an
                            // empty first page leaves an empty list.
                            adapter.clear();
                            if(communityBeans.size()>0)
                            {
                                adapter.refresh(communityBeans);
                            }
                            binding.refreshLayout.H();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        Logger.e(e.getMessage());
                        if(isLoadMore){
                            // Steps the cursor back so the next load-more asks for the failed page
                            // again; a failure on page 3 leaves pageNum at 2.
                            pageNum = pageNum - 1;
                            binding.refreshLayout.g();
                        }else{
                            binding.refreshLayout.H();
                        }
                    }
                });
    }
    private void onPublishClicked(View v) {
       // Opens the post editor, with the same click check as item taps.
       if(Utils.isClickAllowed()) openNewPage(CommunityEditFragment.class);
    }

}
