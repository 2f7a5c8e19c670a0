/*
 * Lets the user pick a colour theme from a four-column grid, then applies it by restarting the
 * app. initViews fills a ThemeColorRecycleAdapter from DataProvider.createThemes(). Tapping an
 * item saves that item's theme style through SettingUtils and calls clearCacheAndRestart. That
 * method empties the XMemoryCache singleton, pops this page and relaunches MainActivity in a fresh
 * task. Taps on items and on the back button both pass through Utils.isClickAllowed() first.
 */
package com.beldevex.timeliver.fragment.themesetting;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.beldevex.timeliver.activity.MainActivity;
import com.beldevex.timeliver.adapter.ThemeColorRecycleAdapter;
import com.beldevex.timeliver.bean.ThemeBean;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentThemeSettingBinding;
import com.beldevex.timeliver.global.DataProvider;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.Utils;
import com.xuexiang.xaop.cache.XMemoryCache;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * @Descrption 主题设置
 */
@Page(name = "主题设置")
public class ThemeSettingFragment extends BaseFragment<FragmentThemeSettingBinding> {
    private void onBackClick(View view) {
        if (Utils.isClickAllowed()) {
            popToBack();
        }
    }

    /**
     * The cache is cleared before MainActivity starts, so values cached before the style change
     * are not served to the relaunched screens.
     */
    private void clearCacheAndRestart() {
        XMemoryCache.getInstance().clear();

        popToBack();
        Intent intent=new Intent(getContext(),MainActivity.class);
        // NEW_TASK combined with CLEAR_TASK discards every activity in the current task and makes
        // the new MainActivity its root, so no screen built with the old style stays on the back
        // stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    @Override
    protected TitleBar initTitleBar() {
        binding.titleBar
                .A(this::onBackClick)
                .t(true)
                .T("主题设置");
        return binding.titleBar;
    }

    @Override
    protected void initViews() {
         binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
         binding.recyclerView.setHasFixedSize(true);
        ThemeColorRecycleAdapter adapter = new ThemeColorRecycleAdapter();
         binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ThemeColorRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(ThemeBean item) {
                if (Utils.isClickAllowed()) {
                    // The style is saved before the restart, so it is already stored when
                    // MainActivity is created again.
                    SettingUtils.setThemeStyle(item.getThemeStyle());
                    clearCacheAndRestart();
                }
            }
        });
        // The grid is filled once here; initData loads nothing for this page.
        adapter.refresh(DataProvider.createThemes());
    }

    @Override
    protected void initData() {

    }

    @NonNull
    @Override
    protected FragmentThemeSettingBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentThemeSettingBinding.inflate(inflater, parent, false);
    }
}
