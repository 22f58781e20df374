// Stand-in for the JPush SDK's vendor-plugin interface: actions go nowhere; toHash is an MD5 hex digest.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class JThirdPlatFormInterface {

    public static void doAction(Context context, String action, Bundle bundle) {
    }

    public static String toHash(String text) {
        if (text == null) return null;
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
