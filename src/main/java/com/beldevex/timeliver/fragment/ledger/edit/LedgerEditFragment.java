/*
 * Hosts a two-tab pager and handles the toolbar's back and action buttons. initViews adds
 * LedgerEditSpendingFragment at index 0 and LedgerEditIncomeFragment at index 1 to an adapter,
 * attaches the adapter to the pager and links the tab strip to the pager. viewOnClick is wired by
 * the generated binding and either pops this page or opens LedgerTypeFragment for the tab on
 * screen.
 */
package com.beldevex.timeliver.fragment.ledger.edit;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.utils.Utils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page(name = "编辑账单new")
public class LedgerEditFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {
	@BindView(R.id.tab_layout)
	TabLayout tabLayout;
	@BindView(R.id.view_pager)
	ViewPager viewPager;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_ledger_edit;
	}

	@Override
	protected TitleBar initTitleBar() {
		return null;
	}

	@Override
	protected void initViews() {
		FragmentAdapter adapter = new FragmentAdapter<>(getChildFragmentManager());
		// The order of the addFragment calls sets the pager indexes: spending is 0 and income is
		// 1.
		adapter.addFragment(new LedgerEditSpendingFragment(), "支出");
		adapter.addFragment(new LedgerEditIncomeFragment(), "收入");
		tabLayout.addOnTabSelectedListener(this);
		viewPager.setAdapter(adapter);
		tabLayout.setupWithViewPager(viewPager);
	}

	@OnClick({R.id.toolbar_back, R.id.toolbar_action})
	void viewOnClick(View view) {
		if (Utils.isClickAllowed()) {
			switch (view.getId()) {
				case R.id.toolbar_back:
					popToBack();
					break;
				case R.id.toolbar_action:
					// open the ledger type page for the currently shown tab
					PageOption.to(LedgerTypeFragment.class).putInt("ledger_flag", viewPager.getCurrentItem()).k(this);
					break;
			}
		}

	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}
}
