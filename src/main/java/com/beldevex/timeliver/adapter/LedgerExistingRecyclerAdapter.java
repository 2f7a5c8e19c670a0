/*
 * Lists existing ledger entries with their type name, a year-month-day date using Chinese unit
 * characters, an icon chosen by type index, and the amount, which gets a minus sign when the
 * ledger flag is 0.
 */
package com.beldevex.timeliver.adapter;

import android.annotation.SuppressLint;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.LedgerBean;
import com.beldevex.timeliver.global.DataProvider;
import com.beldevex.timeliver.utils.FormatUtil;

import java.util.Collection;

public class LedgerExistingRecyclerAdapter extends SmartRecyclerAdapter<LedgerBean> {
    @SuppressLint("RecyclerView")
    @Override
    protected void onBindViewHolder(SmartViewHolder holder, LedgerBean model, int position) {
        holder.m(R.id.ledger_type_name, model.getTypeName());
        // The date parts are concatenated without padding, so month 3 and day 7 appear as "3月7日"
        // after the year.
        holder.m(R.id.ledger_time, model.getLedgerYear() + "年" + model.getLedgerMonth() + "月" + model.getLedgerDay() + "日");
        // The icon always comes from customIconIds by ledger type, whatever the entry's custom
        // flag.
        holder.i(R.id.ic_ledger_img,DataProvider.customIconIds[model.getLedgerType()]);
        // Flag 0 puts "-" before the formatted amount, so 25 reads as a negative 25; any other
        // flag shows the bare amount.
        if(model.getLedgerFlag() == 0) {
            holder.m(R.id.sticky_money,"-".concat(FormatUtil.formatDefault(model.getLedgerNum())));
        } else {
            holder.m(R.id.sticky_money, FormatUtil.formatDefault(model.getLedgerNum()));
        }
    }

    public LedgerExistingRecyclerAdapter() {
        super(R.layout.item_ledger_existing);
    }
    public LedgerExistingRecyclerAdapter(Collection<LedgerBean> data) {
        super(data, R.layout.item_ledger_existing);
    }
}
