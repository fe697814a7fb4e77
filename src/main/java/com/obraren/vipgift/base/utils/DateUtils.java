package com.obraren.vipgift.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server writes them ("yyyy-MM-dd HH:mm:ss") and as the app shows them.
 */
public class DateUtils {

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /** Today as "yyyy-MM-dd", for keys counted per day. */
    public static String getTodayDate() {
        return format("yyyy-MM-dd").format(new Date());
    }

    /** Seconds as whole minutes. */
    public static int toMinutes(int seconds) {
        return seconds / 60;
    }

    public static String getCurrentTime() {
        return formatTime(System.currentTimeMillis());
    }

    public static String formatTime(long millis) {
        return format("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    public static String formatDate(long millis) {
        return format("yyyy.MM.dd").format(new Date(millis));
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd". */
    public static Date parseDate(String text) {
        try {
            return format(text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
