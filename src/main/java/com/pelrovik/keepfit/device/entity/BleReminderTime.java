/*
 * Holds a reminder window as start and end hour and minute, set at construction and changed
 * through setters.
 */
package com.pelrovik.keepfit.device.entity;

/**
 * 提醒时间
 */
public class BleReminderTime {
    private int startHour;          //开始小时数
    private int startMinute;        //分钟数
    private int endHour;          //结束小时数
    private int endMinute;        //分钟数

    /**
     * Each time value is stored as passed; nothing checks that it is a valid hour or minute or
     * that the end follows the start.
     */
    public BleReminderTime(boolean open, int startHour, int startMinute, int endHour, int endMinute) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setEndHour(int tempInt) {
        this.endHour = tempInt;
    }

    public void setEndMinute(int tempInt) {
        this.endMinute = tempInt;
    }

    public void setStartHour(int tempint) {
        this.startHour = tempint;
    }

    public void setStartMinute(int tempint) {
        this.startMinute = tempint;
    }
}
