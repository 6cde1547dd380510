/*
 * Keeps one shared date cursor and a cache of sleep segment lists keyed by date text. setTime
 * fixes the current year, month and day and puts a second "last" date one day earlier; getTimeStr
 * stamps hour and minute pairs onto that last date and carries any overflow forward, so a run of
 * times can cross midnight. Every caller shares the single eager instance, so this state persists
 * between uses.
 */
package com.pelrovik.keepfit.entity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SleepInfoNew {
    /**
     * Keyed by strings such as those from getKey, which does not zero-pad, so month 3 and day 5
     * end the key in -3-5.
     */
    private Map<String,List<Bean>> data;
    private int day;
    private int month;
    private int year;
    private int lastDay;
    private int lastMonth;
    private int lastYear;

    private static SleepInfoNew sleepInfoNew = new SleepInfoNew();

    private SleepInfoNew() {
        data = new HashMap<>();
    }

    public static SleepInfoNew instance() {
        return sleepInfoNew;
    }

    public List<Bean> getData(String key) {

        return data.get(key);
    }

    public int getDay() {
        return day;
    }

    public String getKey() {
        return getYear() + "-" + getMonth() + "-" + getDay();
    }

    public int getMonth() {
        return month;
    }

    /**
     * 年减去2000
     */
    public int getShortYear() {
        return  year - 2000;
    }

    /**
     * 用上次的年月日和给定的时分生成时间字符串，并更新上次的年月日
     */
    public String[] getTimeStr(int hour, int minute) {
        // Calendar is lenient, so an hour or minute past its range rolls into the next day, and
        // reading the fields back stores that day as the new last date; for example, hour 25 on a
        // month's last day gives day 1 of the next month at 01:xx. Returns the full date-time text
        // first and the HH:mm text second.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, lastYear);
        calendar.set(Calendar.MONTH, lastMonth - 1);
        calendar.set(Calendar.DAY_OF_MONTH, lastDay);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        Date time = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        lastDay = calendar.get(Calendar.DAY_OF_MONTH);
        lastMonth = calendar.get(Calendar.MONTH) + 1;
        lastYear = calendar.get(Calendar.YEAR);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return new String[]{simpleDateFormat.format(time), sdf.format(time)};
    }

    public int getYear() {
        return year;
    }

    public void setData(String key, List<Bean> datas) {
        data.put(key,datas);
    }

    /**
     * Month and year come from the current date, not from the last date, so the given day is
     * paired with the current month.
     */
    public void setLastDay(int lastDay) {
        this.lastDay = lastDay;
        this.lastMonth = month;
        this.lastYear = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * The last date comes from subtracting one day, so day 1 of month 1 gives the last day of
     * month 12 of the previous year.
     */
    public void setTime(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, this.year);
        calendar.set(Calendar.MONTH, this.month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, this.day);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        lastDay = calendar.get(Calendar.DAY_OF_MONTH);
        lastMonth = calendar.get(Calendar.MONTH) + 1;
        lastYear = calendar.get(Calendar.YEAR);

    }

    /**
     * Only year and month change and day is left as it was, so passing 1 steps the month back by
     * one, while any larger day leaves both unchanged.
     */
    public void updateMonthAndYear(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * 获取本周从周一到当前日期的每一天
     */
    public List<Integer> weekDayBeforThisDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        int firstDay = day;
        // Sunday's DAY_OF_WEEK is below Monday's, so without this step the offset would be +1 and
        // land on the following Monday.
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {//如果是周日
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // Offset is MONDAY minus today's weekday, so Thursday gives -3; the loop then walks
        // forward until the day number equals the starting day, and the results are day-of-month
        // numbers that may wrap, as in 30, 31, 1.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int offset = calendar.getFirstDayOfWeek() - dayOfWeek;
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        List<Integer> weekDays = new ArrayList<>();
        weekDays.add(calendar.get(Calendar.DAY_OF_MONTH));
        while (calendar.get(Calendar.DAY_OF_MONTH) != firstDay) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            weekDays.add(calendar.get(Calendar.DAY_OF_MONTH));
        }
        return weekDays;
    }

    public static class Bean {
        private String beginTime;
        private String endTime;
        private int type;
        private int durationMinute;
        private String timeRange;

        public Bean(String beginTime, String endTime, int type, int durationMinute, String timeRange) {
            this.beginTime = beginTime;
            this.endTime = endTime;
            this.type = type;
            this.durationMinute = durationMinute;
            this.timeRange = timeRange;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public int getDurationMinute() {
            return durationMinute;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getTimeRange() {
            return timeRange;
        }

        public int getType() {
            return type;
        }
    }
}
