/*
 * Turns numbers and numeric strings into display text: fixed two-decimal amounts, separate integer
 * and decimal parts, 万-scaled amounts, metre or kilometre distances, and counts with 万 or 亿 units.
 * The methods that take a String amount share one pattern: parse with Double.valueOf, fall back to
 * 0 on any exception, then round through BigDecimal with mode 4, which is
 * BigDecimal.ROUND_HALF_UP. None of the methods keeps state.
 */
package com.zalrenix.lalifa.utils;

import android.util.Log;

import com.zalrenix.base.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 描述：数字工具类
 */

public class NumberUtil {
    public static String money(String money) {
        double value;
        try {
            value = Double.valueOf(money);
        } catch (Exception e) {
            value = 0;
        }
        // "3" becomes "3.00"; null or "abc" makes Double.valueOf throw, so the result is "0.00".
        BigDecimal bigDecimal = new BigDecimal(value).setScale(2, 4);
        return bigDecimal.toString();
    }

    public static String moneyNoZero(String money) {
        double value;
        try {
            value = Double.valueOf(money);
        } catch (Exception e) {
            value = 0;
        }
        BigDecimal bigDecimal = new BigDecimal(value).setScale(2, 4);
        String result = bigDecimal.toString();
        // Trailing zeros are stripped only after a dot, so "3.50" gives "3.5", while "3.00" gives
        // "3." and then "3".
        if (result.indexOf(".") > 0) {
            result = result.replaceAll("0+?$", "");//去掉多余的0
            result = result.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return result;
    }

    /**
     * 保留一位小数（四舍五入），出错时返回 null
     */
    public static String doubleOne(double money) {
        try {
            DecimalFormat df = new DecimalFormat("#0.0");
            df.setRoundingMode(RoundingMode.HALF_UP);
            return df.format(money);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Above 100000 the value is divided by 10000 and truncated, so 123456 gives "12万". At 100000
     * or less it keeps two decimals, so 1234.5 gives "1234.50".
     */
    public static String moneyToWan(double money) {
        if (money > 100000) {
            DecimalFormat df = new DecimalFormat("######0");
            df.setRoundingMode(RoundingMode.DOWN);
            String result = df.format(Float.valueOf(money / 10000 + ""));
            return result + "万";
        } else {
            DecimalFormat df = new DecimalFormat("######0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            return df.format(Float.valueOf(money + ""));
        }
    }

    /**
     * 金额的整数部分
     */
    public static String setMoney(String money) {
        double value;
        try {
            value = Double.valueOf(money);
        } catch (Exception e) {
            value = 0;
        }
        BigDecimal bigDecimal = new BigDecimal(value).setScale(2, 4);
        // Rounding happens before the split, so "12.999" rounds to "13.00" and yields "13".
        return bigDecimal.toString().split("\\.")[0];
    }

    /**
     * 金额的小数部分（两位）
     */
    public static String setMoney_(String money) {
        double value;
        try {
            value = Double.valueOf(money);
        } catch (Exception e) {
            value = 0;
        }
        BigDecimal bigDecimal = new BigDecimal(value).setScale(2, 4);
        // Scale 2 always leaves a dot, so index 1 exists; "12.5" gives "50".
        return bigDecimal.toString().split("\\.")[1];
    }

    /**
     * 金额的小数部分（一位）
     */
    public static String setMoneyOne_(String money) {
        double value;
        try {
            value = Double.valueOf(money);
        } catch (Exception e) {
            value = 0;
        }
        BigDecimal bigDecimal = new BigDecimal(value).setScale(1, 4);
        // With scale 1, "12.34" becomes "12.3" and yields "3".
        return bigDecimal.toString().split("\\.")[1];
    }

    public static String moneyToKm(double metres) {
        String text = "";
        // Over 1000 metres the value shifts three places left and is truncated to two decimals, so
        // 1234.567 gives "1.23km". At 1000 or less it rounds to whole metres, so 999.5 gives
        // "1000m".
        if (metres > 1000) {
            DecimalFormat df = new DecimalFormat("######0.00");
            df.setRoundingMode(RoundingMode.DOWN);
            String result = df.format(BigDecimal.valueOf(metres).movePointLeft(3));
            text = result + "km";
            Log.d("asdsad", result+"km1111");
        } else {
            DecimalFormat df = new DecimalFormat("######0");
            df.setRoundingMode(RoundingMode.HALF_UP);
            String result = df.format(Float.valueOf(metres + ""));
            text = result + "m";
            Log.d("asdsad", result+"m1111");
        }
        return text;
    }


    /**
     * 将数字字符串转换为带单位（万、亿）的形式；
     * isMore 为 true 时，大于等于 1000 返回 "999+"
     */
    public static String formatNum(String pDigit, Boolean isMore) {
        StringBuffer sb = new StringBuffer();
        if (StringUtil.isNullOrEmpty(pDigit)) {
            return "0";
        }
        if (null == isMore) {
            isMore = false;
        }
        BigDecimal at = new BigDecimal("1000");
        BigDecimal wan = new BigDecimal("10000");
        BigDecimal million = new BigDecimal("100000000");
        // A non-numeric string makes this constructor throw NumberFormatException, which is not
        // caught here; only null or empty input is screened above.
        BigDecimal digit = new BigDecimal(pDigit);
        String numFlag = "";
        String unit = "";
        if (isMore) {
            // With isMore, a value of 1000 or more gives "999+", and smaller values return the
            // input string unchanged without any unit scaling.
            if (digit.compareTo(at) == 0 || digit.compareTo(at) == 1) {
                return "999+";
            } else {
                return pDigit;
            }
        } else if (digit.compareTo(wan) == -1) {
            sb.append(digit.toString());
        } else if ((digit.compareTo(wan) == 0 && digit.compareTo(wan) == 1)
                || (digit.compareTo(million) == -1)) {
            // Values from 10000 up to just below 100000000 land here and are cut to two decimals,
            // so 123456 gives "12.34万". 250000000 takes the next branch and gives "2.50亿".
            numFlag = digit.divide(wan, 2, RoundingMode.DOWN).toString();
            unit = "万";
        } else if (digit.compareTo(million) == 0
                || digit.compareTo(million) == 1) {
            numFlag = digit.divide(million, 2, RoundingMode.DOWN).toString();
            unit = "亿";
        }
        if (!"".equals(numFlag)) {
            sb.append(numFlag);
            sb.append(unit);
        }

        if (sb.length() == 0) {
            return "0";
        } else {
            return sb.toString();
        }
    }
}
