package com.pelrovik.keepfit.module.helper;

import java.util.Locale;

/**
 * Number texts shown on the health cards.
 */
public final class NumberHelper {

    private NumberHelper() {
    }

    /** A distance with two decimals, e.g. 3.1069 gives "3.11". */
    public static String formatDistance(float distance) {
        return String.format(Locale.US, "%.2f", distance);
    }
}
