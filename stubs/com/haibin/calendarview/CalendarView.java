// Stand-in for CalendarView (com.haibin, not served): a month grid that selects a day, marks scheme days and picks a month from a year list.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Draws the week bar, the month grid and the month list itself in onDraw, and changes month only
 * on a fling. CalendarView instead hosts pager child views for months, weeks and years that follow
 * the finger while scrolling.
 */
public class CalendarView extends FrameLayout {

    /** The view calls onCalendarSelect / onCalendarOutOfRange; a (VB) and r (BK) are their other names. */
    public interface OnCalendarSelectListener {
        /**
         * Both callbacks fall through to empty defaults here, whereas in CalendarView they are
         * abstract and every listener must implement them.
         */
        default void onCalendarSelect(Calendar calendar, boolean isClick) {
            a(calendar, isClick);
        }

        default void a(Calendar calendar, boolean isClick) {
            r(calendar, isClick);
        }

        default void r(Calendar calendar, boolean isClick) {
        }

        default void onCalendarOutOfRange(Calendar calendar) {
            b(calendar);
        }

        default void b(Calendar calendar) {
            K(calendar);
        }

        default void K(Calendar calendar) {
        }
    }

    /** The view calls onYearChange; a (VB) and y (BK) are its other names. */
    public interface OnYearChangeListener {
        default void onYearChange(int year) {
            a(year);
        }

        default void a(int year) {
            y(year);
        }

        default void y(int year) {
        }
    }

