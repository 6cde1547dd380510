/*
 * Builds a GATT discovery request with opcode -894 and parses the reply into a list of
 * characteristics, each a UUID plus an instance id. parseResponse first compares the opcode and
 * status that GattResponse read, then walks the entries from offset 24. On any mismatch or
 * truncated data it reports onEmpty rather than a partial list. uuidFromBytes expands short UUIDs
 * onto the Bluetooth base UUID.
 */
package com.realsil.sdk.core.usb.packet.gatt.response;

import android.os.ParcelUuid;

import com.realsil.sdk.core.usb.UsbGattCharacteristic;
import com.realsil.sdk.core.usb.packet.gatt.callback.CharacteristicCallback;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DiscoverResponse extends GattResponse {
    /**
     * Bluetooth base UUID; 16- and 32-bit UUIDs are added into the upper 32 bits of its high half.
     */
    private static final ParcelUuid BASE_UUID = ParcelUuid.fromString("00000000-0000-1000-8000-00805F9B34FB");

    public DiscoverResponse() {
    }

    // Expands a 16-, 32- or 128-bit little-endian UUID onto the base UUID
    private static ParcelUuid uuidFromBytes(byte[] uuidBytes) {
        long value;
        if (uuidBytes == null) {
            throw new IllegalArgumentException("uuidBytes cannot be null");
        }
        int length2 = uuidBytes.length;
        if (length2 != 2 && length2 != 4 && length2 != 16) {
            throw new IllegalArgumentException("uuidBytes length invalid - " + length2);
        } else if (length2 == 16) {
            ByteBuffer bb = ByteBuffer.wrap(uuidBytes).order(ByteOrder.LITTLE_ENDIAN);
            // In a 128-bit little-endian UUID, bytes 8 to 15 hold the high half and bytes 0 to 7
            // the low half.
            long msb = bb.getLong(8);
            return new ParcelUuid(new UUID(msb, bb.getLong(0)));
        } else {
            if (length2 == 2) {
                // Little-endian assembly; for example, bytes 0x0D and 0x18 give 0x180D.
                value = (long) (uuidBytes[0] & 255) + ((uuidBytes[1] & 255) << 8);
            } else {
                value = (long) (uuidBytes[0] & 255) + ((uuidBytes[1] & 255) << 8) + ((uuidBytes[2] & 255) << 16) + ((uuidBytes[3] & 255) << 24);
            }
            // The value shifted left 32 bits fills the zero top bits of the base high half. For
            // example, 0x180D gives 0000180D-0000-1000-8000-00805F9B34FB.
            long msb2 = BASE_UUID.getUuid().getMostSignificantBits() + (value << 32);
            return new ParcelUuid(new UUID(msb2, BASE_UUID.getUuid().getLeastSignificantBits()));
        }
    }

    public void setCallback(CharacteristicCallback callback) {
        this.handler = callback;
    }

    @Override
    public void setLength() {
        // The request is 5 bytes: type 4, length 3, the opcode at offsets 2 and 3, and offset 4
        // left zero.
        this.payloadLength = 3;
    }

    @Override
    public void setOpcode() {
        this.expectedOpcode = (short) -894;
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

    public CharacteristicCallback getCallback() {
        return (CharacteristicCallback) this.handler;
    }

    @Override
    public void parseResponse(byte[] resp) {
        super.parseResponse(resp);
        if (this.opcode != this.expectedOpcode || this.status != 0) {
            if (getCallback() != null) {
                getCallback().onEmpty();
                return;
            }
            return;
        }
        // Byte 23 holds the entry count, so a reply shorter than 24 bytes cannot be read and is
        // reported as empty.
        if (resp.length < 24) {
            if (getCallback() != null) {
                getCallback().onEmpty();
            }
            return;
        }
        ByteBuffer wrap = ByteBuffer.wrap(resp);
        wrap.order(ByteOrder.LITTLE_ENDIAN);
        int num = resp[23] & 255;
        String.format("characteristic_num=%d", Integer.valueOf(num));
        List<UsbGattCharacteristic> characteristics = new ArrayList<>();
        // Each entry is a one-byte UUID length, the UUID bytes and a two-byte little-endian
        // instance id. For example, an entry with a 2-byte UUID takes 5 bytes, moving the index
        // from 24 to 29.
        int index2 = 24;
        for (int i = 0; i < num; i++) {
            // If the count promises more entries than the reply holds, parsing stops with onEmpty
            // and any entries already parsed are discarded.
            if (index2 >= resp.length) {
                if (getCallback() != null) {
                    getCallback().onEmpty();
                }
                return;
            }
            // get returns a signed byte. Any value other than 2, 4 or 16 makes allocateUuidBytes
            // return null, which ends parsing with onEmpty.
            int uuidLength = wrap.get(index2);
            int index3 = index2 + 1;
            byte[] uuidBytes = allocateUuidBytes(uuidLength);
            // Checks that the UUID and its instance id both fit before reading them, so getShort
            // cannot run past the end of the reply.
            if (uuidBytes == null || index3 + uuidBytes.length + 2 > resp.length) {
                if (getCallback() != null) {
                    getCallback().onEmpty();
                }
                return;
            }
            System.arraycopy(resp, index3, uuidBytes, 0, uuidBytes.length);
            int index4 = index3 + uuidBytes.length;
            short instanceId = wrap.getShort(index4);
            index2 = index4 + 2;
            // Only the UUID and the instance id come from the reply; the other two constructor
            // arguments are always 0.
            characteristics.add(new UsbGattCharacteristic(uuidFromBytes(uuidBytes).getUuid(), instanceId, 0, 0));
        }
        String.format("characteristic.size=%d", Integer.valueOf(characteristics.size()));
        if (characteristics.size() > 0) {
            for (UsbGattCharacteristic characteristic : characteristics) {
                String.format("instanceId=%d, uuid=%s", Integer.valueOf(characteristic.getInstanceId()), characteristic.getUuid());
            }
        }
        // A count of zero reaches this point with an empty list, so onCharacteristics is called
        // rather than onEmpty.
        if (getCallback() != null) {
            getCallback().onCharacteristics(characteristics);
        }
    }

    /**
     * Returns a fresh array for the three accepted UUID sizes and null for any other length.
     */
    private static byte[] allocateUuidBytes(int length) {
        if (length == 2) {
            return new byte[2];
        }
        if (length == 4) {
            return new byte[4];
        }
        if (length == 16) {
            return new byte[16];
        }
        return null;
    }
}
