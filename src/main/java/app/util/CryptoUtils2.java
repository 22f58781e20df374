/*
 * Computes lowercase hex MD5 digests of strings and builds random strings of lowercase letters and
 * digits, as static helpers with no shared state.
 */
package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * MD5摘要与随机字符串工具
 */
public class CryptoUtils2 {

    public static String md5Hex(String value) {
        StringBuffer sb = new StringBuffer();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes() encodes with the platform default charset, so the digest of non-ASCII
            // input depends on that encoding.
            md5.update((value).getBytes());
            byte[] m = md5.digest();
            for (byte b : m) {
                // Masking with 0xFF maps a negative byte into 0..255, and a value below 16 gets a
                // leading zero, so each of the 16 digest bytes gives two characters: 0x0A becomes
                // "0a" and the result has 32 characters.
                String s = Integer.toHexString(b & 0xFF);
                if (s.length() == 1) {
                    sb.append("0").append(s);
                } else {
                    sb.append(s);
                }
            }
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        return sb.toString();
    }

    public static String randomAlphanumeric(int count) {
        String str = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < count; i++) {
            // nextInt(36) yields 0..35, one index into the 36-character alphabet; a count of zero
            // or less gives an empty string.
            int number = random.nextInt(36);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }
}
