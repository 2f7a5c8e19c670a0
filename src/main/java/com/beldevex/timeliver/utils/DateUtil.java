/*
 * Date and time helpers built on SimpleDateFormat and Calendar in the device's default time zone.
 * They format and parse millisecond timestamps with the pattern constants, give weekday names and
 * traditional Chinese month and day names, and compute countdowns to yearly anniversaries, ages
 * and relative-time text. Every method that formats or parses builds a new SimpleDateFormat for
 * that call. Parse failures are absorbed rather than thrown: depending on the method they yield
 * null or 0, or fall back to the current date.
 */
package com.beldevex.timeliver.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateUtil {

    public static final String dateTimePattern = "yyyy-MM-dd HH:mm:ss";
    public static final String compactDateTimePattern = "yyyyMMddHHmmss";
    public static final String datePattern = "yyyy-MM-dd";
    public static final String slashDatePattern = "yyyy/MM/dd";

    /**
     * Threshold in milliseconds that getFutureLevel uses to separate level 1 from level 2.
     */
    private static Long maxFutureOffset = 3153600000011L;

    // 格式化输出周次
    public static final String[] WEEKDAY_NAMES = {"星期日","星期一","星期二","星期三","星期四","星期五","星期六"};

    /**
     * Maps a day of the month from 1 to 31 to its traditional Chinese name, for example 1 → 初一 and
     * 21 → 廿一. Any other value returns null.
     */
    public static String toChineseDay(int day) {
        String chineseDay = null;
        switch (day) {
            case 1:
                chineseDay = "初一";
                break;
            case 2:
                chineseDay = "初二";
                break;
            case 3:
                chineseDay = "初三";
                break;
            case 4:
                chineseDay = "初四";
                break;
            case 5:
                chineseDay = "初五";
                break;
            case 6:
                chineseDay = "初六";
                break;
            case 7:
                chineseDay = "初七";
                break;
            case 8:
                chineseDay = "初八";
                break;
            case 9:
                chineseDay = "初九";
                break;
            case 10:
                chineseDay = "初十";
                break;
            case 11:
                chineseDay = "十一";
                break;
            case 12:
                chineseDay = "十二";
                break;
            case 13:
                chineseDay = "十三";
                break;
            case 14:
                chineseDay = "十四";
                break;
            case 15:
                chineseDay = "十五";
                break;
            case 16:
                chineseDay = "十六";
                break;
            case 17:
                chineseDay = "十七";
                break;
            case 18:
                chineseDay = "十八";
                break;
            case 19:
                chineseDay = "十九";
                break;
            case 20:
                chineseDay = "二十";
                break;
            case 21:
                chineseDay = "廿一";
                break;
            case 22:
                chineseDay = "廿二";
                break;
            case 23:
                chineseDay = "廿三";
                break;
            case 24:
                chineseDay = "廿四";
                break;
            case 25:
                chineseDay = "廿五";
                break;
            case 26:
                chineseDay = "廿六";
                break;
            case 27:
                chineseDay = "廿七";
                break;
            case 28:
                chineseDay = "廿八";
                break;
            case 29:
                chineseDay = "廿九";
                break;
            case 30:
                chineseDay = "三十";
                break;
            case 31:
                chineseDay = "三十一";
            default:
                break;
        }
        return chineseDay;
    }

    /**
     * Maps a month from 1 to 12 to its traditional Chinese name; months 1, 11 and 12 use 正月, 冬月
     * and 腊月. Other values return null.
     */
    public static String toChineseMonth(int month) {
        String chineseMonth = null;
        switch (month) {
            case 1:
                chineseMonth = "正月";
                break;
            case 2:
                chineseMonth = "二月";
                break;
            case 3:
                chineseMonth = "三月";
                break;
            case 4:
                chineseMonth = "四月";
                break;
            case 5:
                chineseMonth = "五月";
                break;
            case 6:
                chineseMonth = "六月";
                break;
            case 7:
                chineseMonth = "七月";
                break;
            case 8:
                chineseMonth = "八月";
                break;
            case 9:
                chineseMonth = "九月";
                break;
            case 10:
                chineseMonth = "十月";
                break;
            case 11:
                chineseMonth = "冬月";
                break;
            case 12:
                chineseMonth = "腊月";
                break;
            default:
                break;
        }
        return chineseMonth;
    }

    /**
     * Takes a 1-based month and returns the weekday name for that year, month and day.
     */
    public static String getWeekdayOfYmd(Integer year, Integer month, Integer day) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        // month 为1起始，需减1
        cal.set(Calendar.YEAR, year);
        // Calendar months are 0-based, so a month of 3 becomes index 2. These field sets replace
        // the values from the three-argument set call above.
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, day);

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Subtracting 1 gives the 0–6 index into
        // WEEKDAY_NAMES, which starts at 星期日, and the clamp keeps the index from going negative.
        int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (week < 0) week = 0;

        return WEEKDAY_NAMES[week];
    }

    /**
     * Parses text in yyyy/MM/dd. If parsing fails, the calendar keeps the current time, so today's
     * weekday is returned.
     */
    public static String getWeekdayOfSlashDate(String date) {
        SimpleDateFormat format2 = new SimpleDateFormat(slashDatePattern);
        Calendar cal = Calendar.getInstance();

        try {
            Date date1 = format2.parse(date);
            cal.setTime(date1);
        }catch (Exception e){
            e.printStackTrace();
        }

        int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (week < 0) week = 0;

        return WEEKDAY_NAMES[week];
    }
    /**
     * Same as getWeekdayOfSlashDate but with a caller-supplied pattern. It has the same fallback
     * to today's weekday when parsing fails.
     */
    public static String getWeekdayOfDate(String date, String pattern) {
        SimpleDateFormat format2 = new SimpleDateFormat(pattern);
        Calendar cal = Calendar.getInstance();

        try {
            Date date1 = format2.parse(date);
            cal.setTime(date1);
        }catch (Exception e){
            e.printStackTrace();
        }

        int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (week < 0) week = 0;

        return WEEKDAY_NAMES[week];
    }

    /**
     * Returns {year, month, day, weekday} as strings for the local date of the timestamp. Month
     * and day are zero-padded to two digits by the yyyy/MM/dd pattern.
     */
    public static String[] getDateParts(Long milliseconds){

        String date = formatMillis(milliseconds, slashDatePattern);
        SimpleDateFormat format2 = new SimpleDateFormat(slashDatePattern);
        final String[] weeks = {"星期日","星期一","星期二","星期三","星期四","星期五","星期六"};

        Calendar cal = Calendar.getInstance();

        try {
            // Reparsing the formatted date drops the time of day, which does not change the
            // weekday.
            Date date1 = format2.parse(date);
            cal.setTime(date1);
        }catch (Exception e){
            e.printStackTrace();
        }

        int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (week < 0) week = 0;

        // Splitting on the slashes yields the year, month and day text in that order.
        String[] dateParts = new String[]{date.split("/")[0],
                date.split("/")[1],date.split("/")[2],weeks[week]};

        return dateParts;
    }

    /**
     * Formats the timestamp with pattern, parses the text back, then formats again with the same
     * pattern. The result therefore equals a single format whenever the pattern round-trips. A
     * ParseException returns null.
     */
    public static String reformatDate(Long milliseconds, String pattern) {
        SimpleDateFormat format1 = new SimpleDateFormat(pattern);
        SimpleDateFormat format2 = new SimpleDateFormat(pattern);


        try {

            String formatted = format1.format(milliseconds);
            Date date = format1.parse(formatted);
            return format2.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }


    }

    /**
     * Returns epoch milliseconds, or 0 on any failure, including unparseable text or an invalid
     * pattern.
     */
    public static long parseToMillis(String formatted, String pattern){
        try {
            SimpleDateFormat format2 = new SimpleDateFormat(pattern);

            return format2.parse(formatted).getTime();
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * SimpleDateFormat accepts a Number as the object to format and treats it as epoch
     * milliseconds in the default time zone.
     */
    public static String formatMillis(Long milliseconds, String pattern) {
        SimpleDateFormat format1 = new SimpleDateFormat(pattern);

        String formatted = format1.format(milliseconds);
        return formatted;
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    // 秒数转为 HH:mm:ss
    public static String formatSeconds(int seconds) {
        // Worked example for 3725 seconds: 1 hour with a remainder of 125, which gives 2 minutes
        // and 5 seconds, so the result is 01:02:05. Parts below 10 get a leading zero, and hours
        // above 99 print with more digits.
        int hours = seconds / 3600;
        String hh = hours > 9 ? hours + "" : "0" + hours;
        int remainder = seconds % 3600;
        int minutes = remainder / 60;
        String mm = minutes > 9 ? minutes + "" : "0" + minutes;
        int secs = remainder % 60;
        String ss = secs > 9 ? secs + "" : "0" + secs;
        return hh + ":" + mm + ":" + ss;
    }

    /**
     * Gives the same weekday as the last element of getDateParts, using its own local copy of the
     * names.
     */
    public static String getWeekdayOfMillis(Long milliseconds) {
        String pattern = slashDatePattern;
        String date = formatMillis(milliseconds, pattern);
        SimpleDateFormat format2 = new SimpleDateFormat(slashDatePattern);
        final String[] weeks = {"星期日","星期一","星期二","星期三","星期四","星期五","星期六"};

        Calendar cal = Calendar.getInstance();

        try {
            Date date1 = format2.parse(date);
            cal.setTime(date1);
        }catch (Exception e){
            e.printStackTrace();
        }

        int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (week < 0) week = 0;

        return weeks[week];
    }

    // 按偏移类型增加固定毫秒数
    public static Long addTimeOffset(int offsetType, Long time) {
        // Type 0 adds 44,640,000 × 60 = 2,678,400,000 ms (31 days), and type 1 adds 525,600,000 ×
        // 60 = 31,536,000,000 ms (365 days). The L suffix keeps each product in long arithmetic,
        // since it would overflow an int.
        if (offsetType == 0) {
            return time + 44640000L * 60;
        } else if (offsetType == 1) {
            return time + 525600000L * 60;
        }

        // Any other type adds a fixed 1,020,392,448 ms.
        return time + 1020392448L;
    }

    /**
     * Returns {start, end} of the current local day in epoch millis, where end is the last
     * millisecond before the next local midnight.
     */
    public static Long[] getTodayRangeInMills() {
        Date today = new Date();
        Long tzOffset = (long) TimeZone.getDefault().getRawOffset();

        Long tDay = 86400000L;
        // Adding the zone's raw offset moves to local wall-clock millis, flooring to a multiple of
        // 86,400,000 finds local midnight, and subtracting the offset converts back. At UTC+8, for
        // example, the offset is 28,800,000. The raw offset does not include daylight saving.
        Long thisDay = (today.getTime() + tzOffset) / tDay * tDay - tzOffset;
        Long nextDay = thisDay + tDay - 1;

        return new Long[]{thisDay, nextDay};
    }

    public static String formatNow(String pattern) {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }
    public static String formatCurrentTime(String pattern){
        return formatMillis(System.currentTimeMillis(), pattern);

    }

    /**
     * Current local time as 14 digits in yyyyMMddHHmmss, so values of this fixed width sort
     * correctly as text.
     */
    public static String getCurrentCompactTime(){
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat(compactDateTimePattern);
        return format.format(date);
    }

    /**
     * Returns 0 when the timestamp is not after now (an equal time counts as not after), 1 when it
     * is ahead by at most maxFutureOffset ms, and 2 when it is further ahead.
     */
    public static int getFutureLevel(Long assumeFuture) {
        Long current = System.currentTimeMillis();
        if (assumeFuture > current) {
            Long diff = assumeFuture - current;

            if (diff > maxFutureOffset) {
                return 2;
            } else {
                return 1;
            }
        }

        return 0;
    }

    public static String formatLabel(String pattern, int inc){
        return null;
    }

    /**
     * Returns null instead of throwing for unparseable text or a bad pattern.
     */
    public static Date parseDate(String dateStr, String pattern){
        try
        {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            Date date = formatter.parse(dateStr);

            return date;
        } catch (Exception e)
        {

            return null;
        }

    }

    /**
     * Returns {today's day of the year, number of days in the current year}.
     */
    public static Integer[] getDayOfYearAndTotal(){
        // 获取当前日期
        Calendar cal = Calendar.getInstance();
        // 取出当前的年
        int year = cal.get(Calendar.YEAR);
        // 当年的最后一天
        Calendar temp = new GregorianCalendar(year,11,31);
        // Despite the name, this holds today's position in the year, counted from 1.
        int firstDayOfYear = cal.get(Calendar.DAY_OF_YEAR);
        // temp was built with month index 11, which is December, so its day of the year is 365 or
        // 366 and covers leap years.
        int lastDayOfYear = temp.get(Calendar.DAY_OF_YEAR);
        return new Integer[]{firstDayOfYear,lastDayOfYear};
    }

    /**
     * 获取当月天数
     * @param monthStr
     * @param pattern
     * @return
     */
    public static int getDaysInMonth(String monthStr, String pattern){
        // Stays 0 if monthStr does not parse with pattern. Otherwise getActualMaximum gives 28 to
        // 31 for the parsed month, taking leap years into account.
        int days = 0;

        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            calendar.setTime(format.parse(monthStr));
            days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            return days;

        } catch (Exception e){

            return days;
        }
    }

    /**
     * 获取日期对应的年龄
     * @param dateStr
     * @param pattern
     */
    public static Integer getAge(String dateStr, String pattern){
        try {
            String patternStr = pattern;
            // A null pattern falls back to yyyy-MM-dd.
            if(patternStr == null) patternStr = datePattern;
            SimpleDateFormat format = new SimpleDateFormat(patternStr);
            Date date = format.parse(dateStr);

            Calendar now = Calendar.getInstance();

            // A birth date later than now throws here and is caught below, so it returns null, the
            // same as a parse failure.
            if (now.getTime().before(date)) {
                throw new IllegalArgumentException();
            }
            
            int yearNow = now.get(Calendar.YEAR);
            int monthNow = now.get(Calendar.MONTH);
            int dayOfMonthNow = now.get(Calendar.DAY_OF_MONTH);
            now.setTime(date);
            int yearBirth = now.get(Calendar.YEAR);
            int monthBirth = now.get(Calendar.MONTH);
            int dayOfMonthBirth = now.get(Calendar.DAY_OF_MONTH);
            // Starts from the difference in years and subtracts one if this year's birthday has
            // not yet come, meaning an earlier month, or the same month with an earlier day. For
            // example, someone born on day 10 of month 5 and checked on day 9 of month 5 loses one
            // year.
            int age = yearNow - yearBirth;

            if (monthNow <= monthBirth) { 
                if (monthNow == monthBirth) {

                    if (dayOfMonthNow < dayOfMonthBirth) age--;
                } else {

                        age--;
                }
            }
            return age;
        } catch (Exception e) {

            return null;
        }

    }

    /**
     * Month and day parts go through Integer.valueOf, so zero padding is accepted: "03" becomes 3
     * → 三月 and "15" becomes 十五. A value outside the mapped ranges gives null, and concat then
     * throws NullPointerException. splitter is treated as a regular expression by String.split.
     */
    public static String toChineseDate(String date, String splitter){
        String[] parts = date.split(splitter);
        String result = parts[0];
        result = result.concat("年");
        result =result.concat(toChineseMonth(Integer.valueOf(parts[1])));
        result =result.concat(toChineseDay(Integer.valueOf(parts[2])));

        return result;
    }

    /**
     * Only type 0, the yearly anniversary of a yyyy/MM/dd date, is computed. Other types and
     * failed computations return the fallback text, 0 days returns the same-day text, and any
     * other count returns 还有N日.
     */
    public static String getCountdownText(String date, int type){
        Integer days = null;
        if(type == 0){
            days = daysUntilAnniversary(date, slashDatePattern);
        }
        if(days == null) return "太复杂，我算不出来";
        if(days == 0) return "正是今日";
        String result = "";
        result = result.concat("还有");
        result = result.concat(String.valueOf(days));
        result = result.concat("日");
        return result;
    }

    /**
     * Counts whole days from today to the next occurrence of the date's month and day. If that day
     * is today, the result is 0.
     */
    public static Integer daysUntilAnniversary(String date, String pattern) {
        try {

            String nowDateStr = formatNow(pattern);
            String nowYear = formatNow("yyyy");
            // Characters 4 to 9 hold the month-day tail together with its leading separator, for
            // example /MM/dd in yyyy/MM/dd. The input must therefore start with a four-digit year
            // and have at least 10 characters; shorter text throws and returns null.
            String replaceYearDateStr = date.substring(4, 10);
            String anniDateStr = nowYear.concat(replaceYearDateStr);
            SimpleDateFormat format = new SimpleDateFormat(pattern);

                // Both dates are parsed from text formatted with pattern, so when the pattern has
                // no time fields the time of day is dropped and the difference comes out in whole
                // days.
                Date now = format.parse(nowDateStr);
                Date anni = format.parse(anniDateStr);

                int days = 0;
                // If this year's date has already passed, next year's date is used instead, so the
                // result can be up to a year ahead.
                if(now.getTime() > anni.getTime()) {

                    String y = String.valueOf(Integer.valueOf(nowYear));
                    String nextAnni = (1+Integer.valueOf(y)) + replaceYearDateStr;
                    Date na = format.parse(nextAnni);
                    // Integer division by 86,400,000 truncates any partial day.
                    days = (int) ((na.getTime() - now.getTime()) / (1000*3600*24));
                } else if(now.getTime() == anni.getTime()){

                } else  {
                    days = (int) ((anni.getTime() - now.getTime()) / (1000*3600*24));
                }


                return days;

        } catch (Exception e) {

            return null;
        }

    }

    /**
     * Describes how long ago ts was, as seconds, minutes, hours or days ago, or 刚刚 for a few
     * seconds. Future timestamps and anything more than 15 days old get the plain yyyy-MM-dd date
     * instead.
     */
    public static String getRelativeTime(long ts){
        Long elapsed;
        Long d, h, m, s;
        Long currTs = System.currentTimeMillis(); //获取1970年到现在的毫秒数
        try{
            elapsed = currTs - ts;
            // Splits elapsed into whole days plus leftover hours, minutes and seconds. For
            // example, 3,725,000 ms gives d 0, h 1, m 2 and s 5.
            d = elapsed / (1000 * 60 * 60 * 24);
            h = elapsed / (1000 * 60 * 60) - 24 * d;
            m = elapsed / (1000 * 60) - 60 * (24 * d + h);
            s = elapsed / 1000 - 60 * (24 * 60 * d + 60 * h + m);


            String relativeUnit = null;
            long num = 0;

            // The largest non-zero unit wins, so the example above prints 1小时前, while 16 days
            // falls through to the date format.
            if(elapsed >= 0 && d <= 15) {
                if (d != 0) {
                    num = d;
                    relativeUnit = "天前";
                }else if (h != 0) {
                    num = h;
                    relativeUnit = "小时前";
                }else if (m != 0) {
                    num = m;
                    relativeUnit = "分钟前";
                }else if (s != 0 && s > 5) {
                    num = s;
                    relativeUnit = "秒前";
                }else {
                    return "刚刚";
                }
            }else return formatMillis(ts, "yyyy-MM-dd");

            return num + relativeUnit;
        }catch (Exception e){
            e.printStackTrace();
        }

        return "未知时间";
    }
}
