// Stand-in for the 7moor kefu UI's date helper: formats a time in milliseconds locally.
package com.m7.imkfsdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /** type 0: "yyyy-MM-dd HH:mm"; other types: "HH:mm". */
    public static String getDateString(long millis, int type) {
        String pattern = type == 0 ? "yyyy-MM-dd HH:mm" : "HH:mm";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
