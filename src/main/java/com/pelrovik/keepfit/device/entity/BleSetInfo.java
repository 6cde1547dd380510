/*
 * Groups watch settings: wearing direction, on/off switches, unit and clock choices, and two
 * nested objects for do-not-disturb and the reminder window. Values come in through the full
 * constructor or individual setters and are read back through getters, with no validation
 * anywhere.
 */
package com.pelrovik.keepfit.device.entity;

/**
 * 设置信息
 */

public class BleSetInfo {
    /**
     * Stored as any int; nothing limits it to particular directions.
     */
    private int wearingDirection;      //手表佩戴方向
    private boolean screenBrightOpen; // 亮屏
    private boolean sedentaryRemindOpen; //久坐提醒
    /**
     * Held by reference: setDndMode and the constructor keep the caller's object, so later changes
     * made through it show up here.
     */
    private BleDndMode dndMode; //勿扰模式
    private boolean weatherOpen;    //天气显示
    /**
     * In a no-arg instance the three unit flags are false, meaning not 24-hour, not kilometres and
     * not Celsius, as their own comments define true.
     */
    private boolean hour24System;    //true：24小时制
    private boolean kmSystem; //true：公里
    private boolean celsiusSystem; //true：摄氏度
    private BleReminderTime reminderTime; // 提醒时间段

    /**
     * Leaves dndMode and reminderTime null, so getDndMode and getReminderTime return null until
     * they are set.
     */
    public BleSetInfo() {
    }

    public void setReminderTime(BleReminderTime reminderTime) {
        this.reminderTime = reminderTime;
    }

    public BleDndMode getDndMode() {
        return dndMode;
    }

    public boolean isHour24System() {
        return hour24System;
    }

    public BleReminderTime getReminderTime() {
        return reminderTime;
    }

    public void setSedentaryRemindOpen(boolean sedentaryRemindOpen) {
        this.sedentaryRemindOpen = sedentaryRemindOpen;
    }

    public boolean isScreenBrightOpen() {
        return screenBrightOpen;
    }

    public boolean isSedentaryRemindOpen() {
        return sedentaryRemindOpen;
    }

    public int getWearingDirection() {
        return wearingDirection;
    }

    public boolean isWeatherOpen() {
        return weatherOpen;
    }

    @Override
    public String toString() {
        // dndMode prints through its own toString, and a null dndMode prints as null.
        return "BleSetInfo{" +
                "wearing_direction=" + wearingDirection +
                ", screenbright_open=" + screenBrightOpen +
                ", sedentarremind_open=" + sedentaryRemindOpen +
                ", dndMode=" + dndMode +
                ", weather_open=" + weatherOpen +
                ", hour24_system=" + hour24System +
                ", km_system=" + kmSystem +
                ", celsius_system=" + celsiusSystem +
                '}';
    }

    /**
     * Stores all nine values as given; the two nested objects are kept by reference, not copied.
     */
    public BleSetInfo(int wearingDirection, boolean screenBrightOpen, boolean sedentaryRemindOpen, BleDndMode dndMode, boolean weatherOpen, boolean hour24System, boolean kmSystem, boolean celsiusSystem, BleReminderTime reminderTime) {
        this.wearingDirection = wearingDirection;
        this.screenBrightOpen = screenBrightOpen;
        this.sedentaryRemindOpen = sedentaryRemindOpen;
        this.dndMode = dndMode;
        this.weatherOpen = weatherOpen;
        this.hour24System = hour24System;
        this.kmSystem = kmSystem;
        this.celsiusSystem = celsiusSystem;
        this.reminderTime = reminderTime;
    }
    public void setWearingDirection(int wearingDirection) {
        this.wearingDirection = wearingDirection;
    }

    public void setHour24System(boolean hour24System) {
        this.hour24System = hour24System;
    }

    public void setKmSystem(boolean kmSystem) {
        this.kmSystem = kmSystem;
    }

    public void setScreenBrightOpen(boolean screenBrightOpen) {
        this.screenBrightOpen = screenBrightOpen;
    }

    public boolean isKmSystem() {
        return kmSystem;
    }

    public void setWeatherOpen(boolean weatherOpen) {
        this.weatherOpen = weatherOpen;
    }

    public void setDndMode(BleDndMode dndMode) {
        this.dndMode = dndMode;
    }

    public void setCelsiusSystem(boolean celsiusSystem) {
        this.celsiusSystem = celsiusSystem;
    }

    public boolean isCelsiusSystem() {
        return celsiusSystem;
    }

}
