/*
 * Shows one month's income or spending details, with a total and a list that can be sorted.
 * initTitleBar stores the date_year and date_month arguments in yearMonth, and loadDetails later
 * parses them as integers. initViews reads ledger_flag, sets up the sort tabs and runs the first
 * load. Each tab selection posts the query again with a different orderBy column. The response is
 * turned back into JSON text and parsed into IncomeSpendingResult, which fills the total and
 * either the list or the empty layout.
 */
package com.beldevex.timeliver.fragment.ledger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.orhanobut.logger.Logger;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.IncomeSpendingListAdapter;
import com.beldevex.timeliver.bean.IncomeSpendingEntity;
import com.beldevex.timeliver.bean.IncomeSpendingResult;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentLedgerIncomeSpendingBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.FormatUtil;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.view.ProgressHorizontalView;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xhttp2.request.PostRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;

/**
 * @Package: com.beldevex.timeliver.fragment.ledger
 * @ClassName: LedgerIncomeSpendingFragment
 * @Description: 收支详情
 */
@Page(name = "收支详情")
public class LedgerIncomeSpendingFragment extends BaseFragment<FragmentLedgerIncomeSpendingBinding> {


    //参数
    private String[] yearMonth = new String[2];
    //收支标志
    private int ledgerFlag = 0;

    @NonNull
    @Override
    protected FragmentLedgerIncomeSpendingBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentLedgerIncomeSpendingBinding.inflate(inflater, parent, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        //读取标题参数
        yearMonth[0] = getArguments().getString("date_year");
        // yearMonth must be filled before loadDetails runs, since that method parses both entries.
        yearMonth[1] = getArguments().getString("date_month");

        // The title joins the raw argument strings, so no padding or formatting is added to the
        // month.
        return binding.titleBar.A((v) -> onBackClick(v))
                .T(yearMonth[0].concat("年").concat(yearMonth[1]).concat("月"));
    }

    @Override
    protected void initViews() {
        //获取账单类型
        ledgerFlag = getArguments().getInt("ledger_flag", 0);
        // Flag 0 shows "支出"; any other value shows "收入". The same value is sent as ledgerFlag in
        // each request.
        binding.ledgerFlagText.setText(ledgerFlag == 0 ? "支出" : "收入");

        // The tab index picks the sort column in loadDetails: 0 gives "ledger_num", and any other
        // index gives "ledger_day".
        binding.orderBtn.setTabData(ResUtils.p(R.array.order_title));
        binding.orderBtn.setOnTabSelectListener(new OnTabSelectListener() {
            // Each call here reloads from the server with the newly selected sort; the other
            // callback does nothing.
            @Override
            public void b(int position) {
                //切换数据
                loadDetails();
            }

            @Override
            public void a(int position) {

            }
        });

        //加载数据
        loadDetails();
    }


    /**
     * 加载收支详情
     */
    private void loadDetails() {
        HttpParams params = new HttpParams();
        params.put("ledgerFlag", ledgerFlag);
        // Integer.valueOf throws if the year or month argument is missing or not numeric.
        params.put("ledgerYear", Integer.valueOf(yearMonth[0]));
        params.put("ledgerMonth", Integer.valueOf(yearMonth[1]));
        //排序
        params.put("orderBy", binding.orderBtn.getCurrentTab() == 0 ? "ledger_num" : "ledger_day");
        PostRequest request = XHttp.L(AppConstants.GET_INCOME_SPENDING_RESULT_URL)
                .D(SettingUtils.getToken())
                .K(params);

        request.G(true).u(new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                // Errors are only logged, so the total and list from an earlier load stay on
                // screen.
                Logger.e(e.getMessage());
            }

            @Override
            public void onSuccess(Object response) throws Throwable {
                // The callback gets an untyped Object, so it is written back out as JSON text and
                // parsed into the result class. The text "{}" is treated as no data: the total
                // shows "0.00" and the empty layout is displayed.
                String jsonData = JSON.toJSONString(response);
                if(!jsonData.equals("{}")){
                    IncomeSpendingResult result = JSON.parseObject(jsonData, IncomeSpendingResult.class);
                    //显示金额
                    binding.totalNum.setText(FormatUtil.formatDefault(result.getTotalNum()));
                    List<IncomeSpendingEntity> detaiList = result.getDataList();
                    // A result whose list is null or empty still shows its total, but with the
                    // empty layout instead of the list.
                    if (detaiList != null && detaiList.size() > 0) {
                        //显示列表
                        showDetailList(detaiList);
                        binding.contentView.setVisibility(View.VISIBLE);
                        binding.emptyLayout.setVisibility(View.GONE);
                    } else {
                        binding.contentView.setVisibility(View.GONE);
                        binding.emptyLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    binding.totalNum.setText("0.00");
                    binding.contentView.setVisibility(View.GONE);
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * 显示列表
     *
     * @param detaiList
     */
    private void showDetailList(List<IncomeSpendingEntity> detaiList) {
        //设置Recycler
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        // Each load builds a new layout manager and adapter, so switching the sort rebuilds the
        // list from scratch.
        layout.setOrientation(LinearLayoutManager.VERTICAL);

        binding.recyclerView.setLayoutManager(layout);
        IncomeSpendingListAdapter adapter = new IncomeSpendingListAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new IncomeSpendingListAdapter.OnItemClickListener() {
            @Override
            public void onClick(IncomeSpendingEntity data, ProgressHorizontalView view) {

            }

            @Override
            public void onLongClick(IncomeSpendingEntity data) {

            }
        });
        // The list is given to the new adapter in the order the server sorted it.
        adapter.refresh(detaiList);
    }


    /**
     * 点击事件
     *
     * @param v
     */
    private void onBackClick(View v) {
        if (Utils.isClickAllowed()) {
            // Back leaves the page only when Utils.isClickAllowed() returns true.
            popToBack();
        }
    }
}
