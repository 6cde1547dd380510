package com.pelrovik.keepfit.entity;

/**
 * A calendar day (month 1-12) as stored in the preferences in JSON form by
 * DateUtils.getCurrentTimeJson and read back with fastjson.
 */
public class CurrentTimeInfo {
    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
