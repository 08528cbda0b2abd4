/*
 * String helpers for input checks, splitting, number formatting, masking personal data, text
 * highlighting and HTML stripping. The methods are static and mostly independent. isNullOrEmpty
 * decides the empty case for the splitters and the version comparison, and double2String does the
 * final formatting for bigNumShow. isPwdFormat and checkPhone take a Context because they report
 * failures with toasts as a side effect. Several masking methods assume a minimum input length and
 * throw StringIndexOutOfBoundsException on shorter non-empty strings.
 */
package com.zalrenix.base.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

	private static final String REGEX_SCRIPT = "<script[^>]*?>[\\s\\S]*?<\\/script>";
	private static final String REGEX_STYLE = "<style[^>]*?>[\\s\\S]*?<\\/style>";
	private static final String REGEX_HTML = "<[^>]+>";
	/**
	 * The \s* branch matches any whitespace run, tab, CR and LF included. It also matches empty
	 * positions, which replaceAll with an empty string leaves unchanged, so the net effect is
	 * removing all whitespace.
	 */
	private static final String REGEX_SPACE = "\\s*|\t|\r|\n";

	public static int level=10;
	
	public static boolean isFormatTrue(String path,String tureFormat){
		String extension=path.lastIndexOf(".")+"";
		// No dot means no extension, so the result is false.
		if(path.lastIndexOf(".")<0){
			return false;
		}
		// The extension is everything after the last dot, lower-cased, then compared
		// case-insensitively with the trimmed format. For example, "img/a.JPG" with " jpg " gives
		// true, and "a.tar.gz" has the extension "gz".
		extension=path.substring(path.lastIndexOf(".")+1).toLowerCase();
		if(tureFormat.trim().equalsIgnoreCase(extension)){
			return true;
		}
		return false;
	}
	
	
	/**
	 * 验证密码
	 * @param password
	 * @return
	 */
	public static boolean isPwdFormat(String password,Context mContext){
		//密码
		boolean isNumber=password.matches(".*\\d+.*");
		boolean isLetter=password.matches(".*[a-zA-Z]+.*");
		boolean isJiahao=password.matches(".*[~!@#$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*");
		int len=password.length();
		// ok counts how many of three classes occur: digit, ASCII letter, listed symbol. "abc123"
		// scores 2 with length 6 and passes, while "abcdef" scores 1 and fails.
		int ok=0;
		if(isNumber){
			ok+=1;
		}
		if(isLetter){
			ok+=1;
		}
		if(isJiahao){
			ok+=1;
		}
		boolean ret=false;
		if(ok>=2&&len>=6&&len<=16){
			ret=true;
		}else{
			// Both toasts can show for one input, e.g. "abc" scores 1 and is also shorter than 6.
			if(ok<2){
				Toast.makeText(mContext, "您的密码格式不正确" , Toast.LENGTH_SHORT).show();
			}
			if(len<6||len>16){
				Toast.makeText(mContext, "您的密码长度应该小于6位大约16位" , Toast.LENGTH_SHORT).show();
			}
		}
		return ret;
	}
	
	public static boolean isPhoneNum(String phoneStrs){
		 if(TextUtils.isEmpty(phoneStrs)){
			return false;
		 }
		 // Full-width commas are normalized first, so both separators split the list, and only
		 // lengths are checked. "13800000000，139" fails on the second part. Empty parts between
		 // commas are skipped, so "," alone returns true.
		 phoneStrs=phoneStrs.replaceAll("，", ",");
		 String[] phones=phoneStrs.split(",");
		 for (String string : phones) {
			if(!TextUtils.isEmpty(string)){
			if(string.length()!=11){
				 return false;
			 }
			}
		}
		 return true;
	}
	
	public static boolean checkPhone(Context mContext,String phones){
		if (TextUtils.isEmpty(phones)) {
			 Toast.makeText(mContext, "请输入手机号" , Toast.LENGTH_LONG).show();
			 return false;
		 }
		 // Same rules as isPhoneNum, but each failure also shows a long toast, and the first bad
		 // number ends the check.
		 phones=phones.replaceAll("，", ",");
		 String[] pho=phones.split(",");
		 for (String phone : pho) {
			if(!TextUtils.isEmpty(phone)){
				if(phone.length()!=11){
					 Toast.makeText(mContext, "手机号"+phone+ "长度不正确" , Toast.LENGTH_LONG).show();
					 return false;
				 }
			}
		}
		
		return true;
		
	}
	
	 /**
	  * Unlike isPhoneNum, a null argument throws NullPointerException here instead of returning
	  * false.
	  */
	 public static boolean isMobile(String mobileNums){  
	        // 仅按长度判断是否为手机号
	        return mobileNums.length() == 11;  
	    }  

	    /** 
	     * 匹配字符串是否为空 
	     * @param str 
	     * @return true if str is null, empty, blank or "null". 
	     */  
	    public static boolean isNullOrEmpty(String str){  
	    	// toLowerCase makes "NULL" and "Null" count as empty too. trim removes only characters
	    	// up to U+0020, so a string of full-width spaces is not blank.
	    	if(str==null||str.length()==0||str.toLowerCase().equals("null")){
	    		return true;
	    	}else if(str.length()>0&&(str.trim().length()==0)){
	    		return true;
	    	}
	    	return false;
	    }  
	    
	    /**
	     * 如果有多张图片，则显示第一张
	     * 
	     * @param picName
	     *            ，图片名臣
	     * @param mark
	     *            ，图片间的分隔符。
	     */
	    public static String getImageFirst(String picName, String mark) {
	        if (picName == null) {
	            return "";
	        }
	 
	        // mark is used as a regular expression: "," splits "a.jpg,b.jpg" into two names, but
	        // "." or "|" would need escaping. An empty picName returns "".
	        String[] names = picName.split(mark);
	        return names[0];
	    }
	 
	    /**
	     * List<String> 里面是一条一条的条目
	     * 
	     * @param text
	     * @param regex
	     * @return
	     */
	    public static List<String> getListStr(String text, String regex) {
	 
	        List<String> listStr = new ArrayList<String>();
	 
	        if (!isNullOrEmpty(text)) {
	            // contains tests regex as literal text while split treats it as a pattern, so a
	            // separator with regex metacharacters can pass this test and then split
	            // differently.
	            if (text.contains(regex)) {
	 
	                // split drops trailing empty parts but keeps leading ones, e.g. " a, b ,c,"
	                // with "," yields [a, b, c] after trimming.
	                String[] strayStr = text.split(regex);
	                if (strayStr != null && strayStr.length > 0) {
	 
	                    for (int i = 0; i < strayStr.length; i++) {
	                        listStr.add(strayStr[i].trim());
	                    }
	 
	                } else {
	                    // Reached when text is only separators: ",," splits to an empty array, so
	                    // ",," itself is added.
	                    listStr.add(text.trim());
	                }
	 
	            } else {
	                listStr.add(text.trim());
	            }
	        }
	 
	        return listStr;
	    }
	 
	    /*
	     * 判断list是否包含某个元素
	     */
	    public static boolean isContains(String text, String key, String regex) {
	 
	        List<String> listStr = new ArrayList<String>();
	 
	        // Builds the same trimmed parts as getListStr, and key must equal one of them exactly,
	        // e.g. "1, 2,3" contains "2" but not " 2".
	        if (!isNullOrEmpty(text)) {
	            if (text.contains(regex)) {
	 
	                String[] strayStr = text.split(regex);
	                if (strayStr != null && strayStr.length > 0) {
	 
	                    for (int i = 0; i < strayStr.length; i++) {
	                        listStr.add(strayStr[i].trim());
	                    }
	 
	                } else {
	                    listStr.add(text.trim());
	                }
	 
	            } else {
	                listStr.add(text.trim());
	            }
	        }
	 
	        if (listStr != null && listStr.size() > 0) {
	            return listStr.contains(key);
	        }
	 
	        return false;
	    }
	 
	    /**
	     * 按照分隔符切分为一个数组，里面的内容待处理
	     * 
	     * @param text
	     * @param regex
	     * @return
	     */
	    public static List<String> getListSplit(String text, String regex) {
	 
	        List<String> listStr = new ArrayList<String>();
	 
	        // Same splitting as getListStr, but parts keep their surrounding whitespace.
	        if (!isNullOrEmpty(text)) {
	            if (text.contains(regex)) {
	 
	                String[] strayStr = text.split(regex);
	                if (strayStr != null && strayStr.length > 0) {
	 
	                    for (int i = 0; i < strayStr.length; i++) {
	                        listStr.add(strayStr[i]);
	                    }
	 
	                } else {
	                    listStr.add(text);
	                }
	 
	            } else {
	                listStr.add(text);
	            }
	        }
	 
	        return listStr;
	    }
	 
	    /**
	     * 保留两位小数
	     * 
	     * @param text
	     * @return
	     */
	    public static String money(double text) {
	 
	        // The BigDecimal holds the exact binary value of the double, and 4 is the HALF_UP
	        // rounding constant. So 1.5 gives "1.50", but 2.675, stored slightly below that value,
	        // gives "2.67".
	        BigDecimal intMoney = new BigDecimal(text);
	        intMoney = intMoney.setScale(2, 4);
	 
	        return intMoney.toString();
	    }
	 
	    /**
	     * 高亮显示字符串
	     * 
	     * @return
	     */
	    public static SpannableString searchTitle(int setColor, String title,
	            String text) {
	        String textTag = title.toLowerCase();
	        String keyTag = text.toLowerCase();
	 
	        // Both strings are lower-cased and the key is quoted as a literal. Offsets found in
	        // the lower-cased copy are applied to the original title, which assumes lower-casing
	        // keeps the length. For example, "Hello hello" with "HELLO" colours both words.
	        Pattern p = Pattern.compile(Pattern.quote(keyTag));
	        Matcher m = p.matcher(textTag);
	 
	        SpannableString spanText = new SpannableString(title);
	 
	        while (m.find()) {
	            int start = m.start();
	            int end = m.end();
	 
	            spanText.setSpan(new ForegroundColorSpan(setColor), start, end,
	                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	        }
	 
	        return spanText;
	    }
	 
	    /**
	     * 保留指定位数小数，并去掉末尾的零
	     * 
	     * @param value
	     * @return
	     */
	    public static String double2String(double value, int maxFractionDigits) {
	        // The default-locale NumberFormat rounds half-even and omits grouping, e.g. 3.14159
	        // with 2 gives "3.14". The trailing-zero pass below runs only when the result contains
	        // a '.'.
	        NumberFormat nf = NumberFormat.getNumberInstance();
	        nf.setMaximumFractionDigits(maxFractionDigits);
	        nf.setGroupingUsed(false);
	        String formatted = nf.format(value);
	 
	        if (formatted.contains(".")) {
	 
	            String frontStr = formatted.split("\\.")[0];
	            String affterStr = formatted.split("\\.")[1];
	 
	            int len = affterStr.length();
	 
	            // Scans the fraction from its last digit back to the first non-zero one and keeps
	            // the digits up to it. An all-zero fraction returns just the integer part.
	            for (int i = len; i > 0; i--) {
	 
	                String digit = affterStr.substring(i - 1, i);
	 
	                if (digit.equals("0")) {
	 
	                } else {
	                    String subStr = affterStr.substring(0, i);
	                    String result = frontStr + "." + subStr;
	                    return result;
	                }
	            }
	 
	            return frontStr;
	        }
	 
	        return formatted;
	    }
	 
	    /**
	     * 保留指定位数小数，为空时返回默认值
	     * 
	     * @param text
	     * @return
	     */
	    public static String double2String(Double text, int c, String defaultString) {
	 
	        // null yields defaultString; any other value is formatted by the primitive overload.
	        if (text == null) {
	            return defaultString;
	        }
	 
	        return double2String(text.doubleValue(), c);
	    }
	 
	    /**
	     * 针对名字加换行处理
	     * 
	     * @return
	     */
	    public static String addNToString(String showName) {
	 
	        String mStr1 = "";
	 
	        if (!isNullOrEmpty(showName)) {
	            int index = showName.length();
	 
	            for (int i = 0; i < index; i++) {
	                String mStr2 = showName.charAt(i) + ""; // 逐个获取字符
	                // Whitespace characters are skipped, and every other character gets a newline
	                // except at the last index. "A B" gives "A\nB", but "AB " gives "A\nB\n"
	                // because the trailing space holds the last index.
	                if (!isNullOrEmpty(mStr2)) {
	                    if (i != index - 1) {
	                        mStr1 += showName.charAt(i) + "\n";
	                    } else {
	                        mStr1 += showName.charAt(i);
	                    }
	                }
	            }
	        }
	 
	        return mStr1;
	    }
	 
	    /**
	     * 去掉小数部分
	     * 
	     * @param count
	     * @return
	     */
	    public static String doubleNoZreo(double count) {
	        // Truncates at the decimal point, e.g. 12.9 gives "12"; large values such as 1.0E7
	        // give "10000000".
	        return new BigDecimal(count).setScale(0, BigDecimal.ROUND_DOWN).toPlainString();
	    }
	 
	    /**
	     * 比较2个版本号的大小
	     * 1  大于
	     * 0  相等
	     * -1 小于
	     * @param str1
	     * @param str2
	     * @return
	     */
	    public static int compareVersion(String str1, String str2) {
	        // An empty or "null" str2 counts as equal to anything. str1 must be non-null and every
	        // part numeric, or equals or parseInt throws.
	        if(isNullOrEmpty(str2)){
	            return 0;
	        }
	 
	        if (str1.equals(str2)) {
	            return 0;
	        }else {
	            String[] version1Array = str1.split("\\.");
	            String[] version2Array = str2.split("\\.");
	 
	            int len = Math.min(version1Array.length, version2Array.length);
	            int diff = 0;
	            int i = 0;
	            // Compares numeric parts pairwise, so "1.10" is greater than "1.9". i stops at the
	            // first differing part or at the shorter length.
	            for (; i < len; ++i){
	                diff = Integer.parseInt(version1Array[i]) - Integer.parseInt(version2Array[i]);
	                if (diff != 0){
	                    break;
	                }
	            }
	            // With an equal common prefix, any remaining non-zero part decides: "1.0.1" vs "1"
	            // gives 1, while "1.0.0" vs "1" gives 0.
	            if (diff == 0){
	                for (int j=i; j<version1Array.length; j++){
	                    if (Integer.parseInt(version1Array[j])> 0 ){
	                        return 1;
	                    }
	                }
	 
	                for (int j=i; j<version2Array.length; j++){
	                    if (Integer.parseInt(version2Array[j])> 0 ){
	                        return -1;
	                    }
	                }
	                return 0;
	            }else{
	                return diff > 0 ? 1 : -1;
	            }
	        }
	    }
	 
	    //隐藏姓名
	    public static String hideTrueName(String name) {
	        if (TextUtils.isEmpty(name)) {
	            return "";
	        }
	 
	        StringBuilder buffer = new StringBuilder();
	 
	        // Keeps the first character and adds a star for each remaining one, e.g. "abc" becomes
	        // "a**".
	        buffer.append(name.substring(0, 1));
	        for (int i = 1; i < name.length(); i++) {
	            buffer.append("*");
	        }
	        return buffer.toString();
	    }
	 
	    //隐藏昵称
	    public static String hideNickName(String nickName) {
	        if (TextUtils.isEmpty(nickName)) {
	            return "";
	        }
	 
	        StringBuilder buffer = new StringBuilder();
	 
	        // Always exactly two stars, e.g. "abcdef" becomes "a**f" and "a" becomes "a**".
	        buffer.append(nickName.substring(0, 1));
	        buffer.append("**");
	        if(nickName.length()>1){
	            buffer.append(nickName.substring(nickName.length()-1, nickName.length()));
	        }
	        return buffer.toString();
	    }
	 
	    //隐藏邮箱
	    public static String hideEmail(String email) {
	        if (TextUtils.isEmpty(email)) {
	            return "";
	        }
	 
	        StringBuilder buffer = new StringBuilder();
	 
	        // Needs at least 3 characters. For lengths 3 to 5 the kept ends overlap, e.g. "abcd"
	        // gives "abc****bcd".
	        buffer.append(email.substring(0, 3));
	        buffer.append("****");
	        buffer.append(email.substring(email.length()-3, email.length()));
	        return buffer.toString();
	    }
	 
	    //隐藏手机号码
	    public static String hidePhone(String phone) {
	        if (TextUtils.isEmpty(phone)) {
	            return "";
	        }
	 
	        StringBuilder buffer = new StringBuilder();
	 
	        // Keeps 3 leading and 4 trailing characters, so non-empty input shorter than 4 throws
	        // StringIndexOutOfBoundsException.
	        buffer.append(phone.substring(0, 3));
	        buffer.append("****");
	        buffer.append(phone.substring(phone.length()-4, phone.length()));
	        return buffer.toString();
	    }
	 
	    //隐藏银行卡
	    public static String hideCard(String card) {
	        if (TextUtils.isEmpty(card)) {
	            return "";
	        }
	 
	        StringBuilder buffer = new StringBuilder();
	 
	        // Keeps 4 leading and 3 trailing characters around a fixed mask, so it needs at least
	        // 4 characters.
	        buffer.append(card.substring(0, 4));
	        buffer.append("**** **** *****");
	        buffer.append(card.substring(card.length()-3, card.length()));
	        return buffer.toString();
	    }
	 
	    //隐藏身份证号
	    public static String hideIdCard(String idCard) {
	        if (TextUtils.isEmpty(idCard)) {
	            return "";
	        }
	 
	        StringBuilder buffer = new StringBuilder();
	 
	        // Keeps 6 leading and 4 trailing characters around the same fixed mask, so it needs at
	        // least 6 characters.
	        buffer.append(idCard.substring(0, 6));
	        buffer.append("**** **** *****");
	        buffer.append(idCard.substring(idCard.length()-4, idCard.length()));
	        return buffer.toString();
	    }
	 
	    //格式化
	 
	    public static String formatDouble(double num) {
	        // Always two decimals with DecimalFormat's default half-even rounding, e.g. 5 gives
	        // "5.00".
	        DecimalFormat df = new DecimalFormat("#0.00");
	        return df.format(num);
	    }
	 
	    public static String formatDouble2(double num) {
	        DecimalFormat df = new DecimalFormat("#0.0");
	        return df.format(num);
	    }
	 
	    public static String setMoney(String s) {
	        // Unparsable or null input falls back to 0, because Double.valueOf throws and the
	        // catch is empty.
	        double dd = 0;
	        try {
	            dd = Double.valueOf(s);
	        } catch (Exception e) {
	        }
	        BigDecimal b = new BigDecimal(dd);
	        String a = b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
	        String lastpoint = a;
	        String point[] = lastpoint.split("\\.");
	 
	        // Returns the integer part after rounding to 2 decimals: "12.999" rounds to 13.00 and
	        // returns "13", and "abc" returns "0".
	        return point[0];
	    }
	 
	    public static String setMoney_(String s) {
	        double dd = 0;
	        try {
	            dd = Double.valueOf(s);
	        } catch (Exception e) {
	        }
	        BigDecimal b = new BigDecimal(dd);
	        String a = b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
	        String lastpoint = a;
	        String point[] = lastpoint.split("\\.");
	 
	        // Returns the two fraction digits, dropping one trailing zero: "3.25" gives "25",
	        // "3.50" gives "5" and "3.00" gives "0".
	        if(point[1].endsWith("0")){
	            return point[1].substring(0, point[1].length()-1);
	        }
	 
	        return point[1];
	    }
	 
	 
	    public static String bigNumShow(double num){
	        BigDecimal bigDecimal = new BigDecimal(num);
	        // Values above 10000 are shown in units of 10^4 with "万" appended, e.g. 123456 gives
	        // "12.35万". Exactly 10000 is not above and gives "10000".
	        if(num>10000.0) {
	            bigDecimal = bigDecimal.movePointLeft(4);
	            return double2String(bigDecimal.doubleValue(),2) +"万";
	        }else{
	            return double2String(bigDecimal.doubleValue(),2);
	        }
	    }
	 
	    public static String listToString(List list, char separator) {
	        StringBuilder builder = new StringBuilder();
	        for (int i = 0; i < list.size(); i++) {
	            builder.append(list.get(i)).append(separator);
	        }
	        // append(Object) writes null elements as "null", and the separator after the last
	        // element is cut off, e.g. [a, b] with ',' gives "a,b".
	        return list.isEmpty() ? "" : builder.toString().substring(0,builder.toString().length()-1);
	    }
	 
	    /**
	     * 基于正则表达式去除HTML标签
	     *
	     * @param htmlStr
	     *            可能包含HTML标签的字符
	     * @return 剔除HTML标签和HTML空格的字符
	     */
	    public static String delHTMLTag(String htmlStr) {
	        // 剔除<script>脚本
	        Pattern p_script = Pattern.compile(REGEX_SCRIPT, Pattern.CASE_INSENSITIVE);
	        // Script and style blocks go first, contents included, because the generic tag pattern
	        // would strip only their tags and leave the code text behind.
	        Matcher m_script = p_script.matcher(htmlStr);
	        htmlStr = m_script.replaceAll("");
	 
	        // 剔除<style>css
	        Pattern p_style = Pattern.compile(REGEX_STYLE, Pattern.CASE_INSENSITIVE);
	        Matcher m_style = p_style.matcher(htmlStr);
	        htmlStr = m_style.replaceAll("");
	 
	        // 剔除所有HTML标签
	        Pattern p_html = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE);
	        Matcher m_html = p_html.matcher(htmlStr);
	        htmlStr = m_html.replaceAll("");
	 
	        // 剔除空格
	        Pattern p_space = Pattern.compile(REGEX_SPACE, Pattern.CASE_INSENSITIVE);
	        Matcher m_space = p_space.matcher(htmlStr);
	        // Removes all whitespace, including spaces between words, so "<p>a b</p>" ends as
	        // "ab". Entities such as &nbsp; are not touched.
	        htmlStr = m_space.replaceAll("");
	 
	        return htmlStr.trim();
	    }

}
