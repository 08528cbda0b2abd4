/*
 * Turns a string into lowercase, toneless pinyin using pinyin4j. Each character in the range
 * U+4E00–U+9FA5 is replaced by its first pinyin reading, and every other character is copied
 * unchanged, so "张a1" gives "zhanga1".
 */
package com.zalrenix.lalifa.utils;

import android.util.Log;

import com.zalrenix.base.util.StringUtil;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PingYinUtil {

    /**
     * 获取一个字符串 的全拼
     */
    public static String getPingYin(String inputString) {

        if (!StringUtil.isNullOrEmpty(inputString)) {
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            // WITH_V writes ü as v, so 绿 gives "lv".
            format.setVCharType(HanyuPinyinVCharType.WITH_V);
            Log.v("PingYinUtil", "inputString=" + inputString);
            char[] input = inputString.trim().toCharArray();
            String output = "";
            try {
                for (char curchar : input) {
                    if (java.lang.Character.toString(curchar).matches(
                            "[\\u4E00-\\u9FA5]+")) {
                        String[] temp = PinyinHelper.toHanyuPinyinStringArray(
                                curchar, format);
                        // temp[0] takes the first reading of a character that has several.
                        output += temp[0];
                    } else
                        output += java.lang.Character.toString(curchar);
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            return output;
        }
        // Null or empty input returns an empty string.
        return "";
    }
}
