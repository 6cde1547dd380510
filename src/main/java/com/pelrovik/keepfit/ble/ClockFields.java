package com.pelrovik.keepfit.ble;

/**
 * Four plain int totals, and the four user-info bytes of the band's command. No range or sign is\n * enforced, so a negative value is stored as given.
 */
public class ClockFields {
    private int steps;
    private int distance;
    private int calories;
    private int duration;

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDistance() {
        return distance;
    }

    public int getSteps() {
        return steps;
    }

    public int getCalories() {
        return calories;
    }

    public int getDuration() {
        return duration;
    }

    // 用户信息（手环的 4 字节命令）：年龄、时间制式、公英制、消耗单位，依次为第 1 到第 4 字节。
    private int age;
    private int timeFormat;
    private int metric;
    private int consumption;

    public void setAge(int age) {
        this.age = age;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setMetric(int metric) {
        this.metric = metric;
    }

    public void setConsumption(int consumption) {
        this.consumption = consumption;
    }

    public int getFirstByte() {
        return age;
    }

    public int getSecondByte() {
        return timeFormat;
    }

    public int getThirdByte() {
        return metric;
    }

    public int getFourthByte() {
        return consumption;
    }



}
