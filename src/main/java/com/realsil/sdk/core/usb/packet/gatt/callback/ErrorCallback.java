/*
 * Callback for NotifyResponse: onFailure on a mismatched or failed reply, onRetry on success.
 */
package com.realsil.sdk.core.usb.packet.gatt.callback;

import com.realsil.sdk.core.usb.connector.ResultCallback;

public abstract class ErrorCallback extends ResultCallback {

    public void onFailure() {
    }

    public void onRetry() {
    }
}
