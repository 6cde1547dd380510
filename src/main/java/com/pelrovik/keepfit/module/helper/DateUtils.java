package com.pelrovik.keepfit.module.helper;

import com.alibaba.fastjson.JSON;
import com.pelrovik.keepfit.entity.CurrentTimeInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dates of the phone's clock in the forms the app stores, uploads and sends to the band. Months
 * are 1-12 throughout.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Today as "yyyy-MM-dd". */
    public static String getToday() {
        return getDateString(0);
    }

    /** The day daysAgo days before today as "yyyy-MM-dd". */
    public static String getDateString(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    /** Today's weekday as the band counts it: Monday 0 to Sunday 6. */
    public static int getDayOfWeek() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        return (day + 5) % 7;
    }

    /** Today as JSON that parses into CurrentTimeInfo. */
    public static String getCurrentTimeJson() {
        CurrentTimeInfo info = new CurrentTimeInfo();
        info.setYear(getYear());
        info.setMonth(getMonth());
        info.setDay(getDay());
        return JSON.toJSONString(info);
    }

    public static boolean isToday(int year, int month, int day) {
        return daysFromToday(year, month, day) == 0;
    }

    /** Whole days from the given day to today: 1 for yesterday, negative for a later day. */
    public static int daysFromToday(int year, int month, int day) {
        Calendar then = Calendar.getInstance();
        then.clear();
        then.set(year, month - 1, day);
        Calendar today = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // Rounded, so a daylight-saving day of 23 or 25 hours still counts as one.
        return Math.round((start.getTimeInMillis() - then.getTimeInMillis()) / (float) TimeUnit.DAYS.toMillis(1));
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public static int getSecond() {
        return Calendar.getInstance().get(Calendar.SECOND);
    }

    /** A number padded to two digits, e.g. 7 gives "07". */
    public static String formatTime(int value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }
}
