/*
 * Adds nothing to widget.view.NoScrollViewPager. Both constructors pass their arguments straight
 * to the parent, so all behaviour is the parent's.
 */
package com.beldevex.timeliver.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 旧版（ButterKnife）页面使用的 NoScrollViewPager，与 widget.view.NoScrollViewPager 是同一控件
 */
public class NoScrollViewPager extends com.beldevex.timeliver.widget.view.NoScrollViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
