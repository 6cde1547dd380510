/*
 * ResultCallback adding an empty onProgress hook, which NotifyRequest calls when a reply carries
 * status 19.
 */
package com.realsil.sdk.core.usb.packet.command.callback;

import com.realsil.sdk.core.usb.connector.ResultCallback;

public abstract class ProgressCallback extends ResultCallback {

    public void onProgress() {
    }
}
