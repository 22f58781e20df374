package app.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher of the encrypted server answers: AES/ECB/PKCS5Padding, the body is Base64 text, and the
 * key string the callers pass is the Base64 (padding optional) of the 16-byte AES key.
 */
public class CryptoUtils {

    public static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String decrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(data.replaceAll("\\s", "")));
        return new String(plain, StandardCharsets.UTF_8);
    }

    public static String encrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
        return Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    private static SecretKeySpec keySpec(String key) {
        return new SecretKeySpec(Base64.getDecoder().decode(key), "AES");
    }
}
