/*
 * Supplies a page that only inflates the trending layout: initViews does no setup and initTitleBar
 * returns null, so no title bar is handed back.
 */
package com.beldevex.timeliver.fragment.trending;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentTrendingBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page(anim = CoreAnim.none)
public class TrendingFragment extends BaseFragment<FragmentTrendingBinding> {

    @NonNull
    @Override
    protected FragmentTrendingBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false inflates the root view without attaching it to container.
        return FragmentTrendingBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected TitleBar initTitleBar() {
        return null;
    }
}
