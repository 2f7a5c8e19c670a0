/*
 * Binds each BudgetBean into a budget row: category icon and name, remaining amount, a
 * remaining-percent bar with its rounded value, the budget and the spending. Taps and long presses
 * forward the bean to the listener. The bar animation is started last, after every value is in
 * place.
 */
package com.beldevex.timeliver.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.BudgetBean;
import com.beldevex.timeliver.global.DataProvider;
import com.beldevex.timeliver.utils.MathUtil;
import com.beldevex.timeliver.view.ProgressHorizontalView;

import java.util.Collection;

public class BudgetSubclassListAdapter extends SmartRecyclerAdapter<BudgetBean> {
    private OnItemClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public BudgetSubclassListAdapter() {
        super(R.layout.item_budget_subclass_list);
    }

    public BudgetSubclassListAdapter(Collection<BudgetBean> data) {
        super(data, R.layout.item_budget_subclass_list);
    }

    @SuppressLint("RecyclerView")
    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BudgetBean model, int position) {
        // A customFlag of 0 takes the built-in icon from row 0 of ledgerTypeIcons; any other value
        // takes it from customIconIds. In both cases ledgerType is the index and must lie inside
        // the array.
        if (model.getCustomFlag() == 0) {
            holder.i(R.id.ic_ledger_img, DataProvider.ledgerTypeIcons[0][model.getLedgerType()]);
        } else {
            holder.i(R.id.ic_ledger_img, DataProvider.customIconIds[model.getLedgerType()]);
        }
        holder.m(R.id.ic_ledger_name, model.getTypeName());

        holder.m(R.id.subclass_budget_remain, String.valueOf(MathUtil.getRemainingBudget(model.getBudgetNum(), model.getSpending())));


        ProgressHorizontalView progressView = holder.h(R.id.subclass_budget_progress);
        // The label shows the rounded value while the bar gets the exact one, so 66.6 shows as
        // "67". Both the current and end progress are set before the animation starts.
        float currentProgress = MathUtil.remainingPercent(model.getBudgetNum(), model.getSpending());
        holder.m(R.id.subclass_budget_progress_text, String.valueOf(Math.round(currentProgress)));

        progressView.setProgress(currentProgress);
        progressView.setEndProgress(currentProgress);


        holder.m(R.id.subclass_budget_num, String.valueOf(model.getBudgetNum()));
        String spendingText = String.valueOf(model.getSpending());
        // A null spending value becomes the text "null" through String.valueOf, so it is shown as
        // "0" instead.
        holder.m(R.id.subclass_budget_spending, spendingText.equals("null") ? "0" : spendingText);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(model);
                }
            }
        });
        // The long-press listener is called directly, so it must be set before a row can be
        // long-pressed. Returning true consumes the event.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                clickListener.onLongClick(model);
                return true;
            }
        });
        progressView.startProgressAnimation();
    }

    public interface OnItemClickListener {
        void onClick(BudgetBean subclass);

        void onLongClick(BudgetBean subclass);

    }
}
