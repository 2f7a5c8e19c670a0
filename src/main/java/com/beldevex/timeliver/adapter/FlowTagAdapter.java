/*
 * Turns a list of strings into tags for a flow layout: each tag inflates item_flow_tag, keeps its
 * tv_tag TextView as the holder and shows the string as its text.
 */
package com.beldevex.timeliver.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

public class FlowTagAdapter extends BaseTagAdapter<String, TextView> {

    public FlowTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(TextView viewHolder, String item, int position) {
        viewHolder.setText(item);
    }

    @Override
    protected TextView newViewHolder(View view) {
        return view.findViewById(R.id.tv_tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_flow_tag;
    }

}
