/*
 * Callback for IndexResponse, receiving the reply status and a size value derived from the reply.
 */
package com.realsil.sdk.core.usb.packet.gatt.callback;

import com.realsil.sdk.core.usb.connector.ResultCallback;

public abstract class IndexCallback extends ResultCallback {
    public void onIndex(int status, int mSize) {
    }
}
