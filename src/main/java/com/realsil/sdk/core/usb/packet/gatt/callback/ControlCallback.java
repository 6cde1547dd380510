/*
 * Callback for AckResponse: onControl receives the 16-bit value from a good reply, and onReady is
 * called otherwise.
 */
package com.realsil.sdk.core.usb.packet.gatt.callback;

import com.realsil.sdk.core.usb.connector.ResultCallback;

public abstract class ControlCallback extends ResultCallback {
    public void onControl(int mode) {
    }

    public void onReady() {
    }
}
