/*
 * Static helpers for null-tolerant checks, case changes, URL encoding, anchor and entity handling,
 * full/half-width conversion, and formatting of prices, lists and durations. Most methods hand
 * back their input or an empty value for null or empty input instead of throwing.
 */
package com.dorvedex.android.utils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串处理辅助类
 *
 *
 */
public class StringUtils {

    private StringUtils() {
        // Throwing blocks creating an instance, even through reflection.
        throw new AssertionError();
    }

    /**
     * 判断给定字符串是否空白串。 空白串是指由空格、制表符、回车符、换行符组成的字符串 若输入字符串为null或空字符串，返回true
     * @param str
     * @return boolean
     */
    public static boolean isBlank(String str) {
        // trim() strips only chars up to U+0020, so a string of full-width spaces (U+3000) is not
        // blank.
        return (str == null || str.trim().length() == 0);
    }

    /**
     * null -> 0
     *
     * @param cs
     * @return
     */
    public static int length(CharSequence cs) {
        return cs == null ? 0 : cs.length();
    }

    /**
     * null -> "".
     *
     * @param obj
     * @return
     */
    public static String nullStrToEmpty(Object obj) {
        if (obj == null) {
            return "";
        }
        return obj instanceof String ? (String) obj : obj.toString();
    }

    /**
     * 首字母变大写
     *
     * @param str
     * @return
     */
    public static String capitalizeFirstLetter(String str) {
        if (isEmpty(str)) {
            return str;
        }
        char c = str.charAt(0);
        // Only a lowercase leading letter changes: "name" becomes "Name", while "1abc" and "Name"
        // come back unchanged.
        return (!Character.isLetter(c) || Character.isUpperCase(c)) ? str
                : new StringBuilder(str.length()).append(Character.toUpperCase(c)).append(str.substring(1))
                .toString();
    }

    /**
     *
     * 判断str包含sub的个数
     * @param str
     * @param sub
     * @return
     */
    public static int countMatches(CharSequence str, CharSequence sub) {
        if (isEmpty(str) || isEmpty(sub)) {
            return 0;
        }
        int count = 0;
        int idx = 0;
        while ((idx = CharSequenceUtils.indexOf(str, sub, idx)) != -1) {
            count++;
            // Each hit moves the search past the whole match, so matches never overlap: "aaaa"
            // with "aa" counts 2, not 3.
            idx += sub.length();
        }
        return count;
    }

    public static boolean isEmpty(CharSequence str) {
        return (str == null || str.length() == 0);
    }

