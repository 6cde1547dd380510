// Stand-in for a process-wide switch of rtk-core under its obfuscated name
// com.realsil.sdk.core.bluetooth.e (Realtek rtk-core, not served). The DFU screens set m from the DFU
// settings before an update; nothing in the stand-ins reads it.
package com.realsil.sdk.core.bluetooth;

public final class e {
    public static boolean m;

    private e() {
    }
}
