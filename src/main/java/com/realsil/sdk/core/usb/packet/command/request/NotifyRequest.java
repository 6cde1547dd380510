/*
 * Builds a request that sends a value for a 16-bit handle with opcode 18, and reacts to the reply
 * by signalling progress. Callers must run setLength and setOpcode before allocateBuffer, since
 * the buffer size and header bytes come from those fields.
 */
package com.realsil.sdk.core.usb.packet.command.request;

import com.realsil.sdk.core.usb.packet.command.callback.ProgressCallback;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NotifyRequest extends RequestPacket {
    private short handle;
    private byte[] value;

    public NotifyRequest(short mHandle, byte[] mValue) {
        this.handle = mHandle;
        this.value = mValue;
    }

    public void setHandler(ProgressCallback handler) {
        this.handler = handler;
    }

    @Override
    public void setLength() {
        // The payload is the opcode byte, two handle bytes and the value. For example, a 4-byte
        // value gives 7, and with the 2-byte header the buffer is 9 bytes.
        this.payloadLength = this.value.length + 3;
    }

    @Override
    public void setOpcode() {
        this.opcode = (byte) 18;
    }

    @Override
    public void allocateBuffer() {
        super.allocateBuffer();
        ByteBuffer wrap = ByteBuffer.wrap(this.buffer);
        wrap.order(ByteOrder.LITTLE_ENDIAN);
        wrap.put(this.type);
        wrap.put(1, (byte) this.payloadLength);
        wrap.put(2, this.opcode);
        // The handle goes little-endian at offsets 3 and 4, so the value starts at offset 5 and
        // fills the buffer to its end.
        wrap.putShort(3, this.handle);
        System.arraycopy(this.value, 0, this.buffer, 5, this.value.length);
    }

    public ProgressCallback getTypedHandler() {
        return (ProgressCallback) this.handler;
    }

    @Override
    public void parseResponse(byte[] resp) {
        super.parseResponse(resp);
        // Only status 19 triggers onProgress; other statuses are stored but not reported.
        if (this.status == 19 && getTypedHandler() != null) {
            getTypedHandler().onProgress();
        }
    }
}
