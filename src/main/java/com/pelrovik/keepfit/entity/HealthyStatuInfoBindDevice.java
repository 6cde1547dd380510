/*
 * Holds a title, a second instruction line and an int picture value for one card, with a
 * title-only constructor and a full constructor.
 */
package com.pelrovik.keepfit.entity;

public class HealthyStatuInfoBindDevice {
    /**
     * The only field that the one-argument constructor sets.
     */
    private String title;
    private String instructionSecond;
    /**
     * Stays 0 after the title-only constructor until setPic is called.
     */
    private int pic;

    /**
     * Leaves instructionSecond null and pic at 0.
     */
    public HealthyStatuInfoBindDevice(String title) {
        this.title = title;
    }

    public String getInstructionSecond() {
        return instructionSecond;
    }

    public int getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public void setInstructionSecond(String instructionSecond) {
        this.instructionSecond = instructionSecond;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints the HealthyStatuInfo prefix, not this class's own name, so that label alone does not
     * tell the two types apart in logs.
     */
    @Override
    public String toString() {
        return "HealthyStatuInfo{" +
                "title='" + title + '\'' +
                ", instructionSecond='" + instructionSecond + '\'' +
                ", pic=" + pic +
                '}';
    }

    /**
     * Sets all three fields in one call.
     */
    public HealthyStatuInfoBindDevice(String title, String instructionSecond, int pic) {
        this.title = title;
        this.instructionSecond = instructionSecond;
        this.pic = pic;
    }
}
