/*
 * Shows one ledger entry built entirely from the fragment arguments and offers a share action.
 * bindLedgerData puts the arguments into the views. The share action then reads the text back out
 * of those views and passes it to LedgerShareFragment, so what is shared matches what is shown,
 * including the formatting of the amount.
 */
package com.beldevex.timeliver.fragment.ledger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentLedgerPreviewBinding;
import com.beldevex.timeliver.global.DataProvider;
import com.beldevex.timeliver.utils.StringUtils;
import com.beldevex.timeliver.utils.Utils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 账单详情
 *
 * @item 账单详情
 * 分类账项记录
 */
@Page(name = "手账详情")
public class LedgerPreviewFragment extends BaseFragment<FragmentLedgerPreviewBinding> {


    @NonNull
    @Override
    protected FragmentLedgerPreviewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentLedgerPreviewBinding.inflate(inflater, parent, false);
    }

    @Override
    protected TitleBar initTitleBar() {

        binding.titleBar.A((v) -> onBackClick(v))
                .T("手账详情")
                .t(true)
                .a(new TitleBar.ImageAction(R.drawable.ic_icon_share) {
                    @Override
                    public void b(View view) {
                        if (Utils.isClickAllowed()) {
                            // Values come from the displayed text rather than the arguments, so
                            // "ledger_flag_type" is the label "支出" or "收入" and "ledger_num" is the
                            // text String.valueOf produced.
                            PageOption.I(LedgerShareFragment.class)
                                    .x("ledger_date", StringUtils.asString(binding.ledgerDate.getText()))
                                    .x("type_name", StringUtils.asString(binding.ledgerTypeName.getText()))
                                    .x("ledger_flag_type", StringUtils.asString(binding.ledgerFlagType.getText()))
                                    .x("ledger_num", StringUtils.asString(binding.ledgerNum.getText()))
                                    .D(true)
                                    .k(LedgerPreviewFragment.this);
                        }

                    }
                });
        return binding.titleBar;
    }

    /**
     * 点击事件
     *
     * @param v
     */
    private void onBackClick(View v) {
        if (Utils.isClickAllowed()) {
            popToBack();
        }
    }

    @Override
    protected void initViews() {
        //读取账单详情参数
        bindLedgerData();
    }


    /**
     * 绑定账单数据
     */
    private void bindLedgerData() {
        //读取参数
        int customFlag = getArguments().getInt("custom_flag");
        // Bundle.getInt returns 0 for missing keys, so a missing custom_flag falls into the
        // built-in icon branch.
        int ledgerFlag = getArguments().getInt("ledger_flag");
        int ledgerType = getArguments().getInt("ledger_type");
        String typeName = getArguments().getString("type_name");
        double ledgerNum = getArguments().getDouble("ledger_num");
        String ledgerDate = getArguments().getString("ledger_date");
        String ledgerRemark = getArguments().getString("ledger_remark");

        // The same icon rule as the edit dialog: customFlag 0 indexes the built-in table by flag
        // and then type, and any other value indexes the custom table by type alone.
        if (customFlag == 0) {
            //默认类型
            binding.ledgerTypeImg.setImageResource(DataProvider.ledgerTypeIcons[ledgerFlag][ledgerType]);
        } else {
            //自定义类型
            binding.ledgerTypeImg.setImageResource(DataProvider.customIconIds[ledgerType]);
        }
        binding.ledgerTypeName.setText(typeName);
        // Flag 0 is labeled spending; any other value is labeled income.
        binding.ledgerFlagType.setText(ledgerFlag == 0 ? "支出" : "收入"); //收支类型
        // String.valueOf gives plain double text, so 12.0 shows as "12.0" rather than with two
        // decimals; a missing ledger_num shows "0.0".
        binding.ledgerNum.setText(String.valueOf(ledgerNum));
        binding.ledgerDate.setText(ledgerDate);
        // The remark is set as given; a missing remark argument shows nothing.
        binding.ledgerRemark.setText(ledgerRemark);
    }
}
