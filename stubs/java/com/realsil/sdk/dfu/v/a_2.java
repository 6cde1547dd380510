// Stand-in for rtk-dfu's USB DFU adapter under the obfuscated name com.realsil.sdk.dfu.v.a_2 (Realtek
// rtk-dfu, not served). BaseUsbDfuActivity only names it as the type of its adapter and calls
// a(deviceName) to connect; the USB transport is not part of the stand-in, since no screen of the
// app uses that base.
package com.realsil.sdk.dfu.v;

public abstract class a_2 {
    /** Connects to the USB device of that name. */
    public abstract boolean a(String deviceName);
}
