/*
 * Binds AgentPropertyEntity rows into item_agent_property_list: the agent name, the number
 * formatted by FormatUtil.formatDefault, and a remark that is shown only when present. A long
 * press on a row passes that row's entity to the listener given to setOnItemClickListener.
 */
package com.beldevex.timeliver.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.AgentPropertyEntity;
import com.beldevex.timeliver.utils.FormatUtil;

import java.util.Collection;

public class AgentPropertyRecyclerAdapter extends SmartRecyclerAdapter<AgentPropertyEntity> {
    private AgentPropertyRecyclerAdapter.OnItemClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public AgentPropertyRecyclerAdapter() {
        super(R.layout.item_agent_property_list);
    }

    public AgentPropertyRecyclerAdapter(Collection<AgentPropertyEntity> data) {
        super(data, R.layout.item_agent_property_list);
    }

    @SuppressLint("RecyclerView")
    @Override
    protected void onBindViewHolder(SmartViewHolder holder, AgentPropertyEntity model, int position) {

        holder.m(R.id.agent_name, model.getAgentName());
        holder.m(R.id.agent_num, FormatUtil.formatDefault(model.getAgentNum()));
        TextView remarkView = holder.h(R.id.remark);
        String remark = model.getRemark();
        // An empty or null remark hides the view. Without the GONE branch, a recycled row would
        // keep showing the previous row's remark.
        if (remark != null && !remark.equals("")) {
            remarkView.setText(remark);
            remarkView.setVisibility(View.VISIBLE);
        } else {
            remarkView.setVisibility(View.GONE);
        }

        // Returning true consumes the long press. The listener is called directly, so
        // setOnItemClickListener must have been called before any row can be long-pressed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                clickListener.onLongClick(model);
                return true;
            }
        });

    }

    /**
     * The only callback is for a long press. Ordinary taps are not forwarded.
     */
    public interface OnItemClickListener {

        void onLongClick(AgentPropertyEntity agent);
    }
}
