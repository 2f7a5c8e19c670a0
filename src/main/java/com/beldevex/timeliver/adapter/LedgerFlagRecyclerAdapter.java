/*
 * Lists ledger types for picking, each row showing an icon and a name. A tap reports the model to
 * the listener when one is set. The icon table depends on whether the type is built-in or custom.
 */
package com.beldevex.timeliver.adapter;

import android.annotation.SuppressLint;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.LedgerTypeBean;
import com.beldevex.timeliver.global.DataProvider;

/**
 * 记账类型选择列表（默认类型与自定义类型）
 */
public class LedgerFlagRecyclerAdapter extends SmartRecyclerAdapter<LedgerTypeBean> {
    private OnItemClickListener clickListener;

    public LedgerFlagRecyclerAdapter() {
        super(R.layout.item_ledger_flag_list);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @SuppressLint("RecyclerView")
    @Override
    protected void onBindViewHolder(SmartViewHolder holder, LedgerTypeBean model, int position) {
        // A custom flag of 0 means built-in, and its icon is looked up by ledger flag and then by
        // ledger type. For example, flag 0 and type 3 use ledgerTypeIcons[0][3]. Any other value
        // uses customIconIds indexed by ledger type alone.
        if (model.getCustomFlag() == 0) {
            holder.i(R.id.ledger_type_img, DataProvider.ledgerTypeIcons[model.getLedgerFlag()][model.getLedgerType()]);
        } else {
            holder.i(R.id.ledger_type_img, DataProvider.customIconIds[model.getLedgerType()]);
        }
        holder.m(R.id.ledger_type_name, model.getTypeName());
        // The listener is checked when the tap happens, so it may be set after the list is shown.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClick(model);
            }
        });
    }

    public interface OnItemClickListener {
        void onClick(LedgerTypeBean data);
    }
}
