/*
 * Shows one month's list of records with ledgerFlag 1, for the year and month passed in the
 * fragment arguments, along with a total and a two-tab sort switch. initTitleBar copies the
 * arguments into yearMonth and sets the title. initData fills the sort tabs and calls loadList,
 * which runs again whenever the tab listener's a(position) fires. loadList builds an XHttp request
 * from LEDGER_LIST_URL, SettingUtils.getToken() and its params. The callback either sets the total
 * and hands the records to showList, or switches the stateful layout when there is nothing to
 * show.
 */
package com.beldevex.timeliver.fragment.ledger.preview;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.orhanobut.logger.Logger;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.IncomeSpendingListAdapter;
import com.beldevex.timeliver.bean.IncomeSpendingEntity;
import com.beldevex.timeliver.bean.IncomeSpendingResult;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.FormatUtil;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.view.ProgressHorizontalView;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.List;

/**
 * 流水列表详情
 */
@Page(name = "LedgerIncomeFragment")
public class LedgerIncomeFragment extends BaseFragment {

    @BindView(R.id.order_btn)
    SegmentTabLayout orderBtn;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.total_num)
    TextView totalNum;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.stateful_layout)
    StatefulLayout statefulLayout;

    /**
     * Holds the year at index 0 and the month at index 1, as strings. They are filled in
     * initTitleBar and parsed in loadList, so both must be decimal integers; otherwise
     * Integer.valueOf throws NumberFormatException, and a null entry fails the same way.
     */
    private String[] yearMonth = new String[2];

    /**
     * Each call creates a new vertical layout manager and a new adapter, so every successful
     * reload replaces the previous list entirely rather than merging into it.
     */
    private void showList(List<IncomeSpendingEntity> dataList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        IncomeSpendingListAdapter incomeSpendingListAdapter = new IncomeSpendingListAdapter();
        recyclerView.setAdapter(incomeSpendingListAdapter);
        incomeSpendingListAdapter.setOnItemClickListener(new IncomeSpendingListAdapter.OnItemClickListener() {
            @Override
            public void onClick(IncomeSpendingEntity ledger, ProgressHorizontalView ledger_percent) {

            }

            @Override
            public void onLongClick(IncomeSpendingEntity ledger) {

            }
        });
        incomeSpendingListAdapter.refresh(dataList);
    }

    /**
     * 加载列表数据
     */
    private void loadList() {

        // ledgerFlag is fixed at 1 on this screen. Year and month are sent as integers, so a month
        // string of "05" and one of "5" produce the same request.
        HttpParams finalParams = new HttpParams();
        finalParams.put("ledgerFlag", 1);
        finalParams.put("ledgerYear", Integer.valueOf(yearMonth[0]));
        finalParams.put("ledgerMonth", Integer.valueOf(yearMonth[1]));
        // Tab 0 sorts by ledger_num and any other tab sorts by ledger_day. The current tab is read
        // when the request is built, so the request follows the tab that was just selected.
        finalParams.put("orderBy", orderBtn.getCurrentTab() == 0 ? "ledger_num" : "ledger_day");


        XHttp.L(AppConstants.LEDGER_LIST_URL)
                .D(SettingUtils.getToken())
                .K(finalParams)
                .G(true)
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors are only logged. The total, the list and the stateful layout keep
                        // whatever they showed before.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object response) throws Throwable {
                        // The response arrives as an untyped Object, so it is serialized back to
                        // JSON and reparsed into IncomeSpendingResult. An empty object serializes
                        // to exactly "{}", which this check treats as having no data.
                        String jsonStr = JSON.toJSONString(response);
                        if (!jsonStr.equals("{}")) {
                            IncomeSpendingResult incomeSpendingResult = JSON.parseObject(jsonStr, IncomeSpendingResult.class);

                            totalNum.setText(FormatUtil.formatDefault(incomeSpendingResult.getTotalNum()));

                            List<IncomeSpendingEntity> dataList = incomeSpendingResult.getDataList();
                            // 处理流水列表
                            if (dataList != null && dataList.size() > 0) {
                                showList(dataList);
                                statefulLayout.p();
                            } else {
                                statefulLayout.r();
                            }
                        } else {
                            // The empty-response branch writes the placeholder total directly
                            // instead of going through FormatUtil.
                            totalNum.setText("0.00");
                            statefulLayout.r();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        orderBtn.setTabData(ResUtils.getStringArray(R.array.order_title));
        orderBtn.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void a(int position) {
                // Each a(position) call reloads using the tab now selected. loadList reads that
                // tab itself and does not use position.
                loadList();
            }

            @Override
            public void b(int position) {

            }
        });

        // The initial load depends on yearMonth having already been filled from the arguments in
        // initTitleBar.
        loadList();
    }

    @Override
    protected TitleBar initTitleBar() {
        // If either argument is absent, the string is null, and the concat below throws a
        // NullPointerException before any request is built.
        String date_year = getArguments().getString("date_year");
        String date_month = getArguments().getString("date_month");
        yearMonth[0] = date_year;
        yearMonth[1] = date_month;
        // The title joins the raw year and month strings with 年 and 月, so a month passed as "05"
        // keeps its leading zero in the title.
        titleBar.S(yearMonth[0].concat("年").concat(yearMonth[1]).concat("月"));
        titleBar.A(backView -> {
            if (Utils.isClickAllowed()) {
                popToBack();
            }
        });
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ledger_income;
    }
}
