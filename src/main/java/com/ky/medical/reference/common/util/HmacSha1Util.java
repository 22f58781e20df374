/*
 * Computes a keyed HMAC-SHA1 digest of a message and returns the string EncryptUtil.byte2Hex makes
 * from the raw bytes. The three caught exceptions are ignored and leave the result null, but a
 * null message or key throws from getBytes.
 */
package com.ky.medical.reference.common.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * @desc 基于 Hmac, 使用 sha1算法的消息摘要文件
 */
public class HmacSha1Util {

    /** HmacSha1 算法 */
    private static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";

    /**
     * 利用 Java的 javax.crypto 包实现 HmacSHA1 摘要
     * @param key 密钥
     * @param message 待计算摘要的消息
     * @return 16进制 的 sha1摘要，出错时为 null
     */
    public static String getHmacSHA1Value(String message, String key) {
        String result = null;
        try {
            // The key and the message are both encoded as UTF-8, so the digest does not depend on
            // the platform's default charset.
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes("UTF-8"), HMAC_SHA1_ALGORITHM);
            Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
            // The Mac has to be initialised with the key before doFinal, which otherwise throws
            // IllegalStateException.
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(message.getBytes("UTF-8"));
            result = EncryptUtil.byte2Hex(rawHmac);
        } catch (NoSuchAlgorithmException e) {
        } catch (InvalidKeyException e) {
        } catch (UnsupportedEncodingException e) {
        }
        return result;
    }

    public static void main(String[] args) {
        String hmacSHA1Value = getHmacSHA1Value("111", "2222");
        System.out.println(hmacSHA1Value.length());
        System.out.println(hmacSHA1Value);
    }
}
