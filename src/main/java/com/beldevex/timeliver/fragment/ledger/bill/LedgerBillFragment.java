/*
 * Shows one year's bill. The title bar text, such as "2024年账单", is the only state the methods
 * share. initTitleBar sets it to the current year, and picking a year in the dialog rewrites it
 * before reloading. loadYearBill parses the year back out of that text, requests that year's bill,
 * and fills the income, spending and balance totals. It then shows either the month list or the
 * empty layout.
 */
package com.beldevex.timeliver.fragment.ledger.bill;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.LedgerBillRecycleAdapter;
import com.beldevex.timeliver.bean.BillMonthEntity;
import com.beldevex.timeliver.bean.BillYearEntity;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentLedgerBillBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.DateUtil;
import com.beldevex.timeliver.utils.FormatUtil;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.StringUtils;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.beldevex.timeliver.widget.picker.builder.TimePickerBuilder;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Page(name = "账单")
public class LedgerBillFragment extends BaseFragment<FragmentLedgerBillBinding> {


    /**
     * Each call creates a new vertical layout manager and adapter, so a reload replaces the
     * previously shown months instead of adding to them.
     */
    private void showMonthList(List<BillMonthEntity> billMonthList) {
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        //设置Adapter
        LedgerBillRecycleAdapter adapter = new LedgerBillRecycleAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LedgerBillRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(BillMonthEntity monthEntity) {
                Utils.isClickAllowed();
            }
        });

        adapter.refresh(billMonthList);
    }

    private void loadYearBill() {

        // The year comes back from the title by removing the suffix. For example, "2024年账单"
        // becomes "2024", which is sent as billYear 2024.
        String year = StringUtils.getText(binding.titleBar.getCenterText()).replace("年账单", "");
        HttpParams params = new HttpParams();
        // Integer.valueOf throws NumberFormatException unless the remaining text is a plain
        // integer, so the title must keep the exact "yyyy年账单" shape wherever it is set.
        params.put("billYear", Integer.valueOf(year));
        XHttp.L(AppConstants.LEDGER_BILL_YEAR)
                .D(SettingUtils.getToken())
                .K(params)
                .G(true)
                .u(new SimpleCallBack<BillYearEntity>() {

                    @Override
                    public void onSuccess(BillYearEntity billYear) throws Throwable {

                        double totalIncome = billYear.getTotalIncome();
                        double totalSpending = billYear.getTotalSpending();

                        // The balance is derived on the client rather than read from the response.
                        // For example, income 5000 and spending 3200 display as 1800, and a
                        // negative balance shows when spending exceeds income.
                        binding.totalBalanceText.setText(FormatUtil.formatDefault(totalIncome - totalSpending));
                        binding.totalIncomeText.setText(FormatUtil.formatDefault(totalIncome));
                        binding.totalSpendingText.setText(FormatUtil.formatDefault(totalSpending));

                        List<BillMonthEntity> billMonthList = billYear.getMonthEntityList();
                        // With at least one month, the list is shown and the empty layout is
                        // hidden. With zero months, the empty layout replaces the whole refresh
                        // layout, while the totals above still show the values just loaded.
                        if (billMonthList.size() > 0) {
                            showMonthList(billMonthList);
                            binding.emptyLayout.setVisibility(View.GONE);
                            binding.refreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                            binding.refreshLayout.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure only a toast is shown, so the totals and list from the
                        // previous successful load stay on screen.
                        XToastUtils.error(e.getMessage());
                    }
                });


    }


    private void onYearPicked(Date date, View v) {

        // The title must be updated before loadYearBill runs, because that method reads the year
        // from the title instead of from the picked date.
        String timeText = DateUtil.formatDate(date, "yyyy年账单");
        binding.titleBar.T(timeText);

        loadYearBill();

    }

    private void showYearPicker() {
        Calendar selectCal = Calendar.getInstance();
        // The displayed title is parsed back into a date so the picker opens on the year currently
        // shown. This needs the same pattern that was used to write the title.
        selectCal.setTime(DateUtil.parseDate(StringUtils.getText(binding.titleBar.getCenterText()), "yyyy年账单"));

        // Only the first of the six type flags is enabled. Confirming a choice goes through
        // onYearPicked, which rewrites the title and reloads.
        new TimePickerBuilder(getContext(), (date, view) -> onYearPicked(date, view))
                .setType(true, false, false, false, false, false)
                .setCyclic(true)
                .setDate(selectCal)
                .setTitleText("选择年份")
                .setTitleBgColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .setBgColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .setTextColorCenter(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .setTitleColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .isDialog(true)
                .build()
                .show();
    }


    @NonNull
    @Override
    protected FragmentLedgerBillBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLedgerBillBinding.inflate(inflater, container, false);
    }

    private void onBackClick(View v) {
        if (Utils.isClickAllowed()) {
            T();
        }
    }

    @Override
    protected TitleBar initTitleBar() {
        binding.titleBar.A(v -> onBackClick(v))
                .T(DateUtil.formatNow("yyyy年账单"))
                .a(new TitleBar.ImageAction(R.drawable.ic_icon_cal) {
                    @Override
                    public void b(View view) {
                        if (Utils.isClickAllowed()) {
                            showYearPicker();
                        }
                    }
                });


        return binding.titleBar;
    }

    @Override
    protected void initData() {

        // The first load reads its year from the title, so the title must already hold the
        // "yyyy年账单" text when this runs.
        loadYearBill();

    }

}
