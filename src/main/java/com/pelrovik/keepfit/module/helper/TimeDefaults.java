package com.pelrovik.keepfit.module.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time labels of the health and sport tabs.
 */
public final class TimeDefaults {

    private TimeDefaults() {
    }

    /** Today as "yyyy-MM-dd". */
    public static String getDateText() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** Now as "HH:mm". */
    public static String getTimeText() {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
    }

    /** The timer label before any update has been stored. */
    public static String getDefaultTimer() {
        return "00:00";
    }
}
