// Stand-in for Realtek's hex helper (rtk-core, not served). The code names it twice
// (sdk.core.common.utils.convert.HexUtils and this one); both callers use this class.
package com.realsil.sdk.core.usb.connector.util;

public final class HexUtils {
    private HexUtils() {
    }

    /** "0A1B" gives {0x0A, 0x1B}; null, an odd length or a non-hex digit gives null. */
    public static byte[] hexToBytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /** {0x0A, 0x1B} gives "0A1B"; null gives null. */
    public static String toHexString(byte[] data) {
        if (data == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
