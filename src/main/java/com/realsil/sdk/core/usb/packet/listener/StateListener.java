/*
 * Listener with empty defaults for incoming data on a handle, link state changes, data chunks at
 * an offset, and the enabled state.
 */
package com.realsil.sdk.core.usb.packet.listener;

public abstract class StateListener {
    public void onData(short handle, byte[] value) {
    }

    public void onStateChanged(boolean isLinked) {
    }

    public void onChunk(byte[] chunk, int offset) {
    }

    public void onEnabled(boolean enabled) {
    }
}
