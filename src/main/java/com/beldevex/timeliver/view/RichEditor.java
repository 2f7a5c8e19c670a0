/*
 * Adds no behaviour to widget.view.RichEditor. All three constructors forward their arguments
 * unchanged, so editing and content handling are the parent's.
 */
package com.beldevex.timeliver.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 旧版（ButterKnife）页面使用的 RichEditor，与 widget.view.RichEditor 是同一控件
 */
public class RichEditor extends com.beldevex.timeliver.widget.view.RichEditor {

    public RichEditor(Context context) {
        super(context);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
