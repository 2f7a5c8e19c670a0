/*
 * Shows one row per BillMonthEntity with the month, its income, its spending and the balance
 * between them. A tap forwards the entity to the listener, if one is set.
 */
package com.beldevex.timeliver.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.BillMonthEntity;

import java.math.BigDecimal;
import java.util.Collection;

public class BillRecycleAdapter extends SmartRecyclerAdapter<BillMonthEntity> {
    private OnItemClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public BillRecycleAdapter() {
        super(R.layout.item_ledger_bill_list);
    }

    public BillRecycleAdapter(Collection<BillMonthEntity> data) {
        super(data, R.layout.item_ledger_bill_list);
    }

    @SuppressLint("RecyclerView")
    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BillMonthEntity model, int position) {
        // A null total counts as 0.0. A month with no income shows "0.0", and its balance is just
        // the negative spending.
        double income = model.getIncome() == null ? 0.00 : model.getIncome();
        double spending = model.getSpending() == null ? 0.00 : model.getSpending();
        holder.m(R.id.bill_month, String.valueOf(model.getBillMonth()));
        holder.m(R.id.bill_income, String.valueOf(income));
        holder.m(R.id.bill_spending, String.valueOf(spending));
        // The balance is computed with BigDecimal built from each double's decimal text, and
        // toPlainString avoids exponent notation. For example, income 0.3 and spending 0.1 give
        // "0.2", where plain double subtraction would give 0.19999999999999998.
        holder.m(R.id.bill_balance, BigDecimal.valueOf(income).subtract(BigDecimal.valueOf(spending)).toPlainString());

        // A null check here lets rows be tapped before any listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(model);
                }
            }
        });

    }

    public interface OnItemClickListener {
        void onClick(BillMonthEntity bill);

    }
}
