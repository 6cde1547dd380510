package com.pelrovik.keepfit.ble;

/**
 * Four plain int totals. No range or sign is enforced, so a negative value is stored as given.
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



}
