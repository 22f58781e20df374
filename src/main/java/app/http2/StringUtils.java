/*
 * Small text helpers used around forms and lists. It validates strings against fixed patterns and
 * generates random codes from a restricted alphabet. It also cleans typed input, splits URL query
 * strings into ordered maps, measures whether text fits one screen line and colours keyword
 * matches. Emptiness has two meanings here: isEmpty does not trim, while isBlank, isNotEmpty and
 * isValid do.
 */
package app.http2;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.ky.medical.reference.R;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Covers only the basic CJK Unified Ideographs block, so Chinese punctuation and
     * extension-block characters do not count.
     */
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");
    /**
     * The + needs at least one character, so "" is not English, while a string of only spaces is.
     */
    private static final Pattern ENGLISH = Pattern.compile("^[A-Za-z\\s]+$");
    /**
     * Exactly eleven digits: a 1, then 3 to 9, then nine more digits.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * 55 characters: I, O, i, l, o, 0 and 1 are left out.
     */
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789";
    /**
     * One shared SecureRandom, which can be used from several threads.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * No trim: " " is not empty here but is blank. isNotEmpty is the negation of isBlank, not of
     * isEmpty.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return s != null && s.trim().length() > 0;
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isValid(String s) {
        return !isBlank(s);
    }

    /**
     * find() needs a single ideograph anywhere, so isChinese also accepts "abc中".
     */
    public static boolean containsChinese(String s) {
        return s != null && CHINESE.matcher(s).find();
    }

    public static boolean isChinese(String s) {
        return containsChinese(s);
    }

    public static boolean isEnglish(String s) {
        return s != null && ENGLISH.matcher(s).matches();
    }

    public static boolean isMobile(String s) {
        // Trims before matching, so surrounding spaces pass; the caller still holds the untrimmed
        // text.
        return s != null && MOBILE.matcher(s.trim()).matches();
    }

    public static boolean isMobileNumber(String s) {
        return isMobile(s);
    }

    public static boolean isPhoneNumber(String s) {
        return isMobile(s);
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s.trim()).matches();
    }

    /** Letters (without look-alikes) and digits, as shown in the local captcha image. */
    public static String randomCode(int length) {
        // A length of 0 gives "". A negative length throws from the StringBuilder capacity.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
        }
        return sb.toString();
    }

    /** Trimmed text without line breaks and characters outside the basic plane (emoji); never null. */
    public static String sanitize(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Both halves of a surrogate pair are skipped, so a character outside the basic plane
            // disappears entirely.
            if (Character.isSurrogate(c)) {
                continue;
            }
            // Each break or tab becomes its own space; runs are not collapsed, and only those at
            // the ends go with trim.
            sb.append(c == '\r' || c == '\n' || c == '\t' ? ' ' : c);
        }
        return sb.toString().trim();
    }

    /** Query parameters of a URL in their order, decoded. */
    public static LinkedHashMap<String, String> parseUrlParams(String url) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        // Without '?', the whole string is read as the query, so "a=1&b=2" parses as well as a
        // full URL.
        int q = url.indexOf('?');
        String query = q >= 0 ? url.substring(q + 1) : url;
        // The fragment is cut before splitting, so "?a=1#x" gives a = "1".
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            // Splits at the first '=', so "k=a=b" gives "a=b", and "k" alone gives "". A repeated
            // key keeps its first position but takes the later value.
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            params.put(Uri.decode(key), Uri.decode(value));
        }
        return params;
    }

    /** True when the text fits on one line of the screen width (minus the page margins) at 15sp. */
    public static boolean isShortText(String text, Context context) {
        // Empty or null text counts as short.
        if (TextUtils.isEmpty(text)) {
            return true;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        TextPaint paint = new TextPaint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, dm));
        // The 30dp margin is subtracted in pixels: at density 2 on a 1080 px screen, 1020 px
        // remain.
        float available = dm.widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, dm);
        // Any line break means not short, whatever the width. Only the trimmed text is measured.
        return text.indexOf('\n') < 0 && paint.measureText(text.trim()) <= available;
    }

    /** Colours every occurrence of the keyword (ignoring case) in the text. */
    public static CharSequence highlightKeyword(String text, String keyword, Context context) {
        // A null text gives "", while an empty keyword returns the text without spans.
        if (text == null) {
            return "";
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        if (TextUtils.isEmpty(keyword)) {
            return sb;
        }
        int color = ContextCompat.getColor(context, R.color.color2D6);
        // Both strings are lowercased so the search ignores case; the indexes found are then used
        // on the original text.
        String lower = text.toLowerCase();
        String key = keyword.toLowerCase();
        int start = lower.indexOf(key);
        while (start >= 0) {
            sb.setSpan(new ForegroundColorSpan(color), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after each match, so matches do not overlap: "aaa" with "aa"
            // colours only the first two characters.
            start = lower.indexOf(key, start + key.length());
        }
        return sb;
    }
}
