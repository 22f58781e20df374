package app.http2;

/** Shortens the date texts of server lists for display. */
public class DateFormatter {

    /** The day of a date text ("2020-03-05 10:20:30" gives "2020-03-05"); Unix seconds are formatted. */
    public static String formatDate(String text) {
        return format(text, "yyyy-MM-dd", 10);
    }

    /** Day, hour and minute of a date text or of Unix seconds. */
    public static String formatTime(String text) {
        return format(text, "yyyy-MM-dd HH:mm", 16);
    }

    private static String format(String text, String pattern, int length) {
        if (text == null) {
            return "";
        }
        String t = text.trim();
        if (t.matches("\\d{9,13}")) {
            long value = Long.parseLong(t);
            return DateUtils.format(t.length() > 10 ? value : value * 1000L, pattern);
        }
        return t.length() > length ? t.substring(0, length) : t;
    }
}
