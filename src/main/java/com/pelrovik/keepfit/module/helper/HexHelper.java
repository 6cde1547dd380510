package com.pelrovik.keepfit.module.helper;

import java.util.Locale;

/**
 * Hex dumps of band frames: two upper-case digits a byte, separated by single spaces.
 */
public final class HexHelper {

    private HexHelper() {
    }

    /** Bytes from start (inclusive) to end (exclusive) as "5A 1F 04". */
    public static String bytesToHex(byte[] data, int start, int end) {
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < end; i++) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format(Locale.US, "%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }
}
