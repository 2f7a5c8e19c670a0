/*
 * A horizontal color bar View. onSizeChanged fits a rounded bar inside the padding with a
 * left-to-right gradient over eight fixed stops. onTouchEvent sends each down, move, up and cancel
 * event to pick, which clamps the finger's x to the bar, moves the ring indicator and reports the
 * color computed by colorAt. colorAt interpolates between the same evenly spaced stops in RGB,
 * mirroring the drawn gradient. A listener gets onColorStart on down, then onColorChanged for each
 * handled event, then onColorEnd on up or cancel.
 */
package com.beldevex.timeliver.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 横向颜色条：按下、拖动时取手指处的颜色并回调
 */
public class ColorPickerView extends View {

    private static final int[] COLORS = {
            0xFF000000, 0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFFFFFF
    };

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    /**
     * -1 means there has been no touch yet, so onDraw skips the ring. After any pick the value is
     * at least bar.left, which is positive.
     */
    private float indicatorX = -1;
    private OnColorPickerChangeListener listener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        indicatorPaint.setColor(0xFF888888);
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a fixed height of 32 dp unless the parent's spec overrides it, and takes the
        // width the parent offers.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The ring's radius is half the bar height plus one stroke, and half the stroke is drawn
        // outside that radius, so it reaches 1.5 stroke widths beyond the bar's edge. Insetting by
        // two strokes keeps it inside the view vertically.
        float inset = indicatorPaint.getStrokeWidth() * 2;
        bar.set(getPaddingLeft() + inset, getPaddingTop() + inset, w - getPaddingRight() - inset, h - getPaddingBottom() - inset);
        // Rebuilt on every size change because the gradient's endpoints are pixel coordinates;
        // null positions space the stops evenly.
        barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    /**
     * 颜色条上横坐标 x 处的颜色
     */
    private int colorAt(float x) {
        // Example with eight stops: x at the middle of the bar gives fraction 0.5, scaled 3.5, i 3
        // and t 0.5, a color halfway between stops 3 and 4. x at the right end gives scaled 7,
        // which is capped to i 6 with t 1, exactly the last stop. A zero-width bar, as before
        // layout, yields the first stop.
        float fraction = bar.width() <= 0 ? 0 : Math.max(0f, Math.min(1f, (x - bar.left) / bar.width()));
        float scaled = fraction * (COLORS.length - 1);
        int i = Math.min((int) scaled, COLORS.length - 2);
        float t = scaled - i;
        int from = COLORS[i];
        int to = COLORS[i + 1];
        return Color.rgb(Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps parents such as scrolling containers from taking the gesture over once a
                // drag starts on the bar.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onColorStart(this);
                }
                pick(event.getX());
                // Returning true on down is what makes the later move and up events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                pick(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final position is reported too, so the last onColorChanged comes before
                // onColorEnd. On cancel the x may lie off the bar, but pick clamps it.
                pick(event.getX());
                if (listener != null) {
                    listener.onColorEnd(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void pick(float x) {
        indicatorX = Math.max(bar.left, Math.min(bar.right, x));
        invalidate();
        if (listener != null) {
            listener.onColorChanged(this, colorAt(indicatorX));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height makes both ends of the bar fully round.
        float radius = bar.height() / 2f;
        canvas.drawRoundRect(bar, radius, radius, barPaint);
        if (indicatorX >= 0) {
            canvas.drawCircle(indicatorX, bar.centerY(), radius + indicatorPaint.getStrokeWidth(), indicatorPaint);
        }
    }

    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView picker, int color);

        void onColorStart(ColorPickerView picker);

        void onColorEnd(ColorPickerView picker);
    }
}
