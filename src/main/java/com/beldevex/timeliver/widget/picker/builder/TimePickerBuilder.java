/*
 * Fluent builder for TimePickerView. The constructor creates a PickerOptions holding the context
 * and the result listener, each setter writes one or two of its fields and returns this, and build
 * hands that same object to a new view. Nothing is read until the view is first shown, so the
 * order of calls matters only where setters share a field. For example, setTextColor and
 * setTextColorCenter overwrite each other, and the later call wins.
 */
package com.beldevex.timeliver.widget.picker.builder;

import android.content.Context;

import com.beldevex.timeliver.widget.picker.PickerOptions;
import com.beldevex.timeliver.widget.picker.TimePickerView;
import com.beldevex.timeliver.widget.picker.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * 时间选择器构建
 */
public class TimePickerBuilder {

    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        // Must not be null, because TimePickerView.onSubmit calls it directly.
        options.timeSelectListener = listener;
    }

    /**
     * 显示哪些滚轮：年、月、日、时、分、秒
     */
    public TimePickerBuilder setType(boolean year, boolean month, boolean day, boolean hour, boolean minute, boolean second) {
        // The array order must match the six columns of TimePickerView: year, month, day, hour,
        // minute, second.
        options.type = new boolean[]{year, month, day, hour, minute, second};
        return this;
    }

    public TimePickerBuilder setCyclic(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    /**
     * 默认选中的日期
     */
    public TimePickerBuilder setDate(Calendar date) {
        // The Calendar is stored as given and read when the picker is first shown.
        options.date = date;
        return this;
    }

    /**
     * 可选的起止日期，null表示不限
     */
    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        // Either bound may be null. Only their year, month and day narrow the columns; hour,
        // minute and second are never limited.
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        options.title = title;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        options.titleBgColor = color;
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        options.titleColor = color;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        options.bgColor = color;
        return this;
    }

    /**
     * 滚轮文字颜色（选中项与其他项）
     */
    public TimePickerBuilder setTextColor(int color) {
        // Sets both fields, although each wheel uses only one color and BasePickerView prefers the
        // center one.
        options.textColorCenter = color;
        options.textColorOut = color;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        options.textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        options.textColorOut = color;
        return this;
    }

    /**
     * 取消和确定按钮的文字颜色
     */
    public TimePickerBuilder setButtonTextColor(int color) {
        options.cancelColor = color;
        options.submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        options.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        options.submitColor = color;
        return this;
    }

    /**
     * 单位(年月日)只显示在中间，否则每项都带单位
     */
    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        options.centerLabel = centerLabel;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        options.outSideCancelable = cancelable;
        return this;
    }

    /**
     * 是否以居中对话框显示，否则贴底显示
     */
    public TimePickerBuilder isDialog(boolean isDialog) {
        // False by default, which pins the window to the bottom at full width.
        options.isDialog = isDialog;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
