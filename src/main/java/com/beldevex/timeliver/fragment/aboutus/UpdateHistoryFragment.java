/*
 * Lists past app releases as a vertical timeline and lets the user jump to the newest build.
 * initData sets up the RecyclerView and adapter, then posts a request for the history with
 * appPlatform 0. On success the list fills the adapter and its first entry becomes latestVersion.
 * The title bar's download action compares that entry's version with the local update_version
 * string, then either opens the update dialog or shows a toast. latestVersion stays null until a
 * request succeeds, which is why the action checks it first.
 */
package com.beldevex.timeliver.fragment.aboutus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.UpdateHistoryTimeLineRecyclerAdapter;
import com.beldevex.timeliver.bean.AppVersionEntity;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.core.webview.AgentWebActivity;
import com.beldevex.timeliver.databinding.FragmentUpdateHistoryBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;

/**
 * @描述: 更新历史Fragment
 */
@Page(name = "更新历史")
public class UpdateHistoryFragment extends BaseFragment<FragmentUpdateHistoryBinding> {
    /**
     * 存放最新版本信息
     */
    private AppVersionEntity latestVersion = null;

    /**
     * Created in initData before the request is sent, so onSuccess finds it ready to refresh.
     */
    private UpdateHistoryTimeLineRecyclerAdapter adapter;

    @Override
    @NonNull
    protected FragmentUpdateHistoryBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentUpdateHistoryBinding.inflate(inflater, parent, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        binding.titleBar
                .A(this::navigateBack)
                .T("更新历史")
                .t(true)
                .addAction(new TitleBar.ImageAction(R.drawable.ic_icon_download) {
                    @Override
                    public void performAction(View view) {
                        if (Utils.isClickAllowed()) {
                            if (latestVersion != null) {
                                // Versions are compared as numbers after stripping underscores:
                                // "1_0_9" becomes 109.0 and "1_1_0" becomes 110.0, so the second
                                // counts as newer. Only a strictly greater release version opens
                                // the dialog; equal values show the up-to-date toast.
                                double releaseVersion = Double.parseDouble(latestVersion.getUpdateVersion().replaceAll("_", ""));
                                double localVersion = Double.parseDouble(ResUtils.o(R.string.update_version).replaceAll("_", ""));
                                if (releaseVersion > localVersion) {
                                    showUpdateDialog();
                                } else {
                                    XToastUtils.info("已经是最新版本");
                                }
                            } else {
                                // Reached while no history request has succeeded yet.
                                XToastUtils.error("查询最新版本失败!");
                            }
                        }
                    }
                });
        return binding.titleBar;
    }

    @Override
    protected void initData() {
        // The layout manager and adapter are attached before loading starts, so the list is in
        // place when data arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new UpdateHistoryTimeLineRecyclerAdapter();
        binding.recyclerView.setAdapter(adapter);
        loadUpdateHistory();
    }

    private void loadUpdateHistory() {
        // The HttpParams carry only appPlatform 0, and the response is delivered as a list of
        // AppVersionEntity.
        XHttp.post(AppConstants.GET_UPDATE_HISTORY_URL)
                .K(new HttpParams().put("appPlatform", 0))
                .execute(new SimpleCallBack<List<AppVersionEntity>>() {
                    @Override
                    public void onSuccess(List<AppVersionEntity> dataList) throws Throwable {
                        // The first element is taken as the newest release, and the whole list,
                        // including that element, goes to the adapter.
                        latestVersion = dataList.get(0);
                        adapter.refresh(dataList);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed request only shows its message and leaves latestVersion as it
                        // was.
                        XToastUtils.error(e.getMessage());
                    }
                });
    }

    /**
     * The DialogAction argument is unused. latestVersion is non-null here because showUpdateDialog
     * is reached only after the null check in the title-bar action.
     */
    private void openUpdateUrl(Context context, MaterialDialog dialog, DialogAction action) {
        // 打开更新链接
        AgentWebActivity.openUrl(context, latestVersion.getUpdateUrl());
        dialog.dismiss();
    }

    /**
     * The title and button labels come from string resources, the body from
     * latestVersion.getUpdateContent(), and the colours from theme attributes. Of the two button
     * handlers, one only dismisses the dialog, while the other passes it to openUpdateUrl, which
     * opens the link and then dismisses it.
     */
    private void showUpdateDialog() {
        final Context context = getContext();
        // 展示更新提示框
        new MaterialDialog.Builder(context)
                .l1(ResUtils.o(R.string.update_dialog_title2))
                .m1(ThemeUtil.getAttrColor(context, R.attr.color_text_dark))
                .C(latestVersion.getUpdateContent())
                .D(ThemeUtil.getAttrColor(context, R.attr.color_text_middle))
                .f(ThemeUtil.getAttrColor(context, R.attr.color_bac))
                .Z0(ResUtils.o(R.string.update_dialog_commit))
                .T0(ThemeUtil.getAttrColor(context, R.attr.color_text_dark))
                .H0(ResUtils.o(R.string.update_dialog_cancel2))
                .B0(ThemeUtil.getAttrColor(context, R.attr.color_text_dark))
                .Q0((dialog, which) -> dialog.dismiss())
                .S0((dialog, which) -> openUpdateUrl(context, dialog, which))
                .f1();
    }

    /**
     * Same guarded back navigation as in AboutUsFragment, wired as the title bar's click handler
     * in initTitleBar.
     */
    private void navigateBack(View view) {
        if (Utils.isClickAllowed()) {
            popToBack();
        }
    }
}
