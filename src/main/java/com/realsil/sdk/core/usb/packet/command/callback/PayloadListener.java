/*
 * Single-method interface for receiving a payload byte array, so it can be a lambda target.
 */
package com.realsil.sdk.core.usb.packet.command.callback;

public interface PayloadListener {
    void onPayload(byte[] payload);
}
