package com.ky.medical.reference.common.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * The "sign" parameter of the drug-data requests: HMAC-SHA1 over the parameters sorted by name and
 * joined as name=value&....
 */
public final class SignatureUtil {

    /** Secret of the drug-data service (not in the source; set for the real service). */
    public static final String SIGN_SECRET = "YOUR_SIGN_SECRET";

    private SignatureUtil() {
    }

    public static String createSignByHmacSHA1(Map<String, ?> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, ?> e : new TreeMap<String, Object>(params).entrySet()) {
            if (e.getValue() != null) {
                text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return HmacSha1Util.getHmacSHA1Value(text.toString(), SIGN_SECRET);
    }
}