    /**
     * 大写全部字母 如 name -> NAME
     *
     * @param str
     * @return
     */
    public static String capitalizeAllLetter(String str) {
        if (isEmpty(str)) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isLetter(c)) {
                if (Character.isUpperCase(c)) {
                    sb.append(c);
                } else {
                    sb.append(Character.toUpperCase(c));
                }
            } else {
                // Non-letters also go through toUpperCase, which leaves digits and punctuation as
                // they are, so "a1b" becomes "A1B".
                sb.append(Character.toUpperCase(c));
            }
        }
        return sb.toString();
    }

    /**
     * 编码
     *
     * @param str
     * @return
     */
    public static String utf8Encode(String str) {
        // Encodes only when the default charset needs more bytes than there are chars, so pure
        // ASCII such as "a b&c" comes back unencoded; with a UTF-8 default, "中" is 3 bytes for 1
        // char and becomes "%E4%B8%AD".
        if (!isEmpty(str) && str.getBytes().length != str.length()) {
            try {
                return URLEncoder.encode(str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UnsupportedEncodingException occurred. ", e);
            }
        }
        return str;
    }

    /**
     * 编码
     *
     * @param str
     * @param defultReturn
     * @return
     */
    public static String utf8Encode(String str, String defultReturn) {
        if (!isEmpty(str) && str.getBytes().length != str.length()) {
            try {
                return URLEncoder.encode(str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Unlike the one-argument form, a failure returns the caller's fallback instead of
                // throwing.
                return defultReturn;
            }
        }
        return str;
    }

    /**
     * 获取html中href标签内部的内容。如：<a href='urlxxx'>内容</a> ，返回值为内容。
     *
     * @param html
     * @return
     */
    public static String getHrefInnerHtml(String html) {
        if (isEmpty(html)) {
            return "";
        }

        // The leading greedy .* backtracks to the last anchor that still matches, so with several
        // anchors the last one's text wins; "<a href='u'>hi</a>" yields "hi". Without DOTALL, a
        // line break anywhere makes matches() fail.
        String hrefReg = ".*<[\\s]*a[\\s]*.*>(.+?)<[\\s]*/a[\\s]*>.*";
        Pattern hrefPattern = Pattern.compile(hrefReg, Pattern.CASE_INSENSITIVE);
        Matcher hrefMatcher = hrefPattern.matcher(html);
        if (hrefMatcher.matches()) {
            return hrefMatcher.group(1);
        }
        // When no anchor matches, the input comes back unchanged, not "".
        return html;
    }

    /**
     *
     * Html编码空格不能转化 所以这里将 这些特殊字符转换
     *
     * @param str
     * @return
     */
    public static String htmlEscapeCharsToString(String str) {
        if (!isEmpty(str)) {
            // Decoding &amp; last means one pass removes one level: "&amp;lt;" becomes "&lt;", not
            // "<".
            str = str.replaceAll("&lt;", "<");
            str = str.replaceAll("&gt;", ">");
            str = str.replaceAll("&amp;", "&");
            str = str.replaceAll("&quot;", "\"");
        }
        return str;
    }

    /**
     *
     * 全角字符  （含全角空格）转半角字符
     *
     * @param str
     * @return
     */
    public static String fullWidthToHalfWidth(String str) {
        if (isEmpty(str)) {
            return str;
        }

        char[] cc = str.toCharArray();
        for (int i = 0; i < cc.length; i++) {
            // 12288 is U+3000, the ideographic space, which maps to the ASCII space.
            if (cc[i] == 12288) {
                cc[i] = (char) 32;
            } else if (cc[i] > 65280 && cc[i] < 65375) {
                // Full-width forms 65281..65374 shift down by 65248 to ASCII 33..126, so 'Ａ'
                // (65313) becomes 'A' (65).
                cc[i] = (char) (cc[i] - 65248);
            } else {
                cc[i] = (char) cc[i];
            }
        }
        return new String(cc);
    }

    /**
     *半角字符转全角（含空格）
     *
     * @param str
     * @return
     */
    public static String halfWidthToFullWidth(String str) {
        if (isEmpty(str)) {
            return str;
        }

        char[] cc = str.toCharArray();
        for (int i = 0; i < cc.length; i++) {
            if (cc[i] == 32) {
                cc[i] = (char) 12288;
            } else if (cc[i] > 32 && cc[i] <= 126) {
                // The inverse shift: 'A' (65) becomes 65313; chars outside 32..126 stay as they
                // are.
                cc[i] = (char) (cc[i] + 65248);
            } else {
                cc[i] = (char) cc[i];
            }
        }
        return new String(cc);
    }

    /**
     * 获取年月日例如：2016-11-16
     * @param s
     * @return
     */
    public static String getYMD(String s) {
        if (StringUtils.isEmpty(s))
            return "";
        // Returns the text before the first space, or the whole string when it has none.
        return s.split(" ")[0];
    }


    /**
     * 价格，带1位小数，四舍五入
     * @param total
     * @return
     */
    public static String getWanStr(double total) {
        String v = "";
        if (total <= 0) {
            v = "0";
        } else if (total < 10000) {
            // Below 10000 the value is rounded half-up to a whole number, so 1234.5 gives "1235".
            BigDecimal b = new BigDecimal(total);
            v = String.valueOf(b.setScale(0, BigDecimal.ROUND_HALF_UP)
                    .intValue());
        } else if (total % 10000 == 0) {
            // Exact multiples of 10000 drop the decimal: 30000 gives "3w".
            v = (int) (total / 10000) + "w";
        } else {
            BigDecimal b = new BigDecimal(total / 10000);
            // Otherwise the value is divided by 10000 and rounded half-up to one decimal: 12345
            // gives 1.2345, then "1.2w".
            v = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "w";
        }
        return v;
    }

    /**
     * list 转 字符串
     * @param requestList
     * @return
     */
    public static String getRequestStr(List<String> requestList) {
        String request = "";
        // Joins with commas and no trailing comma: ["a","b","c"] gives "a,b,c", and null or empty
        // gives "".
        if (requestList != null && requestList.size() == 1) {
            request = requestList.get(0);
        } else if (requestList != null && requestList.size() > 1) {
            for (int i = 0; i < requestList.size(); i++) {
                request = i == 0 ? requestList.get(i) : request + "," + requestList.get(i);
            }
        }
        return request;
    }

    /**
     * 时间格式化 返回天，时，分，秒
     * @param ms
     * @return
     */
    public static String[] formatDuring(long ms) {

        long serverTotal = ms;
        // Each unit is the remainder left by the next larger unit, and leftover milliseconds are
        // dropped: 90061000 gives {"1","1","1","1"}.
        long serverDay = serverTotal / (60 * 60 * 24 * 1000);
        long serverHour = (serverTotal % (60 * 60 * 24 * 1000)) / (60 * 60 * 1000);
        long serverMin = (serverTotal % (60 * 60 * 1000)) / (60 * 1000);
        long serverSecond = (serverTotal % (60 * 1000)) / (1000);

        return new String[]{serverDay + "", serverHour + "", serverMin + "", serverSecond + ""};
    }
}
