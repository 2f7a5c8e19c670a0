/*
 * Fills a rounded grey track, then draws an accent bar over it whose width is width × progress /
 * 100. Progress can be set directly. It can also be animated from startProgress (0 here) to a
 * clamped endProgress over one second, with each frame going through setProgress so that it is
 * clamped and redrawn. accentColor and clamp are package-private so that ProgressCircleView can
 * share them.
 */
package com.beldevex.timeliver.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 水平进度条，进度为百分比（0 ~ 100），可从起始进度动画到结束进度
 */
public class ProgressHorizontalView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float startProgress = 0f;
    private float endProgress = 0f;
    private float progress = 0f;
    private ValueAnimator animator;

    public ProgressHorizontalView(Context context) {
        this(context, null);
    }

    public ProgressHorizontalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(0xFFE8E8E8);
        progressPaint.setColor(accentColor(context));
    }

    static int accentColor(Context context) {
        TypedValue value = new TypedValue();
        boolean found = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
        // The theme's colorAccent is used only when it resolves to a colour int. Any other value
        // type falls back to the built-in colour.
        return found && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : 0xFF299EE3;
    }

    static float clamp(float percent) {
        // For example, 150 becomes 100 and -3 becomes 0.
        return Math.max(0f, Math.min(100f, percent));
    }

    /**
     * 直接设置当前显示的进度
     */
    public void setProgress(float progress) {
        // Every path to progress goes through here, including each animation frame, so drawing
        // always sees a value within 0–100.
        this.progress = clamp(progress);
        invalidate();
    }

    public void setEndProgress(float endProgress) {
        this.endProgress = clamp(endProgress);
    }

    /**
     * 从起始进度动画到结束进度
     */
    public void startProgressAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(startProgress, endProgress);
        animator.setDuration(1000);
        // Each frame calls setProgress, which also invalidates, so no separate redraw is needed.
        animator.addUpdateListener(animation -> setProgress((float) animation.getAnimatedValue()));
        animator.start();
    }

    public void refresh() {
        // Identical to startProgressAnimation, so a refresh always restarts from startProgress.
        startProgressAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height defaults to 6 dp, and the width takes what the parent offers through
        // getDefaultSize.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // Reuses rect with a shorter right edge. At 40% on a 300 px view, the bar ends at 120 px.
        rect.right = getWidth() * progress / 100f;
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // end() sets the final value and stops the animator once the view leaves the window.
        if (animator != null) {
            animator.end();
        }
    }
}
