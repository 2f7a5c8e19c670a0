/*
 * Shows the user's memorial days under a header giving how much of the current year has passed.
 * loadMemorialDays fetches the list with the stored token. It runs from initViews, onResume,
 * pull-to-refresh and after each successful delete. Every non-empty result builds a new adapter,
 * and an empty or null result switches to the empty layout. A long press opens an operation menu;
 * its first entry asks for confirmation and then sends the item's id to the delete URL. The
 * title-bar add action opens the edit page, and onResume reloads the list when the user comes
 * back.
 */
package com.beldevex.timeliver.fragment.memorialday;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.MemorialDayRecyclerAdapter;
import com.beldevex.timeliver.bean.MemorialDay;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentMemorialDayBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.DateUtil;
import com.beldevex.timeliver.utils.MathUtil;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xhttp2.request.PostRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;

@Page(name = "纪念日")
public class MemorialDayFragment extends BaseFragment<FragmentMemorialDayBinding> {

    @NonNull
    @Override
    protected FragmentMemorialDayBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMemorialDayBinding.inflate(inflater,container,false);
    }

    @Override
    protected TitleBar initTitleBar() {
        // 标题栏
        binding.titleBar.A(view -> onBackClick(view)
            ).t(true
            ).T(DateUtil.formatNow("yyyy/MM/dd")
            ).a(new TitleBar.ImageAction(R.drawable.ic_toolbar_add) {
                @Override
                public void b(View view) {
                    if (Utils.isClickAllowed()) {
                        // Returning from the edit page runs onResume, which reloads the list so a
                        // newly saved entry appears.
                        openPage(MemorialDayEditFragment.class);
                    }
                }
            });
        return binding.titleBar;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this page, in addition to the load that initViews starts.
        loadMemorialDays();
    }

    @Override
    protected void initListeners() {
        binding.refreshLayout.h0(refreshLayout -> onRefresh(refreshLayout));

    }

    @Override
    protected void initViews() {

        binding.progressYear.setText(DateUtil.formatNow("yyyy"));

        // 年份时间进度
        Integer[] ints = DateUtil.getDayOfYearAndTotal();
        // leave is ints[1] minus ints[0], shown as "leave/ints[1]"; for example, ints of {100,
        // 365} display "265/365".
        int leave = ints[1] - ints[0];

        // ints[1] is passed as the first argument and ints[0] as the second. The label shows the
        // result truncated by the int cast, while the progress bar gets the full float.
        float percent = MathUtil.getPercent(Double.valueOf(String.valueOf(ints[1])), Double.valueOf(String.valueOf(ints[0])));
        binding.progressRatio.setText(String.valueOf((int) percent));
        binding.horizontalProgress.setEndProgress(percent);
        binding.horizontalProgress.startProgressAnimation();
        binding.progressDays.setText(leave + "/" + ints[1]);

        loadMemorialDays();
    }

    /**
     * 删除纪念日
     */
    private void showDeleteDialog(MemorialDay md) {

        // 显示确定对话框
        new MaterialDialog.Builder(getContext())
                .C("确认删除")
                .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .Y0(R.string.lab_yes)
                .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .G0(R.string.lab_no)
                .B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .S0((dialog, which) -> deleteMemorialDay(md, dialog, which))
                .f1();
    }

    /**
     * 显示
     * @param list
     */
    private void showMemorialDays(List<MemorialDay> list) {

        // A new layout manager and adapter are created on each successful non-empty load,
        // replacing whatever the list showed before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        MemorialDayRecyclerAdapter adapter = new MemorialDayRecyclerAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MemorialDayRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onLongClick(MemorialDay md) {

                new MaterialDialog.Builder(getContext())
                        .e0(R.array.ope_arr)
                        .k0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                        .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                        .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                        .h0((dialog, v, position, text) -> {
                            // md is the long-pressed row, captured so the chosen operation acts on
                            // that item.
                            handleOperation(md, dialog, v, position, text);
                        })
                        .f1();
            }

            private void handleOperation(MemorialDay md, MaterialDialog dialog, View v, int position, CharSequence text) {
                // Only position 0 of ope_arr is handled; it leads to the delete confirmation, and
                // any other choice does nothing.
                switch (position) {
                    case 0:
                        // 删除
                        showDeleteDialog(md);
                        break;
                }

            }
        });
        adapter.refresh(list);
    }

    /**
     * 加载纪念日
     */
    private void loadMemorialDays() {
        // 请求获取列表
        XHttp.L(AppConstants.GET_MEMORIAL_DAY_LIST_URL).D(SettingUtils.getToken()).u(new SimpleCallBack<List<MemorialDay>>() {
            @Override
            public void onSuccess(List<MemorialDay> response) throws Throwable {
                // A null or empty response shows emptyLayout and hides refreshLayout; a non-empty
                // one does the reverse after rebuilding the list.
                if (response != null && response.size() > 0) {
                    showMemorialDays(response);
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                }
                // Called on both the success and error paths, after the visibility switch.
                binding.refreshLayout.H();
            }

            @Override
            public void onError(ApiException e) {
                // A failed load only logs the message; the list shown earlier stays as it was.
                binding.refreshLayout.H();
                Logger.e(e.getMessage());
            }
        });
    }

    private void deleteMemorialDay(MemorialDay md, MaterialDialog dialog, DialogAction which) {
        HttpParams params = new HttpParams();
        // Only the item's id is sent. On success the whole list is fetched again rather than the
        // row being removed locally.
        params.put("id", md.getId());
        PostRequest postRequest = XHttp.L(AppConstants.DELETE_MEMORIAL_DAY_URL).D(SettingUtils.getToken()).K(params);

        postRequest.u(new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                Logger.e("e：" + e.getMessage());
                // On failure the list is left untouched; the raw message is logged and a generic
                // toast is shown.
                XToastUtils.error("删除失败");
            }

            @Override
            public void onSuccess(Object response) throws Throwable {
                // 重新加载
                loadMemorialDays();
            }
        });
    }



    private void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reuses the normal load, whose callbacks call H() on the refresh layout
        // on either outcome.
        loadMemorialDays();
    }

    private void onBackClick(View v) {
        if (Utils.isClickAllowed()) {
            popToBack();
        }
    }
}
