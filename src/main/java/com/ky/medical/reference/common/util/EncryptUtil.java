package com.ky.medical.reference.common.util;

/**
 * Hex text of digests and MACs.
 */
public final class EncryptUtil {

    private EncryptUtil() {
    }

    /** Two lower-case hex digits per byte. */
    public static String byte2Hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
