// Stand-in for CalendarView's (com.haibin) CalendarLayout (not served): the calendar's container, expanded (month view) by default.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    private boolean expanded = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        requestLayout();
    }

    /** isExpand() */
    public boolean r() {
        return isExpand();
    }

    /** expand() */
    public void j() {
        expand();
    }
}
