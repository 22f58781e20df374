package http2;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Encodes the ymtinfo cookie JSON as Base64 text; the callers URL-encode the result.
 */
public final class TextEncoder {

    private TextEncoder() {
    }

    public static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
