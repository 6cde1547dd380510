/*
 * Serializable holder for one alarm: on/off, hour and minute, a repeat-or-single tag, slot number,
 * week-day byte and vibration period, plus seven per-day ints. Fields are public and written
 * directly. Equality and hashing cover only some of them, so two alarms that differ only in the
 * other fields still compare equal.
 */
package com.pelrovik.keepfit.device.entity;

import java.io.Serializable;
import java.util.Objects;

/**
 * 闹钟实体类
 */

public class AlarmClockInfo implements Serializable {

    public boolean notSet;          //true标识为并未设置闹钟
    public int repeats;
    public boolean isDelete;        //是否删除
    public boolean open;            //是否打开
    public int hours;               //时
    public int minutes;             //分
    public String repeatOrSingleTag;
    /**
     * Boxed, so it can be null; equals treats two null slots as equal through Objects.equals.
     */
    public Integer whichClock;
    public byte weekPeriod;               //一周的那几天
    public int shakePeriod;               //震动周期

    public int monday;
    public int tuesday;
    public int wednesday;
    public int thursday;
    public int friday;
    public int saturday;
    public int sunday;

    public AlarmClockInfo() {
    }

    /**
     * Compares isDelete, open, time, tag, slot, weekPeriod and shakePeriod only. notSet, repeats
     * and the seven day ints are ignored, so alarms that differ only there are equal and collide
     * in hash sets.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || AlarmClockInfo.class != o.getClass()) return false;
        AlarmClockInfo that = (AlarmClockInfo) o;
        return isDelete == that.isDelete &&
                open == that.open &&
                hours == that.hours &&
                minutes == that.minutes &&
                weekPeriod == that.weekPeriod &&
                shakePeriod == that.shakePeriod &&
                Objects.equals(repeatOrSingleTag, that.repeatOrSingleTag) &&
                Objects.equals(whichClock, that.whichClock);
    }

    /**
     * Hashes exactly the fields equals compares; adding a field to one without the other breaks
     * the equals/hashCode contract.
     */
    @Override
    public int hashCode() {
        return Objects.hash(isDelete, open, hours, minutes, repeatOrSingleTag, whichClock, weekPeriod, shakePeriod);
    }

    @Override
    public String toString() {
        return "AlarmClockInfo{" +
                " notSet=" + notSet +
                ", repeats=" + repeats +
                ", isDelete=" + isDelete +
                ", open=" + open +
                ", hours=" + hours +
                ", minutes=" + minutes +
                ", repeatOrSingleTag='" + repeatOrSingleTag + '\'' +
                ", whichClock=" + whichClock +
                ", weekPeriod=" + weekPeriod +
                ", shakePeriod=" + shakePeriod +
                '}';
    }

    /**
     * Leaves repeats at 0, whichClock null and every other field at its default.
     */
    public AlarmClockInfo(boolean open, int hours, int minutes, String repeatOrSingleTag) {
        this.open = open;
        this.hours = hours;
        this.minutes = minutes;
        this.repeatOrSingleTag = repeatOrSingleTag;
    }

    public AlarmClockInfo(boolean open, int repeats, int hours, int minutes, String repeatOrSingleTag) {
        this.open = open;
        this.repeats = repeats;
        this.hours = hours;
        this.minutes = minutes;
        this.repeatOrSingleTag = repeatOrSingleTag;
    }

}
