/*
 * Binds each inspiration item to a row with its content text and a completion checkbox. The row's
 * click, long click and checkbox taps are all forwarded to the single listener set by
 * setOnItemClickListener.
 */
package com.beldevex.timeliver.adapter;

import android.widget.CheckBox;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.AfflatusBean;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

/**
 * 灵感列表：内容和完成勾选框
 */
public class AfflatusRecyclerAdapter extends SmartRecyclerAdapter<AfflatusBean> {

    private OnItemClickListener clickListener;

    public AfflatusRecyclerAdapter() {
        super(R.layout.item_afflatus_list);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, AfflatusBean model, int position) {
        holder.m(R.id.content, model.getContent());
        CheckBox status = holder.h(R.id.status);
        // A null status counts as unchecked; only the value 1 checks the box.
        status.setChecked(model.getStatus() != null && model.getStatus() == 1);
        // isChecked() is read inside the click, so the listener gets the state after the tap has
        // toggled it.
        status.setOnClickListener(v -> clickListener.checkBoxChecked(model, status.isChecked()));
        holder.itemView.setOnClickListener(v -> clickListener.onClick(model));
        holder.itemView.setOnLongClickListener(v -> {
            clickListener.onLongClick(model);
            // Returning true consumes the long press, so the row's plain click does not fire as
            // well.
            return true;
        });
    }

    public interface OnItemClickListener {

        void checkBoxChecked(AfflatusBean afflatus, boolean checked);

        void onLongClick(AfflatusBean afflatus);

        void onClick(AfflatusBean afflatus);
    }
}
