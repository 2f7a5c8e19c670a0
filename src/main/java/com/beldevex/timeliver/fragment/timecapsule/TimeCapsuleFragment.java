/*
 * Lists the user's time capsules from the server and shows a capsule's letter once it has been
 * opened. initData and each call of onRefresh run loadCapsules, which posts to
 * TIME_CAPSULE_LIST_URL with SettingUtils.getToken(). A non-empty result rebuilds the list through
 * showCapsules, while an empty or null result shows the empty layout instead. Tapping an opened
 * item shows its date and content in a bottom sheet; tapping an unopened one only shows a warning
 * toast. The write icon in the title bar opens TimeCapsuleEditFragment.
 */
package com.beldevex.timeliver.fragment.timecapsule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.TimeCapsuleRecyclerAdapter;
import com.beldevex.timeliver.bean.TimeCapsuleEntity;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentTimeCapsuleBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;

/**
 * @Descrption 时间胶囊界面
 */
@Page(name = "时间胶囊")
public class TimeCapsuleFragment extends BaseFragment<FragmentTimeCapsuleBinding> {

    // 显示列表
    private void showCapsules(List<TimeCapsuleEntity> list) {
        // Each load builds a new layout manager and adapter, so reloading replaces the whole list
        // instead of merging into the old one.
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
         binding.recyclerView.setLayoutManager(llm);
        TimeCapsuleRecyclerAdapter adapter = new TimeCapsuleRecyclerAdapter();
         binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TimeCapsuleRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(TimeCapsuleEntity item, boolean isOpened) {
                // isOpened is supplied by the adapter together with the item; only opened capsules
                // reveal their content.
                if (isOpened) {
                    showLetterDialog(item);
                } else {
                    XToastUtils.warning("书信暂未收到");
                }
            }

            @Override
            public void onLongClick(TimeCapsuleEntity item) {
            }
        });
        adapter.refresh(list);
    }

    // 加载时间胶囊列表
    private void loadCapsules() {
        XHttp.post(AppConstants.TIME_CAPSULE_LIST_URL)
                .D(SettingUtils.getToken())
                .execute(new SimpleCallBack<List<TimeCapsuleEntity>>() {
                    @Override
                    public void onSuccess(List<TimeCapsuleEntity> response) throws Throwable {
                        // A null list is treated the same as an empty one: the empty layout is
                        // shown, and the refresh layout that holds the list is hidden.
                        if (response != null && response.size() > 0) {
                            showCapsules(response);
                             binding.emptyLayout.setVisibility(View.GONE);
                             binding.refreshLayout.setVisibility(View.VISIBLE);
                        }else{
                             binding.emptyLayout.setVisibility(View.VISIBLE);
                             binding.refreshLayout.setVisibility(View.GONE);
                        }
                         // This call runs after either branch and also in onError, so every
                         // response, good or bad, ends with the same call on the refresh layout.
                         binding.refreshLayout.H();
                    }

                    @Override
                    public void onError(ApiException e) {
                         binding.refreshLayout.H();
                        // Errors are only logged: the previous list or empty state stays on
                        // screen, and the user sees no toast.
                        Logger.e(e.getMessage());
                    }
                });
    }

    // 下拉刷新
    private void onRefresh(RefreshLayout refreshLayout) {
        loadCapsules();
    }

    // 显示 书信弹窗
    private void showLetterDialog(TimeCapsuleEntity item) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        // The layout is inflated without a parent, so its root's layout parameters are not
        // applied; the dialog supplies the container through setContentView.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_letter_paper, null);
        TextView fromDate = dialogView.findViewById(R.id.from_date);
        TextView content = dialogView.findViewById(R.id.content);
        fromDate.setText(item.getFromDate());
        content.setText(item.getContent());
        dialog.setContentView(dialogView);

        dialog.show();
    }

    // 导航栏左侧点击事件
    private void onBackClick(View view) {
        if (Utils.isClickAllowed()) {
            popToBack();
        }
    }


    @NonNull
    @Override
    protected FragmentTimeCapsuleBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentTimeCapsuleBinding.inflate(inflater, parent, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        binding.titleBar
                .A(this::onBackClick)
                .T("时间胶囊")
                .t(true)
                .addAction(new TitleBar.ImageAction(R.drawable.ic_icon_write) {
                    @Override
                    public void performAction(View view) {
                        if (Utils.isClickAllowed()) {
                            // New capsules are created on that page; this list shows them only the
                            // next time loadCapsules runs.
                            openPage(TimeCapsuleEditFragment.class);
                        }
                    }
                });
        return binding.titleBar;
    }

    @Override
    protected void initViews() {
         // onRefresh is handed to the refresh layout here; it ignores its argument and only
         // reloads the list.
         binding.refreshLayout.h0(
                this::onRefresh
        );
    }

    @Override
    protected void initData() {
        loadCapsules();
    }
}
