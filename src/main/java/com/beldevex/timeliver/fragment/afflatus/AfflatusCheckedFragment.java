/*
 * Shows a paged, pull-to-refresh list of status-1 entries, fetched ten per page from the list
 * endpoint with the saved token. The refresh and load-more callbacks on the refresh layout wait
 * 1000 ms. They then adjust the shared currentPage and call loadPage, whose callback either
 * replaces or appends the adapter contents and switches between the list and the empty view.
 * Unticking an entry's checkbox posts status 0 for it. A long press offers a delete that asks for
 * confirmation first. On success, both actions reset currentPage to 1 and reload the first page.
 */
package com.beldevex.timeliver.fragment.afflatus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.AfflatusRecyclerAdapter;
import com.beldevex.timeliver.bean.AfflatusBean;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentAfflatusCheckedBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;

@Page(name = "灵感收纳盒")
public class AfflatusCheckedFragment extends BaseFragment<FragmentAfflatusCheckedBinding> {

    /**
     * Number of the last requested page. It starts at 0 and is set to 1 by every refresh and by
     * each successful status or delete request. Each load-more raises it by one, and a failed
     * load-more lowers it again, so the next attempt asks for the same page.
     */
    private int currentPage = 0;

    /**
     * Holds the rows shown in the list; loadPage either clears and refills it or appends to it,
     * depending on isLoadMore.
     */
    private AfflatusRecyclerAdapter adapter;

