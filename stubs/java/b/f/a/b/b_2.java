// Stand-in for rtk-core's entry point under its obfuscated name b.f.a.b.b_2 (Realtek rtk-core, not
// served). a(Context, config) initialises the core: it applies the configuration to the Realtek
// logger (DebugLog).
package b.f.a.b;

import android.content.Context;

import lib.core.util.log.debug.DebugLog;

public final class b_2 {
    private b_2() {
    }

    public static void a(Context context, a_2 config) {
        DebugLog.debugEnabled = config.debugEnabled;
        DebugLog.printLog = config.printLog;
        DebugLog.tag = config.logTag;
        DebugLog.level = config.logLevel;
    }
}
