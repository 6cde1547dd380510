/*
 * Describes one function entry by name with two int state fields; one of the two constructors
 * leaves unAddFirst at its default.
 */
package com.pelrovik.keepfit.entity;

public class EditFunctionInfo {
    /**
     * Stays 0 when the two-argument constructor is used; only the three-argument constructor or
     * setUnAddFirst sets it.
     */
    private int unAddFirst;
    private String functionName;
    /**
     * An int, not a boolean, so callers choose its meaning by value; nothing here limits it.
     */
    private int isAdded;

    public EditFunctionInfo(String functionName, int isAdded) {
        this.functionName = functionName;
        this.isAdded = isAdded;
    }

    public String getFunctionName() {
        return functionName;
    }

    public int getIsAdded() {
        return isAdded;
    }

    public int getUnAddFirst() {
        return unAddFirst;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setIsAdded(int isAdded) {
        this.isAdded = isAdded;
    }

    public void setUnAddFirst(int unAddFirst) {
        this.unAddFirst = unAddFirst;
    }

    @Override
    public String toString() {
        return "EditFunctionInfo{" +
                "unAddFirst=" + unAddFirst +
                ", functionName='" + functionName + '\'' +
                ", isAdded=" + isAdded +
                '}';
    }

    /**
     * Sets all three fields, in contrast to the two-argument constructor above.
     */
    public EditFunctionInfo(int unAddFirst, String functionName, int isAdded) {
        this.unAddFirst = unAddFirst;
        this.functionName = functionName;
        this.isAdded = isAdded;
    }
}
