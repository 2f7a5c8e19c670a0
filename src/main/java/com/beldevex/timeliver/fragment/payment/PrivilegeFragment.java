/*
 * Static page opened from the price page's title bar action; it only sets up a title bar whose
 * back action pops the page, shown over fragment_privilege.
 */
package com.beldevex.timeliver.fragment.payment;

import butterknife.BindView;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.utils.Utils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page(name = "privilege_fragment")
public class PrivilegeFragment extends BaseFragment {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    protected TitleBar initTitleBar() {
        titleBar.t(true);
        titleBar.S("特权说明");
        titleBar.A(view -> {
            if (Utils.isClickAllowed()) {
                popToBack();
            }
        });
        return titleBar;
    }

    /**
     * No data to load for this page.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_privilege;
    }
}
