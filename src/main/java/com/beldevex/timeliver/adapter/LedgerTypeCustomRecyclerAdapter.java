/*
 * Lists the user's custom income and spending types. Each row shows an icon and a name, and its
 * right-hand view reports a delete request for that type.
 */
package com.beldevex.timeliver.adapter;

import android.annotation.SuppressLint;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.LedgerTypeBean;
import com.beldevex.timeliver.global.DataProvider;

/**
 * 自定义收支类型列表，右侧为删除按钮
 */
public class LedgerTypeCustomRecyclerAdapter extends SmartRecyclerAdapter<LedgerTypeBean> {
    private OnItemClickListener clickListener;

    public LedgerTypeCustomRecyclerAdapter() {
        super(R.layout.item_ledger_flag_edit_list);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @SuppressLint("RecyclerView")
    @Override
    protected void onBindViewHolder(SmartViewHolder holder, LedgerTypeBean model, int position) {
        // Icons always come from customIconIds, indexed by ledger type, with no check of the
        // custom flag.
        holder.i(R.id.ledger_type_img, DataProvider.customIconIds[model.getLedgerType()]);
        holder.m(R.id.ledger_type_name, model.getTypeName());
        // Only the view with id content_right gets a listener, so only it can trigger
        // onDeleteClick.
        holder.h(R.id.content_right).setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onDeleteClick(model);
            }
        });
    }

    public interface OnItemClickListener {
        void onDeleteClick(LedgerTypeBean ledgerType);
    }
}
