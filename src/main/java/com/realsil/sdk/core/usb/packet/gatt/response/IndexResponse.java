/*
 * Builds a 5-byte GATT request with opcode -892 and reports the reply through onIndex. A
 * mismatched opcode or nonzero status passes that status with size 0; a good reply passes status 0
 * and a size taken from byte 8.
 */
package com.realsil.sdk.core.usb.packet.gatt.response;

import com.realsil.sdk.core.usb.packet.gatt.callback.IndexCallback;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexResponse extends GattResponse {
    public IndexResponse() {
    }

    public void setCallback(IndexCallback callback) {
        this.handler = callback;
    }

    @Override
    public void setLength() {
        this.payloadLength = 3;
    }

    @Override
    public void setOpcode() {
        this.expectedOpcode = (short) -892;
    }

    @Override
    public void allocateBuffer() {
        super.allocateBuffer();
        ByteBuffer wrap = ByteBuffer.wrap(this.buffer);
        wrap.order(ByteOrder.LITTLE_ENDIAN);
        wrap.put(this.type);
        wrap.put(1, (byte) this.payloadLength);
        wrap.putShort(2, this.expectedOpcode);
    }

    public IndexCallback getCallback() {
        return (IndexCallback) this.handler;
    }

    @Override
    public void parseResponse(byte[] resp) {
        super.parseResponse(resp);
        if (this.opcode != this.expectedOpcode || this.status != 0) {
            if (getCallback() != null) {
                // The status is the signed reply byte, or -1 when no reply long enough has been
                // parsed.
                getCallback().onIndex(this.status, 0);
                return;
            }
            return;
        }
        // A byte 8 value of 1 maps to size 2, and any other value maps to 0. Replies reaching this
        // point are at least 9 bytes, so byte 8 exists.
        byte temp = resp[8];
        if (getCallback() != null) {
            getCallback().onIndex(0, temp == 1 ? 2 : 0);
        }
    }
}
