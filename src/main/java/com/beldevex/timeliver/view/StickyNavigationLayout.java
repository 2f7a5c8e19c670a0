/*
 * Stacks its children top to bottom and moves the whole stack up by scrolling itself. The last
 * child is measured to fill the view minus the fixed middle children, so it fills the view once
 * the header is gone. Vertical nested scrolls from that content pass through onNestedPreScroll,
 * which spends them on hiding or showing the header. scrollTo clamps the scroll to the header
 * height and reports progress to the listener.
 */
package com.beldevex.timeliver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

/**
 * 吸顶布局：竖直排列，第一个子控件是头部，最后一个子控件是可滚动的内容（占满头部以下的高度）。
 * 内容往上滚动时先把头部滚出去，滚动进度（0 ~ 1）回调给 OnScrollProgressListener
 */
public class StickyNavigationLayout extends LinearLayout {

    private OnScrollProgressListener scrollProgressListener;

    public StickyNavigationLayout(Context context) {
        this(context, null);
    }

    public StickyNavigationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyNavigationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setOnScrollProgressListener(OnScrollProgressListener listener) {
        scrollProgressListener = listener;
    }

    private int headerHeight() {
        // With a single child there is no header, so the scroll range is 0.
        return getChildCount() > 1 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        // With an unspecified height, for example inside a scrolling parent, the content keeps
        // LinearLayout's measurement.
        if (count < 2 || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return;
        }
        // 内容的高度 = 本控件高度 - 头部与内容之间各控件（如导航条）的高度
        int fixed = 0;
        for (int i = 1; i < count - 1; i++) {
            fixed += getChildAt(i).getMeasuredHeight();
        }
        View content = getChildAt(count - 1);
        // The header is not subtracted. For example, with a height of 800 and a 100 px navigation
        // bar the content gets 700, and once a 200 px header is scrolled out the bar and content
        // fill the 800.
        int contentHeight = Math.max(0, getMeasuredHeight() - fixed);
        content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The children are stacked from y = 0, ignoring padding and gravity, so the stack is
            // taller than the view by the header height.
            child.layout(0, y, child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        int max = headerHeight();
        // For example, with a 200 px header a request for 250 gives 200 and progress 1.0, and a
        // request for 50 gives progress 0.25. scrollBy also ends here, and the listener is told
        // even when nothing moved.
        int clamped = Math.max(0, Math.min(y, max));
        super.scrollTo(x, clamped);
        if (scrollProgressListener != null) {
            scrollProgressListener.onScrollProgress(max == 0 ? 0f : clamped / (float) max);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        // Only vertical nested scrolls are accepted, so the content has to be a nested-scrolling
        // child.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // The header hides while the content scrolls up and the header is still partly shown. It
        // comes back only once the content is at its top and cannot scroll further up.
        boolean hideHeader = dy > 0 && getScrollY() < headerHeight();
        boolean showHeader = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideHeader || showHeader) {
            int before = getScrollY();
            scrollBy(0, dy);
            // Only the distance actually scrolled after clamping is consumed, and the rest goes to
            // the content. For example, at scrollY 180 with a 200 px header and dy 50, 20 is
            // consumed and the content scrolls 30.
            consumed[1] = getScrollY() - before;
        }
    }

    public interface OnScrollProgressListener {
        void onScrollProgress(float progress);
    }
}
