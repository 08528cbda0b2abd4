package com.zalrenix.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Server dates come as "yyyy-MM-dd HH:mm:ss" in local time.
 */
public class DateUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Milliseconds since the epoch, or 0 when the text is empty or not a date.
     */
    public static long getTimeLong(String time) {
        if (time == null || time.trim().isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * "Time ago" text, e.g. 5分钟前; text that is not a date is returned unchanged.
     */
    public static String convertTimeToFormat(String time) {
        long millis = getTimeLong(time);
        if (millis == 0) {
            return time == null ? "" : time;
        }
        long s = (System.currentTimeMillis() - millis) / 1000;
        long day = 24 * 3600;
        if (s < 60) {
            return "刚刚";
        } else if (s < 3600) {
            return s / 60 + "分钟前";
        } else if (s < day) {
            return s / 3600 + "小时前";
        } else if (s < 30 * day) {
            return s / day + "天前";
        } else if (s < 365 * day) {
            return s / (30 * day) + "个月前";
        }
        return s / (365 * day) + "年前";
    }
}
