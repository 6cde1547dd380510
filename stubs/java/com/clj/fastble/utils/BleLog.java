// Stand-in for FastBle's BleLog (com.clj.fastble.utils, FastBle is not served by any registry):
// FastBle's own log, on or off as BleManager.a(boolean) sets it. The app calls c(msg) by its
// obfuscated name; it writes an info line to android.util.Log.
package com.clj.fastble.utils;

import android.util.Log;

public final class BleLog {

    public static boolean isPrint = true;

    private static final String TAG = "FastBle";

    private BleLog() {
    }

    public static void c(String msg) {
        if (isPrint && msg != null) {
            Log.i(TAG, msg);
        }
    }
}
