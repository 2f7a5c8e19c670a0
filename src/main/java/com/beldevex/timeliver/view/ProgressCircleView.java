/*
 * Adds no behaviour to widget.view.ProgressCircleView. Each of the three constructors passes its
 * arguments straight to the parent, so layouts that name this class get exactly the parent's
 * drawing.
 */
package com.beldevex.timeliver.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 旧版（ButterKnife）页面使用的 ProgressCircleView，与 widget.view.ProgressCircleView 是同一控件
 */
public class ProgressCircleView extends com.beldevex.timeliver.widget.view.ProgressCircleView {

    public ProgressCircleView(Context context) {
        super(context);
    }

    public ProgressCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
