/*
 * Contract for something that can report whether it is enabled.
 */
package com.pelrovik.keepfit.ui;

public interface Checkable {
    boolean isEnabled();
}
