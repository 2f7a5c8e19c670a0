// Stand-in for XUI's StatefulLayout (not served): shows either its one child (the content) or an "empty" message in its place.
package com.xuexiang.xui.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StatefulLayout extends LinearLayout {

    private TextView stateView;

    public StatefulLayout(Context context) {
        super(context);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatefulLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        // The empty state shows only this fixed text, with no image, unlike the library layout,
        // whose empty state also shows an icon.
        show("暂无数据");
    }

    /** showContent */
    public void p() {
        showContent();
    }

    /** showEmpty */
    public void r() {
        showEmpty();
    }

    /** Shows the content (message null) or only the message. */
    private void show(String message) {
        if (stateView == null && message != null) {
            stateView = new TextView(getContext());
            stateView.setGravity(Gravity.CENTER);
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        View content = getChildAt(0);
        if (content != null && content != stateView) {
            content.setVisibility(message == null ? VISIBLE : GONE);
        }
        if (stateView != null) {
            stateView.setVisibility(message == null ? GONE : VISIBLE);
            stateView.setText(message);
        }
    }
}