    /**
     * 构造布局
     */
    @NonNull
    @Override
    protected FragmentAfflatusCheckedBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAfflatusCheckedBinding.inflate(inflater, container, false);
    }

    /**
     *  titleBar
     */
    @Override
    protected TitleBar initTitleBar() {
        binding.titleBar.A(this::onBackClick).T("灵感收纳盒").t(true);
        return binding.titleBar;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initListeners() {
        // Both callbacks below post their work 1000 ms later on the refresh layout's view, and
        // their private helpers change the fragment's currentPage before handing the page number
        // to loadPage.
        binding.refreshLayout.E(new OnRefreshLoadMoreListener() {
            @Override
            public void g(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(this::loadNextPage, 1000);
            }

            @Override
            public void m(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(this::refreshPage, 1000);
            }

            private void loadNextPage() {
                // Advance before requesting: from page 2 this asks for page 3, and if that request
                // fails, loadPage's error branch steps the counter back to 2.
                currentPage++;
                loadPage(currentPage, true);
            }

            private void refreshPage() {
                // A refresh always restarts at page 1 and replaces, rather than appends to, the
                // list contents.
                currentPage = 1;
                loadPage(currentPage, false);
            }
        });
    }

    /**
     * 初始化view
     */
    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        adapter = new AfflatusRecyclerAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AfflatusRecyclerAdapter.OnItemClickListener() {
            @Override
            public void checkBoxChecked(AfflatusBean afflatus, boolean checked) {
                // Only an untick acts here; ticking a box in this list sends no request.
                if (!checked) {
                    markUnchecked(afflatus);
                }
            }

            @Override
            public void onLongClick(AfflatusBean afflatus) {
                // A long press opens a list dialog built from R.array.ope_arr, coloured from the
                // current theme's attributes; the chosen index is forwarded together with the
                // entry to onOperationSelected.
                new MaterialDialog.Builder(getContext())
                        .e0(R.array.ope_arr)
                        .k0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                        .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                        .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                        .h0((dialog, itemView, which, text) -> onOperationSelected(
                                afflatus, dialog, itemView, which, text
                        ))
                        .f1();
            }

            private void onOperationSelected(AfflatusBean afflatus, MaterialDialog dialog, View itemView, int which, CharSequence text) {
                // Index 0 is the only handled choice and leads to a delete confirmation; any other
                // index does nothing.
                if (which == 0) {
                    confirmDelete(afflatus);
                }
            }

            @Override
            public void onClick(AfflatusBean afflatus) {
                Utils.isClickAllowed();
            }
        });
        binding.refreshLayout.z();
    }

    /**
     * Sends the entry id with status 0 to the status endpoint. On success, paging restarts at page
     * 1 and the list is reloaded; because the list query asks for status 1, the reload shows
     * whatever status the server now holds for the entry. A failed request leaves the list as it
     * was and shows no message.
     */
    private void markUnchecked(AfflatusBean afflatus) {
        HttpParams params = new HttpParams();
        params.put("id", afflatus.getId());
        params.put("status", 0);
        XHttp.L(AppConstants.AFFLATUS_STATUS_URL)
                .D(SettingUtils.getToken())
                .K(params)
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onSuccess(Object s) throws Throwable {
                        currentPage = 1;
                        loadPage(currentPage, false);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * Asks before deleting; the callback registered with S0 forwards the entry, dialog and action
     * to deleteAfflatus, which sends the request.
     */
    private void confirmDelete(AfflatusBean afflatus) {
        new MaterialDialog.Builder(getContext())
                .C("确认删除")
                .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .Y0(R.string.lab_yes)
                .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .G0(R.string.lab_no)
                .B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .S0((dialog, which) -> deleteAfflatus(afflatus, dialog, which))
                .f1();
    }

    /**
     * Requests one page of status-1 entries, ten per page, with the page number supplied by the
     * caller. isLoadMore chooses between appending for load-more and replacing for refresh in both
     * callbacks below.
     */
    private void loadPage(int pageNum, boolean isLoadMore) {
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("status", 1);
        XHttp.L(AppConstants.AFFLATUS_LIST_URL)
                .D(SettingUtils.getToken())
                .K(params)
                .u(new SimpleCallBack<List<AfflatusBean>>() {
                    @Override
                    public void onSuccess(List<AfflatusBean> afflatusList) throws Throwable {
                        if (isLoadMore) {
                            adapter.loadMore(afflatusList);
                            // A page shorter than the page size is taken as the last one: a
                            // response of 7 rows calls u(), while exactly 10 rows calls g().
                            if (afflatusList.size() < 10) {
                                binding.refreshLayout.u();
                            } else {
                                binding.refreshLayout.g();
                            }
                        } else {
                            // When replacing, the old rows are cleared first, so an empty response
                            // leaves the adapter empty and swaps the list for the empty layout.
                            adapter.clear();
                            if (afflatusList.size() > 0) {
                                binding.emptyLayout.setVisibility(View.GONE);
                                binding.refreshLayout.setVisibility(View.VISIBLE);
                                adapter.refresh(afflatusList);
                                // On a refresh, a first page with fewer than ten rows is also
                                // treated as the end of the data.
                                if (afflatusList.size() < 10) {
                                    binding.refreshLayout.u();
                                }
                            } else {
                                binding.emptyLayout.setVisibility(View.VISIBLE);
                                binding.refreshLayout.setVisibility(View.GONE);
                            }
                            // Reached for both empty and non-empty refresh results.
                            binding.refreshLayout.H();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        Logger.e(e.getMessage());
                        if (isLoadMore) {
                            // Undoes the increment made by loadNextPage so the failed page number
                            // is requested again; a refresh failure leaves currentPage untouched.
                            currentPage--;
                            binding.refreshLayout.g();
                        } else {
                            binding.refreshLayout.H();
                        }
                    }
                });
    }

    /**
     * Sends only the entry id to the delete endpoint. Success resets paging to page 1 and reloads
     * the list, while failure shows an error toast.
     */
    private void deleteAfflatus(AfflatusBean afflatus, MaterialDialog dialog, DialogAction which) {
        HttpParams params = new HttpParams();
        params.put("id", afflatus.getId());
        XHttp.L(AppConstants.AFFLATUS_DELETE_URL)
                .D(SettingUtils.getToken())
                .K(params)
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onSuccess(Object s) throws Throwable {
                        currentPage = 1;
                        loadPage(currentPage, false);
                    }

                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error("删除失败");
                    }
                });
    }

    /**
     * 返回按钮事件
     */
    private void onBackClick(View view) {
        // The click is dropped whenever Utils.isClickAllowed returns false.
        if (Utils.isClickAllowed()) {
            T();
        }
    }
}
