/*
 * Fluent builder for OptionsPickerView. Each setter writes one field of a PickerOptions created in
 * the constructor and returns this. build hands that same object to the view, so views built from
 * one builder share their options.
 */
package com.beldevex.timeliver.widget.picker.builder;

import android.content.Context;

import com.beldevex.timeliver.widget.picker.PickerOptions;
import com.beldevex.timeliver.widget.picker.listener.OnOptionsSelectListener;
import com.beldevex.timeliver.widget.view.OptionsPickerView;

/**
 * 条件选择器构建
 */
public class OptionsPickerBuilder {

    private final PickerOptions options;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context);
        // Must not be null, because OptionsPickerView.onSubmit calls it directly when submit is
        // tapped.
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        options.bgColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        options.title = title;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        options.titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        options.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        options.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        options.outSideCancelable = cancelable;
        return this;
    }

    /**
     * 滚轮文字大小(sp)
     */
    public OptionsPickerBuilder setContentTextSize(int size) {
        options.textSize = size;
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    /**
     * This builder offers no setters for titleColor, isDialog or the wheel text colors, so views
     * built here keep the defaults for those.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
