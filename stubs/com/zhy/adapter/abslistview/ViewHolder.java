// Stand-in for zhy base-adapter's abslistview ViewHolder (not served): holds one item view of a CommonAdapter.
package com.zhy.adapter.abslistview;

import android.view.View;

public class ViewHolder {

    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }
}
