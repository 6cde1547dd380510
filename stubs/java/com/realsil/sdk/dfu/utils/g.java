// Stand-in for rtk-dfu's GATT-over-USB DFU adapter under the obfuscated name
// com.realsil.sdk.dfu.utils.g (Realtek rtk-dfu, not served). BaseUsbGattDfuActivity only names it as
// the type of its adapter (a(options), g(), a(int) come from a_2); the USB transport is not part of
// the stand-in, since no screen of the app uses that base.
package com.realsil.sdk.dfu.utils;

import android.content.Context;

public abstract class g extends a_2 {
    protected g(Context context) {
        super(context);
    }
}
