/*
 * Builds frames with the shared BleProtocol instance and checks their bytes: header 0x5A,
 * checksum, length, command, payload.
 */
package com.pelrovik.keepfit.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BleProtocolTest {

    private final BleProtocol protocol = BleProtocol.getInstance();

    @Test
    public void framesCarryHeaderChecksumLengthCommandAndPayload() {
        // 0x5A, sum of bytes 2.. (length 4 + command 0x12), length, command
        assertArrayEquals(new byte[]{0x5A, 0x16, 4, 0x12}, protocol.encodeOp18());
        byte[] frame = protocol.encodeOp2(new byte[]{(byte) 0xF0, 0x20});
        // Payload 0xF0 + 0x20 is 0x110, which as a byte is 0x10; with length 6 and command 2 the
        // checksum is 0x18.
        assertArrayEquals(new byte[]{0x5A, (byte) (6 + 2 + 0x10), 6, 0x02, (byte) 0xF0, 0x20}, frame);
    }

    @Test
    public void payloadOver16BytesIsCutAndChecksumWrapsModulo256() {
        byte[] payload = new byte[20];
        java.util.Arrays.fill(payload, (byte) 0xFF);
        byte[] frame = protocol.encodeOp12(payload);
        // Twenty payload bytes are cut to sixteen, so the frame is 4 + 16 = 20 bytes.
        assertEquals(20, frame.length);
        assertEquals(20, frame[2]);
        // 20 + 12 + 16 × 255 = 4112, which wraps modulo 256 to 16.
        assertEquals((byte) (20 + 0x0C + 16 * 0xFF), frame[1]);
        assertEquals(0, protocol.checksum(frame, 3, 3));
    }
}
