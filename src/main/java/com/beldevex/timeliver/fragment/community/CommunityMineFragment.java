/*
 * Lists the current user's own community posts, with the same paging scheme as the main feed but
 * against COMMUNITY_MINE_URL and with an empty-state view. initViews registers with EventBus and
 * sets up the adapter, and onDestroy unregisters, so the subscription spans the fragment's life. A
 * community_delete message resets pageNum to 1 and reloads, which is the only reload besides the
 * refresh gestures. In loadMineList, a refresh clears the adapter and then fills it or shows the
 * empty layout, while a load-more appends. A failed load-more steps pageNum back so that page is
 * asked for again.
 */
package com.beldevex.timeliver.fragment.community;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.beldevex.timeliver.adapter.CommunityMineRecycleAdapter;
import com.beldevex.timeliver.bean.CommunityBean;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentCommunityMineBinding;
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
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Page(name = "我的圈子")
public class CommunityMineFragment extends BaseFragment<FragmentCommunityMineBinding> {
    private CommunityMineRecycleAdapter adapter;
    /**
     * Page cursor shared by the refresh listener, the delete message handler and the error
     * rollback.
     */
    private int pageNum = 0;

    @Override
    @NonNull
    protected FragmentCommunityMineBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCommunityMineBinding.inflate(inflater, container,false);
    }

    @Override
    protected TitleBar initTitleBar() {
        binding.titleBar
                .A(this::onBackClicked)
                .T("我的圈子")
                .t(true);
        return binding.titleBar;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initViews; without it the bus would keep delivering
        // messages to this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because the handler reloads data that ends up touching views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMsg msg) {
        String name=msg.getMsg();
        // Any other message text is ignored; getMsg() must not return null here, or equals throws.
        if(name.equals("community_delete"))
        {
            pageNum = 1;
            loadMineList(pageNum,false);
        }
    }
    @Override
    protected void initListeners() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void g(@NonNull RefreshLayout refreshLayout) {
                // Both gestures wait one second before the request is sent.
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
                // Advanced before requesting; onError rolls it back on failure.
                pageNum = pageNum + 1;
                loadMineList(pageNum, true);
            }

            private void refreshFirstPage() {
                pageNum = 1;
                loadMineList(pageNum, false);
            }
        });
    }


    @Override
    protected void initViews() {
        // Registered before the first load so a delete message can trigger a reload while the page
        // is alive.
        EventBus.getDefault().register(this);
        binding.recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter=new CommunityMineRecycleAdapter());
        adapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<CommunityBean>() {
            @Override
            public void onItemClick(View itemView, CommunityBean item, int position) {
                if(Utils.isClickAllowed()) {
                    PageOption.to(CommunityPreviewFragment.class)
                            .s("community_id", item.getId())
                            .D(true)
                            .open(CommunityMineFragment.this);
                }
            }
        });
        binding.refreshLayout.z();
    }


    private void loadMineList(int page,boolean isLoadMore)
    {
        HttpParams params = new HttpParams();
        params.put("pageNum", page);
        params.put("pageSize", 15);
        XHttp.post(AppConstants.COMMUNITY_MINE_URL)
                .D(SettingUtils.getToken())
                .params(params)
                .execute(new SimpleCallBack<List<CommunityBean>>() {
                    @Override
                    public void onSuccess(List<CommunityBean> communityBeans) throws Throwable {
                        if(isLoadMore){
                            adapter.loadMore(communityBeans);
                            // Fewer than 10 items on an appended page ends with u(), otherwise
                            // g(); for example, 4 items take u() and 15 take g().
                            if(communityBeans.size()<10){
                                binding.refreshLayout.u();
                            }else{
                                binding.refreshLayout.g();
                            }
                        }else{
                            adapter.clear();
                            if(communityBeans.size()>0)
                            {
                                // With posts, the list is shown and the empty layout hidden; with
                                // none, the refresh layout itself is hidden, so only another
                                // reload such as a community_delete message can bring it back.
                                binding.emptyLayout.setVisibility(View.GONE);
                                binding.refreshLayout.setVisibility(View.VISIBLE);
                                adapter.refresh(communityBeans);
                                // Unlike the main feed, a first page under 10 items also calls u()
                                // right away, for example when there are only 3 posts.
                                if(communityBeans.size()<10){
                                    binding.refreshLayout.u();
                                }
                            }else{
                                binding.emptyLayout.setVisibility(View.VISIBLE);
                                binding.refreshLayout.setVisibility(View.GONE);
                            }
                            binding.refreshLayout.H();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        Logger.e(e.getMessage());
                        if(isLoadMore){
                            // Steps the cursor back so the same page is requested on the next
                            // load-more; a failure on page 2 leaves pageNum at 1.
                            pageNum = pageNum - 1;
                            binding.refreshLayout.g();
                        }else{
                            binding.refreshLayout.H();
                        }
                    }
                });
    }
    private void onBackClicked(View v) {
        // The back arrow leaves the page only when the click check allows it.
        if(Utils.isClickAllowed()) popToBack();
    }
}
