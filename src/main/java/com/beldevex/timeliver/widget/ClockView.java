/*
 * Draws an analog clock face that redraws itself about once a second. onDraw fits a circular rim
 * to the view. drawTicks then moves the canvas origin to the centre and lays out sixty ticks with
 * hour numerals. drawCurrentTime turns the system time into angles that drawHands uses to rotate
 * three hands. drawHands depends on that call order, because it reuses the translation left by
 * drawTicks and the tick length it computes. Colour, centre and glow radii and numeral size come
 * from styled attributes read once in the constructor.
 */
package com.beldevex.timeliver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.beldevex.timeliver.R;

import java.util.Calendar;

public class ClockView extends View {

	private final int tickCount = 60;
	private int padding = 5;
	
	private Paint rimPaint = null;
	private Paint numberPaint = null;
	private Paint glowPaint = null;
	private Paint handPaint = null;
	private Paint secondPaint = null;
	
	private int defaultWidth = 0;
	private int defaultHeight = 0;
	private int color = 0xFF000000;
	private int radius = 0;
	private int textSize = 0;
	private int centerRadius = 0;
	private int glowRadius = 0;
	private int majorTickLength = 0;
	private int minorTickLength = 0;
	private int minuteHandLength = 0;
	private int hourHandLength = 0;
	private int centerX = 0;
	private int centerY = 0;
	
	private int majorDivider = 0;
	private int minorDivider = 0;
	private int hourOffset = 0;
	private int minuteOffset = 0;
	private int tickOffset = 0;
	private int handWidth = 1;
	private int handCornerRadius = 10;
	private int textOffset = 0;
	
	private Display display = null;
	private Calendar calendar = null;
	
	public ClockView(Context context) {
		this(context, null);
	}

	public ClockView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
		WindowManager manager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
		display = manager.getDefaultDisplay();
		defaultWidth = display.getWidth();
		defaultHeight = display.getHeight();
		// Truncated to an int with a floor of 1, so a density of 2.75 gives 2 and every spacing
		// below is a whole multiple of it.
		int density = Math.max(1, (int)getResources().getDisplayMetrics().density);
		
		majorDivider = 8 * density;
		minorDivider = 16 * density;
		padding = 10 * density;
		textOffset = padding;
		hourOffset = 75 * density;
		minuteOffset = 40 * density;
				
