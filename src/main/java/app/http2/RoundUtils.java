package app.http2;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RoundUtils {

    /** Rounds half up to the given number of decimals; NaN and infinity are returned unchanged. */
    public static float round(float value, int scale) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }

    /** The number typed in a field, or 0 when the text is empty or no number. */
    public static float toFloat(String text) {
        if (isEmpty(text)) {
            return 0f;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
