package com.quick.core.util.common;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date helpers for server date strings.
 */
public class DateUtil {

    /**
     * The date part (yyyy-MM-dd) of a "yyyy-MM-dd HH:mm:ss" string. A string in another form is
     * returned unchanged; null gives "".
     */
    public static String getDateByDateTime(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(in.parse(dateTime));
        } catch (ParseException e) {
            return dateTime;
        }
    }
}
