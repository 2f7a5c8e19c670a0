/*
 * Lists per-category budgets. Each row shows the category icon and name, the remaining amount, the
 * budget, the spending and a horizontal bar of the percentage left; MathUtil computes the
 * remaining amount and the percentage. Taps and long presses on a row are passed to
 * OnItemClickListener with that row's BudgetBean.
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
import com.beldevex.timeliver.widget.view.ProgressHorizontalView;

import java.util.Collection;

public class LedgerBudgetSubclassListAdapter extends SmartRecyclerAdapter<BudgetBean> {

    private OnItemClickListener clickListener;

    @SuppressLint("RecyclerView")
    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BudgetBean model, int position) {
        // Built-in categories (custom flag 0) take their icon from the first row of
        // ledgerTypeIcons, and custom ones from customIconIds. In both cases the ledger type is
        // the index.
        if (model.getCustomFlag() == 0) {
            holder.i(R.id.ic_ledger_img, DataProvider.ledgerTypeIcons[0][model.getLedgerType()]);
        } else {
            holder.i(R.id.ic_ledger_img, DataProvider.customIconIds[model.getLedgerType()]);
        }
        holder.m(R.id.ic_ledger_name, model.getTypeName());
        holder.m(R.id.subclass_budget_remain, String.valueOf(MathUtil.getRemainingBudget(model.getBudgetNum(), model.getSpending())));
        ProgressHorizontalView progressView = holder.h(R.id.subclass_budget_progress);
        // The same percentage drives the bar and the rounded label. The bar gets it both as
        // progress and as end progress, and refresh is called last, after every other value is
        // set.
        float progress = MathUtil.remainingPercent(model.getBudgetNum(), model.getSpending());
        // Math.round on a float yields an int, so 66.7 is shown as "67".
        holder.m(R.id.subclass_budget_progress_text, String.valueOf(Math.round(progress)));
        progressView.setProgress(progress);
        progressView.setEndProgress(progress);
        holder.m(R.id.subclass_budget_num, String.valueOf(model.getBudgetNum()));
        String spending = String.valueOf(model.getSpending());
        // String.valueOf turns a null spending into "null", which is shown as "0" instead.
        holder.m(R.id.subclass_budget_spending, spending.equals("null") ? "0" : spending);

        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null) {
                    clickListener.onClick(model);
                }
            }
        });

        // Returning true consumes the long press, so no ordinary click fires after it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clickListener.onLongClick(model);
                return true;
            }
        });

        progressView.refresh();
    }

    public LedgerBudgetSubclassListAdapter() {
        super(R.layout.item_ledger_budget_subclass_list);
    }
    public LedgerBudgetSubclassListAdapter(Collection<BudgetBean> data) {
        super(data, R.layout.item_ledger_budget_subclass_list);
    }

    public interface OnItemClickListener {
        void onClick(BudgetBean budget);

        void onLongClick(BudgetBean model);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
