/*
 * Binds each IncomeSpendingEntity into a row: category icon and name, the amount, its percentage
 * of the total as a bar and rounded text, and the date. A tap passes the entity and this row's
 * progress view to the listener, and a long press passes the entity alone. The bar animation
 * starts last, after the values are set.
 */
package com.beldevex.timeliver.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.IncomeSpendingEntity;
import com.beldevex.timeliver.global.DataProvider;
import com.beldevex.timeliver.utils.MathUtil;
import com.beldevex.timeliver.view.ProgressHorizontalView;

import java.util.Collection;

public class IncomeSpendingListAdapter extends SmartRecyclerAdapter<IncomeSpendingEntity> {
    private OnItemClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public IncomeSpendingListAdapter() {
        super(R.layout.item_income_spending_list);
    }

    public IncomeSpendingListAdapter(Collection<IncomeSpendingEntity> data) {
        super(data, R.layout.item_income_spending_list);
    }

    @SuppressLint("RecyclerView")
    @Override
    protected void onBindViewHolder(SmartViewHolder holder, IncomeSpendingEntity model, int position) {
        // For built-in categories the icon table row is chosen by ledgerFlag and the column by
        // ledgerType. Custom categories index customIconIds by ledgerType alone, so both indexes
        // must lie inside their arrays.
        if (model.getCustomFlag() == 0) {
            holder.i(R.id.ic_ledger_img, DataProvider.ledgerTypeIcons[model.getLedgerFlag()][model.getLedgerType()]);
        } else {
            holder.i(R.id.ic_ledger_img, DataProvider.customIconIds[model.getLedgerType()]);
        }
        holder.m(R.id.ic_ledger_name, model.getTypeName());
        ProgressHorizontalView progressView = holder.h(R.id.income_spending_progress);

        holder.m(R.id.income_spending_num, String.valueOf(model.getLedgerNum()));
        // The amount's share of the total feeds the bar unrounded, while the label is rounded, so
        // 33.4 shows as "33".
        float currentProgress = MathUtil.getPercent(model.getTotalNum(), model.getLedgerNum());
        holder.m(R.id.income_spending_progress_text, String.valueOf(Math.round(currentProgress)));

        progressView.setProgress(currentProgress);
        progressView.setEndProgress(currentProgress);

        // The date is joined as year, 年, month, 月, day, 日, with no zero padding on month or day.
        holder.m(R.id.income_spending_date, String.valueOf(model.getLedgerYear() + "年" + model.getLedgerMonth() + "月" + model.getLedgerDay() + "日"));

        // The row's own progress view is passed along so the listener can act on this row's bar.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(model, progressView);
                }
            }
        });
        // This listener is called without a check, so it must be set before rows can be
        // long-pressed. Returning true consumes the long press.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                clickListener.onLongClick(model);
                return true;
            }
        });
        // The animation is started only after both progress values are set, so it runs toward this
        // row's value.
        progressView.startProgressAnimation();
    }

    public interface OnItemClickListener {
        void onClick(IncomeSpendingEntity subclass, ProgressHorizontalView progressView);

        void onLongClick(IncomeSpendingEntity subclass);

    }
}
