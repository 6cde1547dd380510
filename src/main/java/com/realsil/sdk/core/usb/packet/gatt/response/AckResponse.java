/*
 * Builds a 5-byte GATT request with opcode -890 and parses its reply. A matching opcode with
 * status 0 passes the 16-bit little-endian value at offset 8 to onControl; anything else calls
 * onReady. setLength and setOpcode must run before allocateBuffer.
 */
package com.realsil.sdk.core.usb.packet.gatt.response;

import com.realsil.sdk.core.usb.packet.gatt.callback.ControlCallback;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AckResponse extends GattResponse {
    public AckResponse() {
    }

    public void setCallback(ControlCallback callback) {
        this.handler = callback;
    }

    @Override
    public void setLength() {
        this.payloadLength = 3;
    }

    @Override
    public void setOpcode() {
        this.expectedOpcode = (short) -890;
    }

    @Override
    public void allocateBuffer() {
        super.allocateBuffer();
        ByteBuffer wrap = ByteBuffer.wrap(this.buffer);
        wrap.order(ByteOrder.LITTLE_ENDIAN);
        wrap.put(this.type);
        wrap.put(1, (byte) this.payloadLength);
        // The opcode takes offsets 2 and 3, which leaves offset 4 zero.
        wrap.putShort(2, this.expectedOpcode);
    }

    public ControlCallback getCallback() {
        return (ControlCallback) this.handler;
    }

    @Override
    public void parseResponse(byte[] resp) {
        super.parseResponse(resp);
        if (this.opcode != this.expectedOpcode || this.status != 0) {
            if (getCallback() != null) {
                getCallback().onReady();
                return;
            }
            return;
        }
        ByteBuffer wrap = ByteBuffer.wrap(resp);
        wrap.order(ByteOrder.LITTLE_ENDIAN);
        // The reply must be at least 10 bytes here, or getShort throws. getShort sign-extends, so
        // 0xFFFF reads as -1, and masking with -1 leaves it unchanged, so onControl can receive
        // negative values.
        int status = wrap.getShort(8);
        if (getCallback() != null) {
            getCallback().onControl(status & (-1));
        }
    }
}
