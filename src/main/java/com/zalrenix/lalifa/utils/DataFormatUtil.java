/*
 * Formats times for display: parses fixed-pattern date strings to epoch milliseconds, splits a
 * remaining duration into padded countdown parts, turns second counts into clock text, and formats
 * dates with a caller's pattern. Each call builds its own SimpleDateFormat.
 */
package com.zalrenix.lalifa.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataFormatUtil {

    public static long getTime(String stateDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = 0;
        try {
            Date date = formatter.parse(stateDate);
            time = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String[] countDownTime(long leftMilliSecond) {

        String[] timeStr = new String[4];

        long second = 1000;
        long minute = second * 60;
        long hour = minute * 60;
        long day = hour * 24;

        // Days, hours, minutes and seconds are peeled off in turn; e.g. 90061000 ms gives 1 day, 1
        // h, 1 min and 1 s, returned as {"1","01","01","01"}.
        long xd = leftMilliSecond / day;

        leftMilliSecond = leftMilliSecond - (xd * day);

        long hours = leftMilliSecond / hour;

        leftMilliSecond = leftMilliSecond - (hours * hour);

        long minutes = leftMilliSecond / minute;
        leftMilliSecond = leftMilliSecond - (minutes * minute);

        long seconds = leftMilliSecond / second;

        // Days stay unpadded, and only the other three slots get a leading zero below 10.
        timeStr[0] = "" + xd;

        if (hours > 9) {
            timeStr[1] = "" + hours;
        } else {
            timeStr[1] = "0" + hours;
        }

        if (minutes > 9) {
            timeStr[2] = "" + minutes;
        } else {
            timeStr[2] = "0" + minutes;
        }

        if (seconds > 9) {
            timeStr[3] = "" + seconds;
        } else {
            timeStr[3] = "0" + seconds;
        }

        return timeStr;
    }

    /**
     * 转换秒数到时间格式
     */
    public static String convertSecondsToTime(long second) {
        if (second <= 0) {
            return "00:00";
        } else {
            int totalSeconds = (int) second;
            int minute = totalSeconds / 60;
            // Under an hour the text is mm:ss, e.g. 125 gives "02:05"; from 3600 up it switches to
            // hh:mm:ss, e.g. 3725 gives "01:02:05".
            if (minute < 60) {
                int seconds = totalSeconds % 60;
                return unitFormat(minute) + ":" + unitFormat(seconds);
            }
            int hour = minute / 60;
            // From 100 hours (360000 seconds) up, the output is capped at this fixed text.
            if (hour > 99) {
                return "99:59:59";
            } else {
                minute = minute % 60;
                second = second - hour * 60 * 60 - minute * 60;
                return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat((int) second);
            }
        }
    }


    private static String unitFormat(int i) {
        String retStr;
        // Negative values are not padded.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }


    /**
     * 时间格式化
     */
    public static String dateToString(Date data, String formatType) {

        return new SimpleDateFormat(formatType).format(data);
    }





}
