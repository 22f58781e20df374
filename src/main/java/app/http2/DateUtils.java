/*
 * Converts between millisecond times and text, and reads the wall clock. Every formatting overload
 * ends in format(Date, String); the int overloads first turn seconds into milliseconds. Formatting
 * and parsing both use a fresh SimpleDateFormat with the Chinese locale and the device's default
 * time zone. Parsing returns 0 on any failure, and isSameDay compares calendar days in that same
 * zone.
 */
package app.http2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates as text and back. A long is milliseconds; an int is the seconds the servers send. */
public class DateUtils {

    /**
     * now, currentTime, getCurrentTimeMillis and currentDate all return the same wall-clock
     * milliseconds, so they move if the device clock is changed.
     */
    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long currentDate() {
        return System.currentTimeMillis();
    }

    /** Unix time in seconds, as the request signatures carry it. */
    public static String currentTimestamp() {
        // Integer division truncates, so 1700000000999 ms gives "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String format(Date date, String pattern) {
        // A null date gives "". A new formatter per call means no instance is shared between
        // threads. The locale matters only for name fields such as MMM or EEE.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static String format(int seconds, String pattern) {
        // The 1000L keeps the product a long. An int product of 3000000 seconds times 1000 would
        // overflow int.
        return format(seconds * 1000L, pattern);
    }

    /**
     * The formatDate overloads take the same argument types as the format overloads, so an int
     * here is still read as seconds.
     */
    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatDate(int seconds, String pattern) {
        return format(seconds, pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String longToString(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatNow(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    /** Milliseconds of the date text, or 0 when it does not match the pattern. */
    public static long parse(String text, String pattern) {
        // Only null and "" are rejected here. Whitespace-only text trims to "" and then fails in
        // parse, which also gives 0.
        if (text == null || text.length() == 0) {
            return 0;
        }
        try {
            // SimpleDateFormat is lenient by default, so a month of 13 rolls into the next year.
            // parse(String) reads only a leading match, so text longer than the pattern still
            // parses and its tail is ignored.
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            // 0 is both the failure value and the epoch, so callers cannot tell the two apart.
            return 0;
        }
    }

    public static long parseDate(String text, String pattern) {
        return parse(text, pattern);
    }

    /**
     * Both calendars use the default time zone, so two times minutes apart on either side of local
     * midnight give false. The YEAR check is needed because day-of-year numbers repeat every year.
     */
    public static boolean isSameDay(long millis1, long millis2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(millis1);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(millis2);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
