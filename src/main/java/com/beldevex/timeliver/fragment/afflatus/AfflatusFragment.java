/*
 * Main list of status-0 entries, loaded ten per page from the list endpoint with the saved token.
 * The user can create or edit entries through a dialog, tick one to post status 1, or delete one
 * after confirmation. Each successful create, edit, tick or delete, and each onResume, calls
 * loadPage(1, false), which also resets the shared currentPage to 1 and replaces the adapter
 * contents. Refresh and load-more on the refresh layout wait 1000 ms before requesting.
 * Scroll-state changes hide the floating menu while the list moves and bring it back when it
 * stops.
 */
package com.beldevex.timeliver.fragment.afflatus;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.AfflatusRecyclerAdapter;
import com.beldevex.timeliver.bean.AfflatusBean;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentAfflatusBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.StringUtils;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import java.util.List;

@Page(name = "灵感")
public class AfflatusFragment extends BaseFragment<FragmentAfflatusBinding> {

    /**
     * Number of the last requested page. loadPage sets it on every non-append load, load-more
     * raises it by one, and a failed load-more lowers it again.
     */
    private int currentPage = 0;

    /**
     * Rows for the list: replaced on a fresh load and extended on load-more.
     */
    private AfflatusRecyclerAdapter adapter;


    /**
     * 构建视图
     */
    @NonNull
    @Override
    protected FragmentAfflatusBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAfflatusBinding.inflate(inflater, container, false);
    }


    /**
     * 返回该Fragment是否显示titleBar
     *
     * @return TitleBar
     */
    @Override
    protected TitleBar initTitleBar() {
        return null;
    }

    @Override
    protected void initListeners() {
        // The floating menu button opens the edit dialog with no entry, so it creates a new one.
        binding.fabMenu.setOnMenuButtonClickListener(this::onAddClick);
        // Both callbacks post their work 1000 ms later on the refresh layout's view; the helpers
        // update currentPage before calling loadPage.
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
                // From page 2 this requests page 3, and a failure steps the counter back to 2 in
                // loadPage's error branch.
                currentPage++;
                loadPage(currentPage, true);
            }

            private void refreshPage() {
                // Redundant with loadPage's own reset for non-append loads, but keeps the value
                // consistent before the request is sent.
                currentPage = 1;
                loadPage(currentPage, false);
            }
        });

        // Drives the floating menu from scroll state: any state other than idle, such as dragging
        // or settling, hides it, and idle shows it again.
        binding.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // setMenuButtonVisible takes a hide flag, so passing false here means show and
                // true means hide.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setMenuButtonVisible(false);
                } else {
                    setMenuButtonVisible(true);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        binding.fabMenu.setAnimated(false);
        binding.recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        adapter = new AfflatusRecyclerAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AfflatusRecyclerAdapter.OnItemClickListener() {
            @Override
            public void checkBoxChecked(AfflatusBean afflatus, boolean checked) {
                // Only ticking acts here; unticking a box in this list sends no request.
                if (checked) {
                    markChecked(afflatus);
                }
            }

            @Override
            public void onLongClick(AfflatusBean afflatus) {
                // A long press offers the choices in R.array.long_press_edit_delete, coloured from
                // the current theme's attributes; the picked index goes to onOperationSelected
                // with the entry.
                new MaterialDialog.Builder(getContext())
                        .e0(R.array.long_press_edit_delete)
                        .k0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                        .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                        .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                        .h0((dialog, itemView, which, text) -> onOperationSelected(
                                afflatus, dialog, itemView, which, text
                        ))
                        .f1();
            }

            @Override
            public void onClick(AfflatusBean afflatus) {
                Utils.isClickAllowed();
            }

            private void onOperationSelected(AfflatusBean afflatus, MaterialDialog dialog, View itemView, int which, CharSequence text) {
                // Index 0 edits the entry in the same dialog used for adding, and index 1 asks
                // before deleting it; any other index is ignored.
                if (which == 0) {
                    showEditDialog(afflatus);
                } else if (which == 1) {
                    confirmDelete(afflatus);
                }
            }
        });

        binding.refreshLayout.z();
    }

    /**
     * 标记已完成
     */
    private void markChecked(AfflatusBean afflatus) {
        // Posts status 1 for this id, then reloads from page 1. Because this list only asks for
        // status 0, the entry disappears on reload once the server holds the new status. Errors
        // show the server's message as a toast.
        HttpParams params = new HttpParams();
        params.put("id", afflatus.getId());
        params.put("status", 1);
        XHttp.L(AppConstants.AFFLATUS_STATUS_URL)
                .D(SettingUtils.getToken())
                .K(params)
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onSuccess(Object s) throws Throwable {
                        loadPage(1, false);
                    }

                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error(e.getMessage());
                    }
                });
    }

    private void confirmDelete(AfflatusBean afflatus) {
        // Asks before deleting; the callback registered with S0 forwards the entry, dialog and
        // action to deleteAfflatus.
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
     * Sends only the entry id to the delete endpoint. Success reloads from page 1, and failure
     * shows an error toast while keeping the current rows.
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
                        loadPage(1, false);
                    }

                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error("删除失败");
                    }
                });
    }

    /**
     * Requests one page of status-0 entries, ten per page; isLoadMore decides between appending
     * and replacing in the callbacks.
     */
    private void loadPage(int pageNum, boolean isLoadMore) {
        HttpParams params = new HttpParams();
        // A fresh load adopts pageNum as currentPage, so any caller passing 1 also restarts
        // paging. Load-more keeps the value that loadNextPage already advanced.
        if (!isLoadMore) {
            currentPage = pageNum;
        }
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("status", 0);
        XHttp.L(AppConstants.AFFLATUS_LIST_URL)
                .D(SettingUtils.getToken())
                .K(params)
                .u(new SimpleCallBack<List<AfflatusBean>>() {
                    @Override
                    public void onSuccess(List<AfflatusBean> afflatusList) throws Throwable {
                        if (isLoadMore) {
                            adapter.loadMore(afflatusList);
                            // Fewer than ten rows means no more pages: 4 rows calls u(), while 10
                            // rows calls g(). A fresh load here does not check the row count.
                            if (afflatusList.size() < 10) {
                                binding.refreshLayout.u();
                            } else {
                                binding.refreshLayout.g();
                            }
                        } else {
                            // Clears the old rows before refilling, so an empty response leaves
                            // the adapter empty and swaps the list for the empty layout.
                            adapter.clear();
                            if (afflatusList.size() > 0) {
                                binding.emptyLayout.setVisibility(View.GONE);
                                binding.refreshLayout.setVisibility(View.VISIBLE);
                                adapter.refresh(afflatusList);
                            } else {
                                binding.emptyLayout.setVisibility(View.VISIBLE);
                                binding.refreshLayout.setVisibility(View.GONE);
                            }
                            // Reached for both empty and non-empty fresh results.
                            binding.refreshLayout.H();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        Logger.e(e.getMessage());
                        if (isLoadMore) {
                            // Undoes loadNextPage's increment so the same page is requested next
                            // time; a failed fresh load leaves currentPage as loadPage set it.
                            currentPage--;
                            binding.refreshLayout.g();
                        } else {
                            binding.refreshLayout.H();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the fragment resumes, so the list matches the server
        // state whenever the fragment returns to the foreground.
        currentPage = 1;
        loadPage(1, false);
    }

    /**
     * 随含菜单按钮点击事件
     */
    private void onAddClick(View view) {
        // Ignores the tap whenever Utils.isClickAllowed returns false.
        if (Utils.isClickAllowed()) {
            showEditDialog(null);
        }
    }

    /**
     * Shared by create, where afflatus is null, and edit. The custom layout dialog_afflatus_add
     * supplies the content field and both buttons, which are looked up by id in the view returned
     * by dialog.m().
     */
    private void showEditDialog(final AfflatusBean afflatus) {
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .t(true)
                .l1("编辑灵感")
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .J(R.layout.dialog_afflatus_add, true).f1();
        // Runs however the dialog closes, whether by cancel, after a successful save or otherwise,
        // and calls KeyboardUtils.C() only when KeyboardUtils.o returns true for the activity.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (KeyboardUtils.o(getActivity())) {
                    KeyboardUtils.C();
                }
            }
        });

        View dialogView = dialog.m();
        final MultiLineEditText text = dialogView.findViewById(R.id.content);
        // Pre-fills the text only when editing; a new entry starts blank.
        if (afflatus != null) {
            text.setContentText(afflatus.getContent());
        }
        Button btnCancel = dialogView.findViewById(R.id.cancel_btn);
        Button btnConfirm = dialogView.findViewById(R.id.confirm_btn);
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        // Confirm hands off to saveAfflatus without closing the dialog; it stays open until the
        // save succeeds.
        btnConfirm.setOnClickListener(v -> saveAfflatus(text,afflatus, dialog, v));
    }

    /**
     * Trims the typed text and refuses blank input with a warning, sending no request. The id goes
     * into the request only when editing, so a new entry carries the content alone. On success the
     * list reloads from page 1 and then the dialog closes. On failure it stays open with the text
     * kept and an error toast is shown.
     */
    private void saveAfflatus(MultiLineEditText text,AfflatusBean afflatus, MaterialDialog dialog, View view) {
        String content = text.getContentText();
        content = StringUtils.asString(content).trim();
        if (content == null || content.equals("")) {
            XToastUtils.warning("内容不能把为空");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("content", content);
        if (afflatus != null) {
            params.put("id", afflatus.getId());
        }
        XHttp.L(AppConstants.AFFLATUS_SAVE_URL)
                .D(SettingUtils.getToken())
                .K(params)
                .G(true)
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onSuccess(Object s) throws Throwable {
                        loadPage(1, false);
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error("保存失败");
                    }
                });
    }

    /**
     * 显示或隐藏随含菜单按钮
     */
    private void setMenuButtonVisible(boolean hide) {
        // hide is true while scrolling. Each branch first checks the current visibility, so
        // repeated scroll-state callbacks neither repeat the ViewUtils call nor set the same
        // visibility again.
        if (hide) {
            if (binding.fabMenu.getVisibility() == View.VISIBLE) {
                ViewUtils.i(binding.fabMenu, 500, null);
                binding.fabMenu.setVisibility(View.GONE);
            }
        } else {
            if (binding.fabMenu.getVisibility() == View.GONE) {
                ViewUtils.g(binding.fabMenu, 500, null);
                binding.fabMenu.setVisibility(View.VISIBLE);
            }
        }
    }
}
