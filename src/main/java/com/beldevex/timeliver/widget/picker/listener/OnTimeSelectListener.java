/*
 * Receives the picked date and the submit view after TimePickerView has already dismissed itself.
 */
package com.beldevex.timeliver.widget.picker.listener;

import android.view.View;

import java.util.Date;

/**
 * 时间选择回调
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
