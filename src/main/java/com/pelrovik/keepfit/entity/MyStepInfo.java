/*
 * Plain record with public fields and no accessors. distance and burnCalorie are doubles while
 * stepNum and dayHour are ints, so an unset instance reads 0, 0.0 and a null dateString.
 */
package com.pelrovik.keepfit.entity;

public class MyStepInfo {
    public double burnCalorie; //卡路里
    public String dateString; //日期字符串
    public int dayHour;
    public double distance; //里程
    public int stepNum; //步数

    @Override
    public String toString() {
        return "StepInfo{" +
                "burnCalorie=" + burnCalorie +
                ", dateString='" + dateString + '\'' +
                ", dayHour=" + dayHour +
                ", distance=" + distance +
                ", stepNum=" + stepNum +
                '}';
    }
}
