/*
 * Hashes the UTF-8 bytes of a text with MD5 and writes the 16-byte digest out as hex, two digits
 * per byte.
 */
package com.pelrovik.keepfit.module.helper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Request signature: the MD5 digest of the text as 32 lower-case hex digits.
 */
public final class SignUtils {

    private SignUtils() {
    }

    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF keeps negative bytes positive, so -1 becomes ff; %02x pads, so
                // 10 becomes 0a.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
