/*
 * Maps a packet length to a one-byte type code, and checks whether a type byte is one this code
 * recognises.
 */
package com.realsil.sdk.core.usb.connector;

public final class PacketUtil {
    /**
     * Thresholds are checked from the largest down. For example, length 100 fails the >255, >191
     * and >127 tests but passes >63, giving 17; anything over 255 yields -1.
     */
    public static byte typeForLength(int length) {
        if (length > 255) {
            return (byte) -1;
        }
        if (length > 191) {
            return (byte) 19;
        }
        if (length > 127) {
            return (byte) 18;
        }
        if (length > 63) {
            return (byte) 17;
        }
        return (byte) 16;
    }

    public static boolean isValidType(byte type) {
        switch (type) {
            case 4:
            case 5:
            case 16:
            case 17:
            case 18:
            case 19:
                return true;
            default:
                return false;
        }
    }
}
