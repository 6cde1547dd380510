/*
 * Mutable holder for three int values, sport type, action type and heart value, each 0 until its
 * setter is called.
 */
package com.pelrovik.keepfit.entity;

public class Support {

    private int sportType;
    private int actionType;
    private int heartValue;

    public int getActionType() {
        return actionType;
    }

    public int getHeartValue() {
        return heartValue;
    }

    public int getSportType() {
        return sportType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setHeartValue(int heartValue) {
        this.heartValue = heartValue;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }
}
