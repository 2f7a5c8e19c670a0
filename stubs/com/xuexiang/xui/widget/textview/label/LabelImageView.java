// Stand-in for XUI's LabelImageView (not served): an image view with a text label on a coloured band across its top-right corner.
package com.xuexiang.xui.widget.textview.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that draws a diagonal band with centred label text across its top-right corner,
 * sized from a fixed 10sp text size. Unlike XUI's LabelImageView, this stub reads no XML
 * attributes and cannot put the band on another corner.
 */
public class LabelImageView extends AppCompatImageView {

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private String labelText;

    public LabelImageView(Context context) {
        this(context, null);
    }

    public LabelImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bandPaint.setColor(0xFFFF4081);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setLabelText(String text) {
        labelText = text;
        invalidate();
    }

    public void setLabelBackgroundColor(int color) {
        bandPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(labelText)) {
            return;
        }
        float w = getWidth();
        float bandWidth = textPaint.getTextSize() * 1.6f;
        float offset = textPaint.getTextSize() * 2.5f;
        band.reset();
        band.moveTo(w - offset - bandWidth, 0);
        band.lineTo(w - offset, 0);
        band.lineTo(w, offset);
        band.lineTo(w, offset + bandWidth);
        band.close();
        canvas.drawPath(band, bandPaint);
        // the band's middle line runs from (w - offset - bandWidth/2, 0) to (w, offset + bandWidth/2)
        float d = offset + bandWidth / 2f;
        canvas.save();
        canvas.translate(w - d / 2f, d / 2f);
        canvas.rotate(45);
        float baseline = -(textPaint.ascent() + textPaint.descent()) / 2f;
        canvas.drawText(labelText, 0, baseline, textPaint);
        canvas.restore();
    }
}
