/*
 * Builds a fixed 5-byte request carrying a 16-bit report id with opcode 10. On a reply with status
 * 11 it extracts the data and passes it to a PayloadCallback. setLength and setOpcode must run
 * before allocateBuffer.
 */
package com.realsil.sdk.core.usb.packet.command.request;

import com.realsil.sdk.core.usb.packet.command.callback.PayloadCallback;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ReportRequest extends RequestPacket {
    private short reportId;

    public ReportRequest(int mReportID) {
        this.reportId = (short) mReportID;
    }

    public void setHandler(PayloadCallback handler) {
        this.handler = handler;
    }

    @Override
    public void setLength() {
        this.payloadLength = 3;
    }

    @Override
    public void setOpcode() {
        this.opcode = (byte) 10;
    }

    @Override
    public void allocateBuffer() {
        super.allocateBuffer();
        ByteBuffer wrap = ByteBuffer.wrap(this.buffer);
        wrap.order(ByteOrder.LITTLE_ENDIAN);
        wrap.put(this.type);
        wrap.put(1, (byte) this.payloadLength);
        wrap.put(2, this.opcode);
        wrap.putShort(3, this.reportId);
        String message = "mReportID=" + ((int) this.type);
    }

    public PayloadCallback getTypedHandler() {
        return (PayloadCallback) this.handler;
    }

    @Override
    public void parseResponse(byte[] resp) {
        super.parseResponse(resp);
        if (this.status == 11) {
            // Copies dataLength minus one bytes, starting at offset 3, just past the command,
            // length and status bytes. For example, length byte 5 copies offsets 3 to 6. A length
            // byte of 0 gives a negative array size and throws.
            byte[] data = new byte[this.dataLength - 1];
            System.arraycopy(resp, 3, data, 0, data.length);
            if (getTypedHandler() != null) {
                getTypedHandler().onPayload(data);
            }
        }
    }
}
