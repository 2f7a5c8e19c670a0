/*
 * Hosts the add-ledger screen: a view pager with a spending tab at index 0 and an income tab at
 * index 1, linked to the tab layout. It uses its own back and action buttons in place of a title
 * bar, since initTitleBar returns null. The action button opens LedgerTypeFragment and passes the
 * current tab index under ledger_flag.
 */
package com.beldevex.timeliver.fragment.ledger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentLedgerEditBinding;
import com.beldevex.timeliver.utils.Utils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page(name = "新增账单")
public class LedgerEditFragment extends BaseFragment<FragmentLedgerEditBinding> {
    private void onBackClick(View view){
        if(Utils.isClickAllowed()){
            popToBack();
        }
    }

    private void onTypeClick(View view){
        if(Utils.isClickAllowed()){
            // ledger_flag is the pager index, so 0 means spending and 1 means income, which
            // matches the flag 1 the income tab uses for its types.
            PageOption.I(LedgerTypeFragment.class)
                    .r("ledger_flag",binding.viewPager.getCurrentItem())
                    .k(this);
        }
    }

    @Override
    @NonNull
    protected FragmentLedgerEditBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLedgerEditBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        FragmentAdapter<BaseFragment> adapter = new FragmentAdapter<>(getChildFragmentManager());
        adapter.a(new LedgerEditSpendingFragment(),"支出");
        adapter.a(new LedgerEditIncomeFragment(),"收入");
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.toolbarBack.setOnClickListener(this::onBackClick);
        binding.toolbarAction.setOnClickListener(this::onTypeClick);
    }

    @Override
    protected TitleBar initTitleBar() {
        return null;
    }
}
