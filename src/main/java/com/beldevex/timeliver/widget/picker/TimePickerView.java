/*
 * A date-time picker built on BasePickerView with six NumberPicker columns, year through second,
 * kept in that order in the wheels array. Columns switched off in options.type are hidden but
 * still created. A hidden column keeps its value from options.date or the current time, and
 * onSubmit still puts that value into the result. createWheels sets fixed bounds and starting
 * values, then updateRanges narrows month and day to the selected year and month and to the start
 * and end dates. updateRanges runs again whenever any column changes.
 */
package com.beldevex.timeliver.widget.picker;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 时间选择器：年、月、日、时、分、秒六个滚轮，按type显示，受起止日期限制
 */
public class TimePickerView extends BasePickerView {

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected View createWheels() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < wheels.length; i++) {
            int visibility = options.type[i] ? View.VISIBLE : View.GONE;
            NumberPicker wheel = addWheel(row);
            wheel.setVisibility(visibility);
            String label = LABELS[i];
            // With centerLabel, a separate label view follows each wheel in the row and shares its
            // visibility; otherwise every value shown by the wheel carries the unit.
            if (options.centerLabel) {
                // 单位只显示在滚轮中间
                TextView labelView = new TextView(context);
                labelView.setText(label);
                labelView.setVisibility(visibility);
                if (options.textColorCenter != 0) {
                    labelView.setTextColor(options.textColorCenter);
                }
                row.addView(labelView);
            } else {
                wheel.setFormatter(value -> value + label);
            }
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());
            wheels[i] = wheel;
        }

        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        // Only the years of startDate and endDate bound this column; updateRanges narrows month
        // and day later.
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        // Month and day start at 1, and hour, minute and second start at 0. Day starts with a
        // ceiling of 31, which updateRanges lowers to the real month length.
        int[] max = {endYear, 12, 31, 23, 59, 59};
        int[] values = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)};
        for (int i = 0; i < wheels.length; i++) {
            setRange(wheels[i], i == 0 ? startYear : (i < 3 ? 1 : 0), max[i]);
            // The month value was shifted by one above because Calendar months are 0-based. Bounds
            // are set before each value, and NumberPicker brings a value outside them into range.
            wheels[i].setValue(values[i]);
        }
        updateRanges();
        return row;
    }

    /**
     * 按选中的年、月和起止日期调整月、日的范围
     */
    private void updateRanges() {
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        int year = wheels[0].getValue();
        // For example, a startDate in March of the selected year allows months 3 to 12, while any
        // other year allows 1 to 12. The same applies to endDate, which caps the months.
        int minMonth = start != null && year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = end != null && year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        setRange(wheels[1], minMonth, maxMonth);

        int month = wheels[1].getValue();
        // A cleared calendar set to day 1 of the chosen month reports that month's real length, so
        // February of a leap year gets 29.
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        int minDay = 1;
        int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (start != null && year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1) {
            minDay = start.get(Calendar.DAY_OF_MONTH);
        }
        if (end != null && year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1) {
            maxDay = Math.min(maxDay, end.get(Calendar.DAY_OF_MONTH));
        }
        // The month value is read after its range is narrowed, so the day range follows the month
        // the wheel actually shows. A selected 31 drops to 30 when the month changes to a 30-day
        // month.
        setRange(wheels[2], minDay, maxDay);
    }

    @Override
    protected void onSubmit(View v) {
        // Cleared first so the milliseconds are 0 rather than taken from the current instant; the
        // month is shifted back to 0-based.
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        // Dismissed before the listener runs, so the listener cannot keep this picker open.
        dismiss();
        options.timeSelectListener.onTimeSelect(cal.getTime(), v);
    }
}
