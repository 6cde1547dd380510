/*
 * Holds an int value, a name and an int status for one list item, all given to the constructor and
 * changeable later.
 */
package com.pelrovik.keepfit.entity;

public class DeviceRecommendInfo {
    private int res;
    private String name;
    /**
     * A plain int that is stored and returned as is; no allowed set of values is enforced here.
     */
    private int status;

    public DeviceRecommendInfo(int res, String name, int status) {
        this.res = res;
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }

    public int getStatus() {
        return status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Concatenates the fields; a null name prints as name='null'.
     */
    @Override
    public String toString() {
        return "DeviceRecommendInfo{" +
                "res=" + res +
                ", name='" + name + '\'' +
                ", status=" + status +
                '}';
    }
}
