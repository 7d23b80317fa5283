/*
 * Formats epoch milliseconds in the default time zone with fixed patterns and Locale.CHINA; a new
 * SimpleDateFormat per call avoids sharing that non-thread-safe class between threads.
 */
package cn.solreren.services;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeTools {
    // e.g. "2026-12-15 10:00:00"
    public static String getDateTimeString(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    // the short label of a refresh time, e.g. "12-15 10:00"
    public static String generateTimeStr(long millis) {
        return format("MM-dd HH:mm", millis);
    }

    // digits, date first, e.g. "20261215100000"
    public static String getTimeNum(long millis) {
        // Zero-padded and fixed in width, so these strings sort in time order.
        return format("yyyyMMddHHmmss", millis);
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
