// Stand-in for rtk-dfu's entry point under its obfuscated name com.realsil.sdk.dfu.b_2 (Realtek
// rtk-dfu, not served). a(Context, debug) initialises the DFU library: it sets its debug switch.
package com.realsil.sdk.dfu;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    public static void a(Context context, boolean debug) {
        DfuGlobals.DEBUG = debug;
    }
}
