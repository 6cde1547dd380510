/*
 * Builds frames for the band. Each encodeOpN method passes a fixed command byte (N in decimal, so
 * encodeOp26 sends 0x1A) and an optional payload to buildPacket. The frame is laid out as header
 * 0x5A, checksum, total length, command, then up to 16 payload bytes. The single eagerly created
 * instance keeps no other state.
 */
package com.pelrovik.keepfit.ble;

import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.module.helper.HexHelper;

import java.util.Arrays;

public class BleProtocol {

    private static final BleProtocol INSTANCE = new BleProtocol();

    public static BleProtocol getInstance() {
        return INSTANCE;
    }

    private BleProtocol() {
    }


    /**
     * A command without a payload gives a 4-byte frame; for 0x08 it is 5A 0C 04 08, because the
     * checksum is 0x04 + 0x08 = 0x0C.
     */
    public byte[] encodeOp8() {
        return buildPacket((byte) 0x08, null);
    }

    public byte[] encodeOp18() {
        return buildPacket((byte) 0x12, null);
    }

    public byte[] encodeOp12(byte[] payload) {
        return buildPacket((byte) 0x0C, payload);
    }

    public byte[] encodeOp11(byte[] payload) {
        return buildPacket((byte) 0x0B, payload);
    }

    public byte[] encodeOp2(byte[] payload) {
        return buildPacket((byte) 0x02, payload);
    }

    public byte[] encodeOp17(byte[] payload) {
        return buildPacket((byte) 0x11, payload);
    }

    public byte[] encodeOp15(byte[] payload) {
        return buildPacket((byte) 0x0F, payload);
    }

    public byte[] encodeOp3() {
        return buildPacket((byte) 0x03, null);
    }

    public byte[] encodeOp10(byte[] payload) {
        return buildPacket((byte) 0x0A, payload);
    }

    public byte[] encodeOp34(byte[] payload) {
        return buildPacket((byte) 0x22, payload);
    }

    public byte[] encodeOp36(byte[] payload) {
        return buildPacket((byte) 0x24, payload);
    }


    public byte[] encodeOp20(byte[] payload) {
        return buildPacket((byte) 0x14, payload);
    }


    public byte[] encodeOp14(byte[] payload) {
        return buildPacket((byte) 0x0E, payload);
    }

    public byte[] encodeOp38(byte[] payload) {
        return buildPacket((byte) 0x26, payload);
    }

    public byte[] encodeOp40(byte[] payload) {
        return buildPacket((byte) 0x28, payload);
    }

    public byte[] encodeOp39(byte[] payload) {
        return buildPacket((byte) 0x27, payload);
    }

    public byte[] encodeOp41(byte[] payload) {
        return buildPacket((byte) 0x29, payload);
    }

    public byte[] encodeOp26(byte[] payload) {
        return buildPacket((byte) 0x1A, payload);
    }

    public byte[] encodeOp31(byte[] payload) {
        return buildPacket((byte) 0x1F, payload);
    }

    public byte[] encodeOp29() {
        return buildPacket((byte) 0x1D, null);
    }

    public byte[] encodeOp30() {
        return buildPacket((byte) 0x1E, null);
    }

    public byte[] encodeOp32() {
        return buildPacket((byte) 0x20, null);
    }

    public byte[] encodeOp22() {
        return buildPacket((byte) 0x16, null);
    }

    public byte[] encodeOp16() {
        return buildPacket((byte) 0x10, null);
    }

    public byte[] encodeOp7(byte[] payload) {
        return buildPacket((byte) 0x07, payload);
    }

    public byte[] encodeOp19() {
        return buildPacket((byte) 0x13, null);
    }

    public byte[] encodeOp1(byte[] payload) {
        return buildPacket((byte) 0x01, payload);
    }

    // 内部方法：构建数据包
    private byte[] buildPacket(byte command, byte[] data) {

        //超出16字节的数据直接裁剪
        if (data != null && data.length > 16) {
            // Extra bytes are dropped rather than rejected, so a 20-byte payload sends only its
            // first 16 and a frame never exceeds 20 bytes. The caller's array is left unchanged.
            data = Arrays.copyOf(data, 16);
        }
        int length = 4 + (data != null ? data.length : 0);//整个数据包的长度
        byte[] packet = new byte[length];

        packet[0] = (byte) 0x5A;//帧头
        packet[3] = command;//命令码
        // The length counts the whole frame, header and checksum included, so a 4-byte payload
        // gives 8.
        packet[2] = (byte) length;//数据包长度

        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                packet[i + 4] = data[i];
            }
        }
        // This runs last because it sums bytes 2 through length-1, which must already hold the
        // length, command and payload.
        packet[1] = checksum(packet, 2, length);

        LogUtils.e("发送指令十进制 "+ Arrays.toString(packet)+ " --- 长度为--- " + length);
        LogUtils.e("发送指令十六进制 "+ HexHelper.bytesToHex(packet, 0, length));
        return packet;
    }

    /**
     * 计算校验和
     * 方式为从 start 到 end（不含）的字节累加
     */
    public byte checksum(byte[] data, int start, int end) {
        // Java bytes are signed, but keeping the low 8 bits of the sum matches an unsigned sum
        // modulo 256. For example, 0x80 (-128) plus 0x90 (-112) is -240, whose low byte is 0x10,
        // the same as 0x110 truncated.
        int sum = 0;
        for (int i = start; i < end; i++) {
            sum += data[i];
        }
        return (byte) sum;
    }


}
