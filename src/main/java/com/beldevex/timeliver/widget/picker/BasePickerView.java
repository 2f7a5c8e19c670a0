/*
 * Builds the picker dialog that both pickers share. A top bar holds a cancel text, a weighted
 * title and a submit text, and below it sits the wheel area that each subclass supplies through
 * createWheels; all of it is styled from one PickerOptions. show builds the dialog on its first
 * call and reuses it after that, so a subclass's wheel fields exist only once show has run.
 * Subclasses call addWheel to create NumberPicker columns and setRange to change their bounds.
 * Submit clicks go to onSubmit, while cancel only dismisses.
 */
package com.beldevex.timeliver.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * 选择器基类：标题栏(取消、标题、确定) + 滚轮区域，显示在对话框中（非对话框模式时贴底显示）
 */
public abstract class BasePickerView {

    protected final PickerOptions options;
    protected final Context context;
    /**
     * Null until the first show, so calling dismiss before any show does nothing.
     */
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
    }

    /**
     * 创建滚轮区域
     */
    protected abstract View createWheels();

    /**
     * 点击确定
     */
    protected abstract void onSubmit(View v);

    public void show() {
        // Later calls reuse this dialog, and options are read only while it is built, so option
        // changes made after the first show never reach it.
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private Dialog createDialog() {
        // 12 dp converted to pixels and used as padding on all four sides of the bar.
        int padding = dp(12);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, padding, padding, padding);
        if (options.titleBgColor != 0) {
            bar.setBackgroundColor(options.titleBgColor);
        }
        // Only the title gets weight 1, so it takes the width left between the two fixed-size
        // buttons and centers its text in that space.
        TextView cancel = addText(bar, "取消", options.cancelColor, 0);
        TextView title = addText(bar, options.title, options.titleColor, 1);
        title.setGravity(Gravity.CENTER);
        TextView submit = addText(bar, "确定", options.submitColor, 0);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(this::onSubmit);

        // This is the only call, once per dialog, so a subclass builds its wheels when show first
        // runs.
        View wheels = createWheels();
        if (options.bgColor != 0) {
            wheels.setBackgroundColor(options.bgColor);
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Dialog d = new Dialog(context);
        // The title feature must be removed before setContentView, because Android rejects window
        // feature requests once content has been added.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(root);
        d.setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = d.getWindow();
        // In bottom-sheet mode the window is pinned to the bottom at full width. With isDialog
        // set, the window keeps the Dialog's default size and position.
        if (!options.isDialog && window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private TextView addText(LinearLayout parent, String text, int color, float weight) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        if (color != 0) {
            view.setTextColor(color);
        }
        // A weighted view gets width 0 so LinearLayout shares the free width by weight; the other
        // views size to their text.
        parent.addView(view, new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    /**
     * 在parent中添加一个滚轮
     */
    protected NumberPicker addWheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker has one text color for all its rows, so the center color is used when set
        // and the out color otherwise.
        int color = options.textColorCenter != 0 ? options.textColorCenter : options.textColorOut;
        // NumberPicker only gained setTextColor and setTextSize in API 29, so on older systems the
        // wheels keep the theme's text style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (color != 0) {
                wheel.setTextColor(color);
            }
            if (options.textSize > 0) {
                // textSize is stored in sp and converted here, because NumberPicker.setTextSize
                // takes pixels.
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSize, context.getResources().getDisplayMetrics()));
            }
        }
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * 设置滚轮范围，当前值超出范围时自动落到边界
     */
    protected void setRange(NumberPicker wheel, int min, int max) {
        // When the new minimum exceeds the current maximum, the maximum is raised first so min
        // never passes max between the two calls; otherwise min is set first. Each setter pulls
        // the current value onto the new bound. For example, day 31 in a 1..31 range becomes 30
        // after setRange(wheel, 1, 30).
        if (min > wheel.getMaxValue()) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
        // Applied after the bounds so that wrapping holds for the new range.
        wheel.setWrapSelectorWheel(options.cyclic);
    }

    /**
     * The cast truncates, so a fractional pixel size rounds down.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
