/*
 * Callback with empty defaults for completion and a status value; RequestData holds it, unlike the
 * packets, which use ResultCallback.
 */
package com.realsil.sdk.core.usb.packet.command.callback;

public abstract class CommandCallback {

    public void onComplete() {
    }

    public void onStatus(int mStatus) {
    }
}
