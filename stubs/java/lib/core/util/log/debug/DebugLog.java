// Stand-in for Realtek's logger (rtk-core, not served). The support code and the OTA screens name it
// DebugLog under eleven alias packages; they all point here, and the obfuscated b.f.a.b.d.a_2 hands
// on to it. It writes to android.util.Log with the tag, level and switches that RtkCore's
// initialisation (b.f.a.b.b_2) sets.
package lib.core.util.log.debug;

import android.util.Log;

public final class DebugLog {
    /** Set by b.f.a.b.b_2.a(Context, RtkConfigure): print at all, print debug output, tag, lowest priority. */
    public static volatile boolean printLog = true;
    public static volatile boolean debugEnabled = true;
    public static volatile String tag = "DebugLog";
    public static volatile int level = Log.VERBOSE;

    private DebugLog() {
    }

    private static void print(int priority, String msg) {
        if (!printLog || priority < level || (priority <= Log.DEBUG && !debugEnabled)) {
            return;
        }
        Log.println(priority, tag, String.valueOf(msg));
    }

    public static void v(String msg) {
        print(Log.VERBOSE, msg);
    }

    public static void verbose(String msg) {
        print(Log.VERBOSE, msg);
    }

    public static void d(String msg) {
        print(Log.DEBUG, msg);
    }

    /** Printed only when the caller's own switch is on. */
    public static void d(boolean enabled, String msg) {
        if (enabled) {
            print(Log.DEBUG, msg);
        }
    }

    public static void debug(String msg) {
        print(Log.DEBUG, msg);
    }

    public static void info(String msg) {
        print(Log.INFO, msg);
    }

    /** Printed at INFO only when the caller's own switch is on. */
    public static void log(boolean enabled, String msg) {
        if (enabled) {
            print(Log.INFO, msg);
        }
    }

    public static void w(String msg) {
        print(Log.WARN, msg);
    }

    public static void warn(String msg) {
        print(Log.WARN, msg);
    }

    public static void e(String msg) {
        print(Log.ERROR, msg);
    }

    public static void error(String msg) {
        print(Log.ERROR, msg);
    }
}
