/*
 * Base callback with empty defaults for success, a parsed result, an error code and a timeout;
 * subclasses override only what they need.
 */
package com.realsil.sdk.core.usb.connector;

public abstract class ResultCallback {
    public void onSuccess() {
    }

    public void onResult(byte type, byte length, short opcode, byte status) {
    }

    public void onError(int code) {
    }

    public void onTimeout() {
    }
}
