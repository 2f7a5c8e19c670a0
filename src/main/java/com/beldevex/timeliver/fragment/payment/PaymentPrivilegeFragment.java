/*
 * Shows the privilege description page, registered as "payment_privilege_fragment", the name
 * PaymentPriceFragment opens. Only the title bar is set up, with a back action; initViews is
 * empty, so all content comes from the layout.
 */
package com.beldevex.timeliver.fragment.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentPaymentPrivilegeBinding;
import com.beldevex.timeliver.utils.Utils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 特权说明
 */
@Page(name = "payment_privilege_fragment")
public class PaymentPrivilegeFragment extends BaseFragment<FragmentPaymentPrivilegeBinding> {

    /**
     * Pops the page only when Utils.isClickAllowed() passes.
     */
    private void onBackClicked(View v) {
        if (Utils.isClickAllowed() == false) {
            return;
        }
        popToBack();
    }


    @Override
    protected TitleBar initTitleBar() {
        binding.titleBar.setLeftClickListener(this::onBackClicked).setTitle("特权说明").t(true);
        return binding.titleBar;
    }

    @Override
    protected void initViews() {

    }

    @Override
    @NonNull
    protected FragmentPaymentPrivilegeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPaymentPrivilegeBinding.inflate(inflater, container, false);
    }
}