		TypedArray array = context.getTheme().obtainStyledAttributes(attrs,R.styleable.ClockView, defStyleAttr, 0);
		final int count = array.getIndexCount();
		centerRadius = 15;
		glowRadius = 25;
		textSize = (int)TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 7, getResources().getDisplayMetrics());
		for(int i = 0; i < count; ++i) {
			int index = array.getIndex(i);
			switch(index) {
			// Each case reads the attribute at that styleable index into the field it assigns; the
			// centre and glow radii are read as plain ints in pixels, not as dimensions.
			case 0:
				color = array.getColor(index, 0xFF000000);
				break;
			case 1:
				centerRadius = array.getInt(index, 15);
				break;
			case 2:
				textSize = array.getDimensionPixelSize(index, (int)TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_SP, 7, getResources().getDisplayMetrics()));	
				break;
			case 3:
				glowRadius = array.getInt(index, 25);
				break;
			}
		}
		array.recycle();
		
		// Must follow the attribute loop, because each paint copies color and textSize when it is
		// created.
		initPaints();
	}
	
	/**
	 * Expects angles in degrees clockwise from 12 and a canvas already centred by drawTicks; the
	 * 180 degree turn makes +y, along which every hand extends, point toward 12, and the restore
	 * in onDraw undoes it.
	 */
	public void drawHands(Canvas canvas, int h, int m, int s) {
		
		// With density 2 and radius 300, majorTickLength is 300/16 = 18, giving a 300-18-80 = 202
		// px minute hand and a 300-18-150 = 132 px hour hand.
		minuteHandLength = radius - majorTickLength - minuteOffset;
		hourHandLength = radius - majorTickLength - hourOffset;
		canvas.rotate(180);
		
		RectF hourHandRect = new RectF(-handWidth, -handWidth, handWidth, hourHandLength);
		// Each hand rotates inside its own save/restore so the angles do not add up.
		canvas.save();
		canvas.rotate(h);
		canvas.drawRoundRect(hourHandRect, handCornerRadius, handCornerRadius, handPaint);
		canvas.restore();
		
		RectF minuteHandRect = new RectF(-handWidth, -handWidth, handWidth, minuteHandLength);
		canvas.save();
		canvas.rotate(m);
		canvas.drawRoundRect(minuteHandRect, handCornerRadius, handCornerRadius, handPaint);
		canvas.restore();
		
		canvas.save();
		canvas.rotate(s);
		canvas.drawLine(0, 0, 0, radius - 10, secondPaint);
		canvas.restore();
	}
	
	/**
	 * Translates before saving, so the origin stays at the centre after this method's restore;
	 * drawHands relies on that.
	 */
	public void drawTicks(Canvas canvas) {
		
		canvas.translate(centerX, centerY);
		canvas.save();
		
		// Integer division: at density 2 a radius of 300 gives 300/16 = 18 px major ticks and
		// 300/32 = 9 px minor ticks.
		majorTickLength = radius / majorDivider;
		minorTickLength = radius / minorDivider;
		
		for(int i = 0; i < tickCount; i++) {
			if(i % 5 == 0) {
				canvas.save();
				Rect bounds = new Rect();
				// Every fifth tick is an hour mark; tick 0 is labelled 12 and tick 35 is labelled
				// 7.
				int hour = i == 0 ? 12 : i / 5;
				String text = "" + hour;
				numberPaint.getTextBounds(text, 0, text.length(), bounds);
				// Moves inward past the tick by half the text height plus textOffset, then rotates
				// by -6 degrees per tick to cancel the loop's accumulated rotation, so the
				// numerals stay upright.
				canvas.translate(0, -radius + majorTickLength + (bounds.bottom - bounds.top) / 2 + textOffset);
				canvas.rotate(i * -6);
				canvas.drawText(text, 0, (bounds.bottom - bounds.top) / 2, numberPaint);
				canvas.restore();
				canvas.drawLine(0, -radius + majorTickLength, 0, -radius, rimPaint);
			}else {
				canvas.drawLine(0, -radius + minorTickLength, 0, -radius, rimPaint);
			}
			// 360/60 = 6 degrees per step, so sixty steps bring the canvas back to its start
			// angle.
			canvas.rotate(360/tickCount);
		}
		canvas.restore();
	}

	public void initPaints() {
		
		rimPaint = new Paint();
		rimPaint.setColor(color);
		rimPaint.setAntiAlias(true);
		rimPaint.setStrokeWidth(3);
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setShadowLayer(2, 2, 2, 0x000002);
		
		numberPaint = new Paint();
		numberPaint.setColor(color);
		numberPaint.setTextAlign(Paint.Align.CENTER);
		numberPaint.setAntiAlias(true);
		numberPaint.setTextSize(textSize);
		numberPaint.setDither(true);
		numberPaint.setSubpixelText(true);
		
		glowPaint = new Paint();
		glowPaint.setColor(color);
		glowPaint.setAntiAlias(true);
		glowPaint.setStrokeWidth(5);
		glowPaint.setAlpha(20);
		glowPaint.setDither(true);
		
		handPaint = new Paint();
		handPaint.setColor(color);
		handPaint.setAntiAlias(true);
		handPaint.setStrokeWidth(5);
		handPaint.setDither(true);
		
		secondPaint = new Paint();
		secondPaint.setColor(color);
		secondPaint.setAntiAlias(true);
		secondPaint.setStrokeWidth(5);
		secondPaint.setDither(true);
	}
	
	public void drawCurrentTime(Canvas canvas) {
		Calendar calendar = Calendar.getInstance();
		// HOUR runs from 0 to 11, so noon and midnight both map to 0 degrees.
		int h = calendar.get(Calendar.HOUR);
		int m = calendar.get(Calendar.MINUTE);
		int s = calendar.get(Calendar.SECOND);
		// At 3:30:15 this gives hours 90, minutes 180 and seconds 90; the hour hand then gains
		// 180/360*30 = 15 and sits at 105 degrees.
		int hours = new Float((h/12.f) * 360).intValue();
		int minutes = new Float((m / 60.f) * 360).intValue();
		int seconds = new Float((s / 60.f) * 360).intValue();
		hours += new Float((minutes / 360.f) * 30).intValue();
		
		drawHands(canvas, hours, minutes, seconds);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		// The rim fits the shorter side, inset by padding.
		if(getWidth() > getHeight()) {
			radius = getHeight() / 2 - padding;
		}else {
			radius = getWidth() / 2 - padding;
		}
		
		centerX = getWidth() / 2;
		centerY = getHeight() / 2;
		
		canvas.save();
		
		canvas.drawCircle(centerX, centerY, radius, rimPaint);
		canvas.drawCircle(centerX, centerY, glowRadius, glowPaint);
		canvas.drawCircle(centerX, centerY, centerRadius, handPaint);
		
		drawTicks(canvas);
		drawCurrentTime(canvas);
		
		canvas.restore();
		
		// Each draw schedules the next one a second later, which keeps the hands moving.
		postInvalidateDelayed(1000);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Its result is replaced by the setMeasuredDimension call below.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
		int width = 0, height = 0;
		
		/*
		 * EXACTLY: 使用父容器给出的大小
		 * 其他模式: 宽度取屏幕宽度, 高度取屏幕高度的三分之一
		 */
		
		if(widthSpecMode == MeasureSpec.EXACTLY) {
			width = widthSpecSize;
		}else {
			width = defaultWidth;
		}
		
		if(heightSpecMode == MeasureSpec.EXACTLY) {
			height = heightSpecSize;
		}else {
			height = defaultHeight / 3;
		}
		setMeasuredDimension(width, height);
	}
}
