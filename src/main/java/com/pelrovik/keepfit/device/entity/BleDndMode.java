/*
 * Mutable do-not-disturb setting: an on/off flag and a start and end hour and minute, read and
 * written through plain getters and setters.
 */
package com.pelrovik.keepfit.device.entity;

/**
 * 勿扰模式
 */
public class BleDndMode {
    private boolean open;
    private int starthour;
    private int startminute;
    private int endhour;
    private int endminute;

    /**
     * Starts closed, with every time field at 0.
     */
    public BleDndMode() {
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setEndMinute(int minute) {
        this.endminute = minute;
    }

    public boolean isOpen() {
        return open;
    }

    public int getStartHour() {
        return starthour;
    }

    public int getStartMinute() {
        return startminute;
    }

    @Override
    public String toString() {
        return "BleDNDMode{" +
                "open=" + open +
                ", starthour=" + starthour +
                ", startminute=" + startminute +
                ", endhour=" + endhour +
                ", endminute=" + endminute +
                '}';
    }

    /**
     * Takes the full window in one call. Start and end are stored as given with no ordering check,
     * so an end earlier than the start, such as 22:00 to 07:00, is kept as is.
     */
    public BleDndMode(boolean open, int startHour, int startMinute, int endHour, int endMinute) {
        this.open = open;
        this.starthour = startHour;
        this.startminute = startMinute;
        this.endhour = endHour;
        this.endminute = endMinute;
    }

    public int getEndHour() {
        return endhour;
    }

    public int getEndMinute() {
        return endminute;
    }

    /**
     * Setters store any int without a range check, so values like 25 or -1 pass through unchanged.
     */
    public void setStartHour(int hourOfDay) {
        this.starthour = hourOfDay;
    }

    public void setStartMinute(int minuteOfHour) {
        this.startminute = minuteOfHour;
    }

    public void setEndHour(int hourOfDay) {
        this.endhour = hourOfDay;
    }

}
