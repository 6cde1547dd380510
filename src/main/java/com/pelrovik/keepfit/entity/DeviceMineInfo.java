/*
 * Holds an int value, a display name and a chosen flag for one list item, all set by the
 * constructor and changeable through setters.
 */
package com.pelrovik.keepfit.entity;

public class DeviceMineInfo {
    private int res;
    private String name;
    /**
     * Has no default other than the constructor argument, so every item states its initial chosen
     * state when it is built.
     */
    private boolean choose;

    public DeviceMineInfo(int res, String name,boolean choose) {
        this.res = res;
        this.name = name;
        this.choose = choose;
    }

    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    /**
     * Prints all three fields, including the int res, as its raw number.
     */
    @Override
    public String toString() {
        return "DeviceMineInfo{" +
                "res=" + res +
                ", name='" + name + '\'' +
                ", choose=" + choose +
                '}';
    }
}
