// Stand-in for XUI's StickyHeadContainer (not served): the frame over a list holding the sticky group title that StickyItemDecoration moves.
package com.xuexiang.xui.adapter.recyclerview.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickyHeadContainer extends FrameLayout {

    private DataCallback dataCallback;
    private int stickyPosition = -1;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** setDataCallback: told the adapter position of the group title to show. */
    public void h(DataCallback callback) {
        dataCallback = callback;
    }

    /** Shows the title of the group at this adapter position. */
    void onDataChange(int position) {
        setVisibility(VISIBLE);
        if (position != stickyPosition) {
            stickyPosition = position;
            if (dataCallback != null) {
                dataCallback.onDataChange(position);
            }
        }
    }

    /** Moves the title up by the part the next group's title already covers (offset <= 0). */
    void scrollChild(int offset) {
        setTranslationY(offset);
    }

    /** Hides the title: no group starts at or above the top of the list. */
    void reset() {
        stickyPosition = -1;
        setTranslationY(0);
        setVisibility(INVISIBLE);
    }

    public interface DataCallback {
        void onDataChange(int position);
    }
}
