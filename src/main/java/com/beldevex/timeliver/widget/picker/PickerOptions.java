/*
 * Holds every setting a picker reads. A builder fills these public, mutable fields and passes the
 * same object to the view. An int color of 0, and a textSize of 0, mean not set. A null date makes
 * the time picker start at the current time, and null bounds make it fall back to the years 1900
 * and 2100.
 */
package com.beldevex.timeliver.widget.picker;

import android.content.Context;

import com.beldevex.timeliver.widget.picker.listener.OnOptionsSelectListener;
import com.beldevex.timeliver.widget.picker.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * 选择器的配置，由Builder填写，颜色为0表示不设置
 */
public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    // 年、月、日、时、分、秒是否显示
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic;
    public boolean centerLabel;
    public boolean isDialog;
    /**
     * Defaults to true, so a touch outside closes the dialog unless a builder turns this off.
     */
    public boolean outSideCancelable = true;

    public String title;
    public int titleBgColor;
    public int titleColor;
    public int bgColor;
    public int textColorCenter;
    public int textColorOut;
    public int cancelColor;
    public int submitColor;
    // 滚轮文字大小(sp)
    public int textSize;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