    /**
     * The selectable years are fixed in this stub, whereas CalendarView takes its range from
     * layout attributes or setRange.
     */
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2099;
    private static final String WEEK_DAYS = "日一二三四五六";
    private static final int DARK = 0xFF333333;
    private static final int LIGHT = 0xFFBBBBBB;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private final int accent;
    private final GestureDetector gestures;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private boolean yearLayoutVisible;
    private int listYear;
    private boolean fixMode;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        accent = a.getColor(0, 0xFF2196F3);
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
        java.util.Calendar now = java.util.Calendar.getInstance();
        selected = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        shownYear = selected.getYear();
        shownMonth = selected.getMonth();
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) <= Math.abs(vy)) {
                    return false;
                }
                page(vx < 0 ? 1 : -1);
                return true;
            }
        });
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Marks the days of the map (keys as Calendar.toString()), replacing the former marks. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        invalidate();
    }

    /** clearSchemeDate() */
    public void j() {
        setSchemeDate(null);
    }

    /** Always six rows, so the height does not change from month to month. */
    public void setFixMode() {
        fixMode = true;
        requestLayout();
        invalidate();
    }

    /** Shows the twelve months of the year to pick one; fling or tap ‹ › to change the year. */
    public void showYearSelectLayout(int year) {
        listYear = Math.max(MIN_YEAR, Math.min(MAX_YEAR, year));
        yearLayoutVisible = true;
        invalidate();
    }

    public void J(int year) {
        showYearSelectLayout(year);
    }

    /** isYearSelectLayoutVisible() */
    public boolean r() {
        return yearLayoutVisible;
    }

    public void scrollToCurrent() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        select(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH), false);
    }

    public void z() {
        scrollToCurrent();
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(year, month, day, false);
    }

    public void w(int year, int month, int day) {
        scrollToCalendar(year, month, day);
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private void select(int year, int month, int dayOfMonth, boolean isClick) {
        Calendar calendar = day(year, month, dayOfMonth);
        if (year < MIN_YEAR || year > MAX_YEAR) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        boolean yearChanged = year != shownYear;
        selected = calendar;
        shownYear = year;
        shownMonth = month;
        yearLayoutVisible = false;
        requestLayout();
        invalidate();
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    /** Shows a month, selecting today if it is this month, else its first day. */
    private void showMonth(int year, int month) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        boolean thisMonth = now.get(java.util.Calendar.YEAR) == year && now.get(java.util.Calendar.MONTH) + 1 == month;
        select(year, month, thisMonth ? now.get(java.util.Calendar.DAY_OF_MONTH) : 1, false);
    }

    private void page(int step) {
        if (yearLayoutVisible) {
            int year = Math.max(MIN_YEAR, Math.min(MAX_YEAR, listYear + step));
            if (year != listYear) {
                listYear = year;
                invalidate();
                if (yearChangeListener != null) {
                    yearChangeListener.onYearChange(year);
                }
            }
            return;
        }
        int month = shownMonth + step;
        int year = shownYear + (month < 1 ? -1 : month > 12 ? 1 : 0);
        showMonth(year, (month + 11) % 12 + 1);
    }

    private void onTap(float x, float y) {
        float top = weekBarHeight();
        if (yearLayoutVisible) {
            if (y < top) {
                if (x < getWidth() / 3f) {
                    page(-1);
                } else if (x > getWidth() * 2 / 3f) {
                    page(1);
                }
                return;
            }
            int row = Math.min(3, (int) ((y - top) / ((getHeight() - top) / 4f)));
            int column = Math.min(2, (int) (x / (getWidth() / 3f)));
            showMonth(listYear, row * 3 + column + 1);
            return;
        }
        if (y < top) {
            return;
        }
        int rows = rows();
        int row = Math.min(rows - 1, (int) ((y - top) / ((getHeight() - top) / rows)));
        int column = Math.min(6, (int) (x / (getWidth() / 7f)));
        java.util.Calendar cell = firstCell();
        cell.add(java.util.Calendar.DAY_OF_MONTH, row * 7 + column);
        select(cell.get(java.util.Calendar.YEAR), cell.get(java.util.Calendar.MONTH) + 1, cell.get(java.util.Calendar.DAY_OF_MONTH), true);
    }

    /** The Sunday on or before the first day of the shown month. */
    private java.util.Calendar firstCell() {
        // The week always starts on Sunday in this stub, whereas CalendarView can also start it on
        // Monday or Saturday.
        java.util.Calendar cell = new GregorianCalendar(shownYear, shownMonth - 1, 1);
        cell.add(java.util.Calendar.DAY_OF_MONTH, 1 - cell.get(java.util.Calendar.DAY_OF_WEEK));
        return cell;
    }

    private int rows() {
        if (fixMode) {
            return 6;
        }
        java.util.Calendar first = new GregorianCalendar(shownYear, shownMonth - 1, 1);
        int cells = first.get(java.util.Calendar.DAY_OF_WEEK) - 1 + first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        return (cells + 6) / 7;
    }

    private float weekBarHeight() {
        return 36 * dp;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (weekBarHeight() + rows() * 46 * dp);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void text(Canvas canvas, String text, float cx, float cy, float size, int color) {
        paint.setTextSize(size * dp);
        paint.setColor(color);
        canvas.drawText(text, cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = weekBarHeight();
        if (yearLayoutVisible) {
            text(canvas, "‹", getWidth() / 6f, top / 2, 20, DARK);
            text(canvas, listYear + "年", getWidth() / 2f, top / 2, 16, DARK);
            text(canvas, "›", getWidth() * 5 / 6f, top / 2, 20, DARK);
            float cw = getWidth() / 3f;
            float ch = (getHeight() - top) / 4f;
            for (int month = 1; month <= 12; month++) {
                boolean current = selected.getYear() == listYear && selected.getMonth() == month;
                text(canvas, month + "月", cw * ((month - 1) % 3 + 0.5f), top + ch * ((month - 1) / 3 + 0.5f), 15, current ? accent : DARK);
            }
            return;
        }
        float cw = getWidth() / 7f;
        for (int i = 0; i < 7; i++) {
            text(canvas, WEEK_DAYS.substring(i, i + 1), cw * (i + 0.5f), top / 2, 13, LIGHT);
        }
        int rows = rows();
        float ch = (getHeight() - top) / rows;
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar cell = firstCell();
        for (int i = 0; i < rows * 7; i++, cell.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            int year = cell.get(java.util.Calendar.YEAR);
            int month = cell.get(java.util.Calendar.MONTH) + 1;
            int dayOfMonth = cell.get(java.util.Calendar.DAY_OF_MONTH);
            float cx = cw * (i % 7 + 0.5f);
            float cy = top + ch * (i / 7 + 0.5f);
            boolean isSelected = selected.isSameDay(year, month, dayOfMonth);
            if (isSelected) {
                paint.setColor(accent);
                canvas.drawCircle(cx, cy, Math.min(cw, ch) * 0.42f, paint);
            }
            Calendar scheme = schemes.get(Calendar.key(year, month, dayOfMonth));
            if (scheme != null) {
                paint.setColor(isSelected ? Color.WHITE : scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : accent);
                canvas.drawCircle(cx, cy + ch * 0.28f, 2.5f * dp, paint);
            }
            boolean isToday = now.get(java.util.Calendar.YEAR) == year && now.get(java.util.Calendar.MONTH) + 1 == month
                    && now.get(java.util.Calendar.DAY_OF_MONTH) == dayOfMonth;
            int color = isSelected ? Color.WHITE : isToday ? accent : month == shownMonth ? DARK : LIGHT;
            text(canvas, String.valueOf(dayOfMonth), cx, cy, 15, color);
        }
    }
}
