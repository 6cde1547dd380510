/*
 * Pairs one weekday label with a selected flag; both are set by the constructor and can be changed
 * through setters, so a list of these can be toggled in place.
 */
package com.pelrovik.keepfit.entity;

public class AlarmWeekInfo {
    private String week ;
    /**
     * The accessors are isChoose and setChoose, without the field's "is" prefix.
     */
    private boolean isChoose;

    public AlarmWeekInfo(String week, boolean isChoose) {
        this.week = week;
        this.isChoose = isChoose;
    }

    public String getWeek() {
        return week;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    @Override
    public String toString() {
        return "AlarmWeekInfo{" +
                "week='" + week + '\'' +
                ", isChoose=" + isChoose +
                '}';
    }
}
