// Stand-in for com.realsil.sdk.dfu.DfuGlobals (Realtek rtk-dfu, not served): the DFU library's debug
// switch, set at start-up (b_2) and by the DFU settings screen.
package com.realsil.sdk.dfu;

public final class DfuGlobals {
    public static boolean DEBUG = false;

    private DfuGlobals() {
    }
}
