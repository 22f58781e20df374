package app.util;

import android.text.TextUtils;
import android.util.Patterns;

/** Checks on texts received from the server before they are used. */
public class UrlValidator {

    /** Non-blank text. */
    public static boolean isValid(String text) {
        return text != null && text.trim().length() > 0;
    }

    /** An http or https web address. */
    public static boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String u = url.trim();
        return (u.startsWith("http://") || u.startsWith("https://")) && Patterns.WEB_URL.matcher(u).matches();
    }
}
