/*
 * Request base that adds opcode and status. allocateBuffer sizes the buffer as the payload plus a
 * two-byte header and picks its type from that total; parseResponse reads the first three reply
 * bytes.
 */
package com.realsil.sdk.core.usb.packet.command.request;

import com.realsil.sdk.core.usb.connector.BasePacket;

public abstract class RequestPacket extends BasePacket {
    byte opcode;
    byte status;

    public void parseResponse(byte[] resp) {
        this.command = resp[0];
        // Masked with 255 so that length bytes of 128 to 255 stay positive instead of
        // sign-extending.
        this.dataLength = resp[1] & 255;
        this.status = resp[2];
    }

    public void allocateBuffer() {
        int length = this.payloadLength + 2;
        this.totalLength = length;
        this.buffer = new byte[length];
        this.type = typeForLength(length);
    }
}
