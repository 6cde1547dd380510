/*
 * Holds an int value and a name for one list item, both fixed at construction and changeable
 * through setters.
 */
package com.pelrovik.keepfit.entity;

public class DeviceSetInfo {
    private int res;

    private String name;

    public DeviceSetInfo(int res, String name) {
        this.res = res;
        this.name = name;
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

    /**
     * Prints res as a number and name in quotes.
     */
    @Override
    public String toString() {
        return "DeviceSetInfo{" +
                "res=" + res +
                ", name='" + name + '\'' +
                '}';
    }
}
