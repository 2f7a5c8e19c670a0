/*
 * Draws a grey track ring, then an accent arc from the top whose sweep is progress × 3.6°, with
 * the rounded percent centred as text. setEndProgress only stores a clamped target. Nothing moves
 * until startProgressAnimation animates progress from startProgress (0 here) to that target over
 * one second, redrawing on each frame. The accent colour and the 0–100 clamp come from
 * ProgressHorizontalView.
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
 * 圆环进度，进度为百分比（0 ~ 100），中间显示百分比文字，可从起始进度动画到结束进度
 */
public class ProgressCircleView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float startProgress = 0f;
    private float endProgress = 0f;
    private float progress = 0f;
    private ValueAnimator animator;

    public ProgressCircleView(Context context) {
        this(context, null);
    }

    public ProgressCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8 dp converted to pixels for this display. The track and the arc share it so that they
        // line up.
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0xFFE8E8E8);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // The text takes the same accent colour. That colour comes from the theme's colorAccent,
        // or a fixed colour when there is none.
        progressPaint.setColor(ProgressHorizontalView.accentColor(context));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(progressPaint.getColor());
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    public void setEndProgress(float endProgress) {
        // Clamped to 0–100, so 130 becomes 100 and -5 becomes 0, and the arc never sweeps past a
        // full circle.
        this.endProgress = ProgressHorizontalView.clamp(endProgress);
    }

    /**
     * 从起始进度动画到结束进度
     */
    public void startProgressAnimation() {
        // Cancelling the running animator first stops two animators from writing progress at once.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(startProgress, endProgress);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A 120 dp default. resolveSize keeps it unless the parent's spec is EXACTLY or a smaller
        // AT_MOST.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());
        int width = resolveSize(size, widthMeasureSpec);
        int height = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the path, so insetting by half its width keeps the whole ring
        // inside the view.
        float half = trackPaint.getStrokeWidth() / 2f;
        // Uses the largest centred square: a 200×120 view gives side 120, left 40 and top 0.
        float side = Math.min(getWidth(), getHeight());
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        oval.set(left + half, top + half, left + side - half, top + side - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // -90° starts the arc at the top. For example, progress 25 sweeps 90° clockwise.
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, progressPaint);
        // Moving the baseline by half of ascent+descent centres the glyphs vertically on the ring.
        float baseline = oval.centerY() - (textPaint.ascent() + textPaint.descent()) / 2f;
        canvas.drawText(Math.round(progress) + "%", oval.centerX(), baseline, textPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // end() jumps the animator to its final value, so it does not keep running after the
            // view is detached.
            animator.end();
        }
    }
}
