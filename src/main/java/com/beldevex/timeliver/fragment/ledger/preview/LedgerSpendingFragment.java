/*
 * Shows a month's ledger entries and total for the year and month passed in as arguments, loaded
 * from INCOME_SPENDING_URL. initTitleBar stores the year and month and builds the title from them.
 * initData fills the order tabs and makes the first load, and each tab change loads again with a
 * different sort order. The response is parsed into IncomeSpendingResult, which sets the total,
 * and a non-empty list is rebuilt into the RecyclerView.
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

@Page(name = "LedgerSpendingFragment")
public class LedgerSpendingFragment extends BaseFragment {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.total_num)
    TextView totalNum;
    @BindView(R.id.order_btn)
    SegmentTabLayout orderBtn;
    @BindView(R.id.stateful_layout)
    StatefulLayout statefulLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Index 0 holds the year string and index 1 the month string, both taken from the arguments in
     * initTitleBar.
     */
    private String[] yearMonth=new String[2];

    /**
     * Each call makes a new layout manager and adapter, replacing whatever the list showed before.
     * The item click handlers do nothing.
     */
    private void showList(List<IncomeSpendingEntity> incomeSpendingEntityList){
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        //这里用线性显示 类似于listview
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        IncomeSpendingListAdapter incomeSpendingListAdapter=new IncomeSpendingListAdapter();
        recyclerView.setAdapter(incomeSpendingListAdapter);
        incomeSpendingListAdapter.setOnItemClickListener(new IncomeSpendingListAdapter.OnItemClickListener() {
            @Override
            public void onClick(IncomeSpendingEntity entity, ProgressHorizontalView pb) {

            }

            @Override
            public void onLongClick(IncomeSpendingEntity entity) {

            }
        });
        incomeSpendingListAdapter.refresh(incomeSpendingEntityList);
    }

    /**
     * Reads yearMonth, which only initTitleBar fills, so it depends on initTitleBar having run
     * first.
     */
    private void loadData(){
        HttpParams params=new HttpParams();
        params.put("ledgerFlag",0);
        // Integer.valueOf turns "07" into 7 and throws NumberFormatException for a missing or
        // non-numeric argument.
        params.put("ledgerYear",Integer.valueOf(yearMonth[0]));
        params.put("ledgerMonth",Integer.valueOf(yearMonth[1]));
        // Tab 0 sorts by "ledger_num" and any other tab sorts by "ledger_day".
        params.put("orderBy",orderBtn.getCurrentTab()==0?"ledger_num":"ledger_day");

        XHttp.L(AppConstants.INCOME_SPENDING_URL)
                .D(SettingUtils.getToken())
                .K(params)
                .G(true)
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors are only logged, so the total and list keep whatever the previous
                        // load showed.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object ld) throws Throwable {
                        // The body arrives as a plain Object, so it is written back to JSON before
                        // being parsed into IncomeSpendingResult. An empty object "{}" skips
                        // parsing altogether.
                        String json= JSON.toJSONString(ld);
                        if(!json.equals("{}")){
                            IncomeSpendingResult incomeSpendingResult= JSON.parseObject(json, IncomeSpendingResult.class);
                            totalNum.setText(FormatUtil.formatDefault(incomeSpendingResult.getTotalNum()));
                            List<IncomeSpendingEntity> incomeSpendingEntityList=incomeSpendingResult.getDataList();
                            // A null or empty list takes the same stateful-layout branch as "{}",
                            // but the parsed total is still shown.
                            if(incomeSpendingEntityList!=null && incomeSpendingEntityList.size()>0){
                                showList(incomeSpendingEntityList);
                                statefulLayout.p();
                            }else{
                                statefulLayout.r();
                            }
                        }else{
                            totalNum.setText("0.00");
                            statefulLayout.r();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // The titles come from R.array.order_title, and their order has to match the tab-index
        // mapping to orderBy in loadData.
        orderBtn.setTabData(ResUtils.getStringArray(R.array.order_title));
        orderBtn.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                loadData();
            }

            // Tapping the tab that is already selected does not reload.
            @Override
            public void onTabReselect(int i) {

            }
        });
        this.loadData();
    }

    @Override
    protected TitleBar initTitleBar() {
        String  _date_year=getArguments().getString("date_year");
        String  _date_month=getArguments().getString("date_month");
        yearMonth[0]=_date_year;
        yearMonth[1]=_date_month;
        // With year Y and month M as argument strings, the title reads Y年M月.
        titleBar.S(yearMonth[0].concat("年").concat(yearMonth[1]).concat("月"));
        titleBar.A(view -> {
            if(Utils.isClickAllowed()){
                popToBack();
            }
        });
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ledger_spending;
    }
}
