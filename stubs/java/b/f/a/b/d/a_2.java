// Stand-in for rtk-core's logger under its obfuscated name b.f.a.b.d.a_2 (Realtek rtk-core, not
// served), as the OTA screens call it. It hands on to the one Realtek logger, DebugLog.
package b.f.a.b.d;

import lib.core.util.log.debug.DebugLog;

public final class a_2 {
    private a_2() {
    }

    /** verbose */
    public static void a(String msg) {
        DebugLog.v(msg);
    }

    /** warning */
    public static void b(String msg) {
        DebugLog.w(msg);
    }

    /** warning, printed only when the caller's switch is on */
    public static void b(boolean enabled, String msg) {
        if (enabled) {
            DebugLog.w(msg);
        }
    }

    /** debug */
    public static void d(String msg) {
        DebugLog.d(msg);
    }
}
