// Stand-in for SmartRefreshLayout 1.x's SmartViewHolder (not served): the item view holder of SmartRecyclerAdapter.
package com.scwang.smartrefresh.layout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SmartViewHolder extends RecyclerView.ViewHolder {

    public SmartViewHolder(View itemView) {
        super(itemView);
    }

    /** findViewById(id) */
    public <V extends View> V h(int id) {
        return itemView.findViewById(id);
    }

    /** text(id, text) */
    public SmartViewHolder m(int id, CharSequence text) {
        TextView view = h(id);
        view.setText(text);
        return this;
    }

    /** image(id, drawable resource) */
    public SmartViewHolder i(int id, int imageRes) {
        ImageView view = h(id);
        view.setImageResource(imageRes);
        return this;
    }
}
