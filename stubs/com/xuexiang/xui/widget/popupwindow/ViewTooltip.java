// Stand-in for XUI's ViewTooltip (not served): a text bubble shown beside a view, hidden after a while or on a click.
package com.xuexiang.xui.widget.popupwindow;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class ViewTooltip {

    public enum Position {
        LEFT, RIGHT, TOP, BOTTOM
    }

    private final View anchor;
    private final TextView textView;
    private final GradientDrawable background = new GradientDrawable();
    private boolean autoHide;
    private long duration;
    private boolean clickToHide;
    private Position position = Position.TOP;

    private ViewTooltip(View anchor) {
        this.anchor = anchor;
        textView = new TextView(anchor.getContext());
        int padding = dp(8);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(0xFFFFFFFF);
        background.setColor(0xFF1AAF5D);
        background.setCornerRadius(dp(5));
        textView.setBackground(background);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, anchor.getResources().getDisplayMetrics());
    }

    /** on(View) */
    public static ViewTooltip n(View view) {
        return new ViewTooltip(view);
    }

    /** autoHide(boolean, long) */
    public ViewTooltip e(boolean autoHide, long duration) {
        this.autoHide = autoHide;
        this.duration = duration;
        return this;
    }

    /** clickToHide */
    public ViewTooltip f(boolean clickToHide) {
        this.clickToHide = clickToHide;
        return this;
    }

    /** position */
    public ViewTooltip r(Position position) {
        this.position = position;
        return this;
    }

    /** color */
    public ViewTooltip h(int color) {
        background.setColor(color);
        return this;
    }

    /** text */
    public ViewTooltip u(String text) {
        textView.setText(text);
        return this;
    }

    /** show */
    public PopupWindow t() {
        // The text is shown in a plain rounded popup with no arrow and no animation, unlike the
        // library's tooltip, which points an arrow at its anchor.
        PopupWindow popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(!clickToHide);
        if (clickToHide) {
            textView.setOnClickListener(v -> popup.dismiss());
        }
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = textView.getMeasuredWidth();
        int h = textView.getMeasuredHeight();
        int x = (anchor.getWidth() - w) / 2;
        int y = 0;
        switch (position) {
            case TOP:
                y = -anchor.getHeight() - h;
                break;
            case LEFT:
                x = -w;
                y = -(anchor.getHeight() + h) / 2;
                break;
            case RIGHT:
                x = anchor.getWidth();
                y = -(anchor.getHeight() + h) / 2;
                break;
            // BOTTOM keeps y at 0, so showAsDropDown places the bubble directly under the anchor,
            // centered by x.
            default:
                break;
        }
        popup.showAsDropDown(anchor, x, y);
        if (autoHide) {
            anchor.postDelayed(popup::dismiss, duration);
        }
        return popup;
    }
}
