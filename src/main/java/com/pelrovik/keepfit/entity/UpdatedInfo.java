/*
 * Mutable holder for one time segment with the same five fields as SleepInfoNew.Bean, but public
 * and settable; toString puts quotes around the three string fields.
 */
package com.pelrovik.keepfit.entity;

public class UpdatedInfo {

    public String beginTime;
    public String endTime;
    public int type;
    public int durationMinute;
    public String timeRange;

    @Override
    public String toString() {
        return "UpdatedInfo{" +
                "beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", type=" + type +
                ", durationMinute=" + durationMinute +
                ", timeRange='" + timeRange + '\'' +
                '}';
    }
}
