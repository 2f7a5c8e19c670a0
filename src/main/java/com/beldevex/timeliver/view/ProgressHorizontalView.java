/*
 * Adds no behaviour to widget.view.ProgressHorizontalView. Each of its three constructors forwards
 * its arguments unchanged to the parent, so this class draws and measures exactly as the parent
 * does.
 */
package com.beldevex.timeliver.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 旧版（ButterKnife）页面使用的 ProgressHorizontalView，与 widget.view.ProgressHorizontalView 是同一控件
 */
public class ProgressHorizontalView extends com.beldevex.timeliver.widget.view.ProgressHorizontalView {

    public ProgressHorizontalView(Context context) {
        super(context);
    }

    public ProgressHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
