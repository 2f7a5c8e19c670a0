// Stand-in for XUI's StickyItemDecoration (not served): keeps a StickyHeadContainer showing the title of the group at the top of the list.
package com.xuexiang.xui.adapter.recyclerview.sticky;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeadContainer container;
    private final int stickyHeadType;

    public StickyItemDecoration(StickyHeadContainer container, int stickyHeadType) {
        this.container = container;
        this.stickyHeadType = stickyHeadType;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        View first = parent.getChildAt(0);
        int firstPosition = first == null ? RecyclerView.NO_POSITION : parent.getChildAdapterPosition(first);
        int titlePosition = RecyclerView.NO_POSITION;
        for (int p = firstPosition; adapter != null && p >= 0; p--) {
            if (adapter.getItemViewType(p) == stickyHeadType) {
                titlePosition = p;
                break;
            }
        }
        if (titlePosition == RecyclerView.NO_POSITION || (titlePosition == firstPosition && first.getTop() >= 0)) {
            container.reset();
            return;
        }
        container.onDataChange(titlePosition);
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) == stickyHeadType) {
                offset = Math.min(0, child.getTop() - container.getHeight());
                break;
            }
        }
        container.scrollChild(offset);
    }
}
