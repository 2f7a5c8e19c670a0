/*
 * OptionsPickerView passes the values of its two wheels as options1 and options2, and always
 * passes 0 as options3.
 */
package com.beldevex.timeliver.widget.picker.listener;

import android.view.View;

/**
 * 条件选择回调，返回true则不关闭选择器
 */
public interface OnOptionsSelectListener {
    boolean onOptionsSelect(View view, int options1, int options2, int options3);
}
