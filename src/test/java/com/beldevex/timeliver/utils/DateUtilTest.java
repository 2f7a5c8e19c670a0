/*
 * Checks DateUtil's weekday names, lunar date text, month lengths, relative time, age, anniversary
 * countdown and clock formatting against fixed or clock-based dates.
 */
package com.beldevex.timeliver.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import org.junit.Test;

public class DateUtilTest {

    @Test
    public void weekdaysOfDatesInEveryForm() {
        // 2024-02-29 was a Thursday, 2023-01-01 a Sunday (index 0)
        assertEquals("星期四", DateUtil.getWeekdayOfYmd(2024, 2, 29));
        // The same date as a slash string and as a dash string with the class's own pattern.
        assertEquals("星期四", DateUtil.getWeekdayOfSlashDate("2024/02/29"));
        assertEquals("星期日", DateUtil.getWeekdayOfDate("2023-01-01", DateUtil.datePattern));
    }

    @Test
    public void chineseLunarDateText() {
        // The separator is passed with the date; the result uses the lunar month name.
        assertEquals("2024年腊月初二", DateUtil.toChineseDate("2024/12/2", "/"));
    }

    @Test
    public void daysInMonthFollowLeapYears() {
        assertEquals(29, DateUtil.getDaysInMonth("2024-02", "yyyy-MM"));
        assertEquals(28, DateUtil.getDaysInMonth("2023-02", "yyyy-MM"));
        // A string the pattern cannot parse gives 0 days.
        assertEquals(0, DateUtil.getDaysInMonth("not a month", "yyyy-MM"));
    }

    @Test
    public void relativeTimeUnitsAndOldDates() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", DateUtil.getRelativeTime(now - 2000));
        // One extra second keeps each span inside its third minute or second hour.
        assertEquals("3分钟前", DateUtil.getRelativeTime(now - 3 * 60_000 - 1000));
        assertEquals("2小时前", DateUtil.getRelativeTime(now - 2 * 3_600_000 - 1000));
        // Twenty days back is old enough to show as a plain date instead of a unit.
        long old = now - 20L * 86_400_000;
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(old)), DateUtil.getRelativeTime(old));
    }

    @Test
    public void ageCountsOnlyBirthdaysPassed() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -30);
        // Birthday falls tomorrow, so the 30th year is not yet complete and the age is 29.
        c.add(Calendar.DAY_OF_MONTH, 1);
        String tomorrowThirtyYearsAgo = new SimpleDateFormat(DateUtil.datePattern).format(c.getTime());
        assertEquals(Integer.valueOf(29), DateUtil.getAge(tomorrowThirtyYearsAgo, null));
        // Two days back from that is yesterday, so that birthday has passed and the age is 30.
        c.add(Calendar.DAY_OF_MONTH, -2);
        assertEquals(Integer.valueOf(30), DateUtil.getAge(new SimpleDateFormat(DateUtil.datePattern).format(c.getTime()), null));
        // A birth date in the future gives null.
        assertNull(DateUtil.getAge("2999-01-01", null));
    }

    @Test
    public void anniversaryCountdownWrapsToNextYear() {
        String today = DateUtil.formatNow(DateUtil.slashDatePattern);
        assertEquals("正是今日", DateUtil.getCountdownText(today, 0));
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday's month and day, one year earlier, so the next anniversary is almost a year
        // away.
        String yesterdayLastYear = (c.get(Calendar.YEAR) - 1) + new SimpleDateFormat("/MM/dd").format(c.getTime());
        int daysInYear = c.getActualMaximum(Calendar.DAY_OF_YEAR);
        int expected = DateUtil.daysUntilAnniversary(yesterdayLastYear, DateUtil.slashDatePattern);
        // Between 364 days and the length of yesterday's year, which allows for leap years.
        assertEquals(true, expected >= 364 && expected <= daysInYear);
        // With a second argument of 1 the text is fixed.
        assertEquals("太复杂，我算不出来", DateUtil.getCountdownText(today, 1));
    }

    @Test
    public void secondsAsClockText() {
        // 3665 seconds is 1 hour, 1 minute and 5 seconds.
        assertEquals("01:01:05", DateUtil.formatSeconds(3665));
    }
}
