/*
 * Builds a 6-byte GATT request whose opcode depends on whether the connector has a bulk-in
 * endpoint, and reports the reply as onFailure or onRetry. Both branches in setLength and
 * allocateBuffer write the same values, so only the opcode differs: -880 with the endpoint, -887
 * without.
 */
package com.realsil.sdk.core.usb.packet.gatt.response;

import com.realsil.sdk.core.usb.connector.UsbConnector;
import com.realsil.sdk.core.usb.packet.gatt.callback.ErrorCallback;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NotifyResponse extends GattResponse {
    private boolean enabled = false;

    public NotifyResponse() {
        // The shared UsbConnector instance is checked once at construction, so a later change of
        // endpoint does not affect this object.
        this.enabled = UsbConnector.getInstance().hasBulkInEndpoint();
    }

    public void setCallback(ErrorCallback callback) {
        this.handler = callback;
    }

    @Override
    public void setLength() {
        if (this.enabled) {
            this.payloadLength = 4;
        } else {
            this.payloadLength = 4;
        }
    }

    @Override
    public void setOpcode() {
        if (this.enabled) {
            this.expectedOpcode = (short) -880;
        } else {
            this.expectedOpcode = (short) -887;
        }
    }

    @Override
    public void allocateBuffer() {
        super.allocateBuffer();
        ByteBuffer wrap = ByteBuffer.wrap(this.buffer);
        wrap.order(ByteOrder.LITTLE_ENDIAN);
        this.type = (byte) 4;
        wrap.put(this.type);
        wrap.put(1, (byte) this.payloadLength);
        wrap.putShort(2, this.expectedOpcode);
        // The buffer is payloadLength 4 plus 2, so bytes 4 and 5 are the last two; both are set to
        // 1.
        wrap.put(4, (byte) 1);
        if (this.enabled) {
            wrap.put(5, (byte) 1);
        } else {
            wrap.put(5, (byte) 1);
        }
    }

    public ErrorCallback getCallback() {
        return (ErrorCallback) this.handler;
    }

    @Override
    public void parseResponse(byte[] resp) {
        super.parseResponse(resp);
        // A matching opcode with status 0 calls onRetry. Anything else calls onFailure, including
        // a short reply that leaves status at -1.
        if (this.opcode != this.expectedOpcode || this.status != 0) {
            if (getCallback() != null) {
                getCallback().onFailure();
            }
        } else if (getCallback() != null) {
            getCallback().onRetry();
        }
    }
}
