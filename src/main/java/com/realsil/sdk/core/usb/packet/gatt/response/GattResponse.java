/*
 * Base for GATT request and reply packets. allocateBuffer always sets type 4 and sizes the buffer
 * as the payload plus two. parseResponse reads the reply opcode and status, which subclasses
 * compare with expectedOpcode and 0.
 */
package com.realsil.sdk.core.usb.packet.gatt.response;

import com.realsil.sdk.core.usb.connector.BasePacket;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class GattResponse extends BasePacket {
    short expectedOpcode;
    short opcode;
    /**
     * Starts at -1 so that a reply too short to parse never counts as status 0.
     */
    byte status = -1;

    public void parseResponse(byte[] resp) {
        this.command = resp[0];
        // The opcode at offsets 5 and 6 and the status at offset 7 are read only from replies
        // longer than 8 bytes; shorter replies leave opcode and status unchanged.
        if (resp.length > 8) {
            this.dataLength = resp[1] & 255;
            ByteBuffer wrap = ByteBuffer.wrap(resp);
            wrap.order(ByteOrder.LITTLE_ENDIAN);
            this.opcode = wrap.getShort(5);
            this.status = wrap.get(7);
            String.format("response_opcode=%02X, status_code=%02X", Short.valueOf(this.opcode), Byte.valueOf(this.status));
        }
    }

    public void allocateBuffer() {
        int length = this.payloadLength + 2;
        this.totalLength = length;
        this.buffer = new byte[length];
        this.type = (byte) 4;
    }

    public short getExpectedOpcode() {
        return this.expectedOpcode;
    }
}
