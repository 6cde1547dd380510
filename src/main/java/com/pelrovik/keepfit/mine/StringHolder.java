/*
 * Each call to of builds a new instance, and the constructor keeps nothing from its argument.
 */
package com.pelrovik.keepfit.mine;

public class StringHolder {

    private StringHolder(String s) {
    }

    public static StringHolder of( String s) {
        return new StringHolder(s);
    }
}
