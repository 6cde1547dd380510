/*
 * Builds a vendor command frame with the fixed opcode 82, a 16-bit length field and the command
 * bytes, and keeps a CommandCallback for the caller.
 */
package com.realsil.sdk.core.usb.packet.command.request;

import com.realsil.sdk.core.usb.connector.BasePacket;
import com.realsil.sdk.core.usb.packet.command.callback.CommandCallback;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WriteRequest extends RequestData {
    public WriteRequest(int mLength, byte[] vendorCommand) {
        this.length = (short) mLength;
        this.payload = vendorCommand;
    }

    public void setHandler(CommandCallback handler) {
        this.commandHandler = handler;
    }

    /**
     * The frame is the flag, a length byte, the opcode, two little-endian length bytes, then the
     * payload. For example, a 10-byte payload gives frameLength 13, totalLen 15, and flag 16 from
     * typeForLength.
     */
    public void buildPacket() {
        this.frameLength = this.payload.length + 3;
        this.totalLen = this.frameLength + 2;
        this.data = new byte[this.totalLen];
        this.flag = BasePacket.typeForLength(this.totalLen);
        ByteBuffer wrap = ByteBuffer.wrap(this.data);
        wrap.order(ByteOrder.LITTLE_ENDIAN);
        wrap.put(this.flag);
        // The cast keeps only the low 8 bits, so a frameLength above 255 wraps.
        wrap.put(1, (byte) this.frameLength);
        wrap.put(2, (byte) 82);
        wrap.putShort(3, this.length);
        System.arraycopy(this.payload, 0, this.data, 5, this.payload.length);
    }
}
