/*
 * Lists monthly bill summaries, showing the month, income, spending and balance for each row.
 * Tapping a row hands its BillMonthEntity to an optional listener.
 */
package com.beldevex.timeliver.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.BillMonthEntity;
import com.beldevex.timeliver.utils.FormatUtil;

import java.util.Collection;

public class LedgerBillRecycleAdapter extends SmartRecyclerAdapter<BillMonthEntity> {
    private OnItemClickListener clickListener;

    @SuppressLint("RecyclerView")
    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BillMonthEntity model, int position) {
        // Null totals count as 0 so the balance can still be computed. For example, income 1200
        // with null spending gives a balance of 1200, and income 1200 with spending 450.5 gives
        // 749.5 before FormatUtil formats it.
        double bIncome = model.getIncome() == null ? 0 : model.getIncome();
        double bSpending = model.getSpending() == null ? 0 : model.getSpending();
        holder.m(R.id.bill_month, String.valueOf(model.getBillMonth()));
        holder.m(R.id.bill_income, FormatUtil.formatDefault(bIncome));
        holder.m(R.id.bill_spending,FormatUtil.formatDefault(bSpending));
        holder.m(R.id.bill_balance,FormatUtil.formatDefault(bIncome-bSpending));
        // Each bind attaches a new listener that captures this row's model. If no listener is set,
        // the tap is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null) {
                    clickListener.onClick(model);
                }
            }
        });
    }

    public LedgerBillRecycleAdapter() {
        super(R.layout.item_ledger_bill_list);
    }
    public LedgerBillRecycleAdapter(Collection<BillMonthEntity> data) {
        super(data, R.layout.item_ledger_bill_list);
    }

    public interface OnItemClickListener {
        void onClick(BillMonthEntity billMonth);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
