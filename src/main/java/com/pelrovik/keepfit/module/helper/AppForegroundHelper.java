package com.pelrovik.keepfit.module.helper;

import android.os.SystemClock;

/**
 * Double-press check for leaving the app: a press counts as the second of a pair when it comes
 * within two seconds of the one before.
 */
public final class AppForegroundHelper {

    private static final long DOUBLE_CLICK_TIME = 2000;

    private static long lastClickTime;

    private AppForegroundHelper() {
    }

    public static boolean isOnDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < DOUBLE_CLICK_TIME) {
            lastClickTime = 0;
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
