package app.http2;

import java.util.regex.Pattern;

/**
 * Turns the HTML of drug texts into plain text with line breaks. Sub/superscript and image
 * markers (&lt;sub&gt;, &lt;sup&gt;, &lt;图&gt;) stay for StringCodeHandler and the detail views.
 * Also signs the "key" fields of some requests (MD5 of the given text).
 */
public class HtmlTextCleaner {

    private static final Pattern BREAK = Pattern.compile("(?i)<br\\s*/?>|</p\\s*>|</div\\s*>|</li\\s*>");
    private static final Pattern TAG = Pattern.compile("(?i)<(?!/?(sub|sup|图)>)/?[a-z][^>]*>");
    private static final Pattern BLANK_LINES = Pattern.compile("[ \\t]*\\n\\s*\\n+");

    public static String clean(String html) {
        if (html == null) {
            return "";
        }
        String text = BREAK.matcher(html).replaceAll("\n");
        text = TAG.matcher(text).replaceAll("");
        text = text.replace("&nbsp;", " ").replace("\r", "");
        text = BLANK_LINES.matcher(text).replaceAll("\n");
        return text.trim();
    }

    public static String sign(String text) {
        return CryptoUtils.md5(text == null ? "" : text);
    }

    public static String getKey(String text) {
        return sign(text);
    }

    public static String generateKey(String text) {
        return sign(text);
    }
}
