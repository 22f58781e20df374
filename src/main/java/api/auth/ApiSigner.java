package api.auth;

import com.ky.medical.reference.common.util.HmacSha1Util;

import java.util.Map;
import java.util.TreeMap;

/**
 * Authorization signatures: HMAC-SHA1 over the parameters sorted by name, joined as name=value&....
 */
public final class ApiSigner {

    /** Secret of the knowledge service (not in the source; set for the real service). */
    public static final String SECRET_A = "YOUR_SECRET_A";
    /** Secret of the MedSeek service (not in the source; set for the real service). */
    public static final String SECRET_B = "YOUR_SECRET_B";

    private static final ApiSigner INSTANCE = new ApiSigner(SECRET_A);

    private final String secret;

    private ApiSigner(String secret) {
        this.secret = secret;
    }

    public static ApiSigner getInstance() {
        return INSTANCE;
    }

    public String sign(Map<String, ?> params) {
        return sign(params, secret);
    }

    public static String signWithSecretA(Map<String, ?> params) {
        return sign(params, SECRET_A);
    }

    public static String signWithSecretB(Map<String, ?> params) {
        return sign(params, SECRET_B);
    }

    private static String sign(Map<String, ?> params, String secret) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, ?> e : new TreeMap<String, Object>(params).entrySet()) {
            if (e.getValue() != null) {
                text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return HmacSha1Util.getHmacSHA1Value(text.toString(), secret);
    }
}
