/*
 * Provides small static string helpers: an MD5 hex digest, a pass-through to
 * app.util.CryptoUtils.decrypt, and random strings of lowercase letters and digits. The methods
 * keep no shared state.
 */
package app.http2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class CryptoUtils {
	
	/**
	 * Hashes the bytes of s in the platform default charset and writes each digest byte as two
	 * lowercase hex digits, padding with a leading zero (0x0a becomes "0a"), so the result is 32
	 * characters long; returns null if the MD5 algorithm is unavailable.
	 */
	public static String md5(String s) {
		StringBuffer retstr = new StringBuffer();
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(s.getBytes());
			byte[] results = digest.digest();
			String result = "";
			for (int i = 0; i < results.length; i++) {
				result = Integer.toHexString(0xFF & results[i]);
				if (result.length() == 1) {
					retstr.append("0");
					retstr.append(result);
				} else {
					retstr.append(result);
				}
			}
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
		return retstr.toString();
	}
	
	/** Decrypts an encrypted server answer (see app.util.CryptoUtils). */
	public static String decrypt(String data, String key) throws Exception {
		return app.util.CryptoUtils.decrypt(data, key);
	}

	/**
	 * Picks each character on its own from the 36 letters and digits below; a length of zero or
	 * less returns an empty string.
	 */
	public static String randomAlphanumeric(int length) {
    	String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
    	Random rnd = new Random();
    	StringBuffer sb = new StringBuffer();
    	for(int i=0;i<length;i++) {
    		sb.append(chars.charAt(rnd.nextInt(chars.length())));
    	}
    	return sb.toString();
    }
}
