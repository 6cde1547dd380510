/*
 * isAllowed returns true for any Checkable, including null, without reading it.
 */
package com.pelrovik.keepfit.ui;

public final class CheckHelper {
    public static boolean isAllowed(Checkable checkable) {
        return true;
    }
}
