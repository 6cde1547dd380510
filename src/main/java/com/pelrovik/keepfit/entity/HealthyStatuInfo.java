/*
 * Describes one health function card with public fields for a name, an instruction, two int icon
 * values for the unbound and bound states, and a value and test time as text.
 */
package com.pelrovik.keepfit.entity;

public class HealthyStatuInfo {
    public String function_name;
    public String function_instruction;
    /**
     * The two icon fields are ints. Code that uses the card picks one or the other, going by the
     * field names.
     */
    public int function_icon_unbind;
    public int function_icon_binded;
    /**
     * The four-argument constructor does not set this field or function_test_time, so both stay
     * null until written directly.
     */
    public String function_value;
    public String function_test_time;

    /**
     * Leaves every field at its default: null strings and 0 icons.
     */
    public HealthyStatuInfo() {
    }

    /**
     * Wraps even the int icon fields in quotes, so an icon of 0 prints as '0'.
     */
    @Override
    public String toString() {
        return "HealthyStatuInfo{" +
                "function_name='" + function_name + '\'' +
                ", function_instruction='" + function_instruction + '\'' +
                ", function_icon_unbind='" + function_icon_unbind + '\'' +
                ", function_icon_binded='" + function_icon_binded + '\'' +
                ", function_value='" + function_value + '\'' +
                ", function_test_time='" + function_test_time + '\'' +
                '}';
    }

    public HealthyStatuInfo(String function_name, String function_instruction, int function_icon_unbind, int function_icon_binded) {
        this.function_name = function_name;
        this.function_instruction = function_instruction;
        this.function_icon_unbind = function_icon_unbind;
        this.function_icon_binded = function_icon_binded;
    }
}
