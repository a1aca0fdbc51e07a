/*
 * Adds, multiplies and rounds amounts given as decimal strings, and returns plain strings so
 * results never use exponent notation. Input that is not a decimal number throws
 * NumberFormatException.
 */
package com.dorvedex.android.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic on decimal strings, with BigDecimal.
 */
public final class ArithUtils {

    private ArithUtils() {
    }

    public static String add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).toPlainString();
    }

    public static String mul(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).toPlainString();
    }

    /**
     * Rounded to two decimals.
     */
    public static String saveSecond(String v) {
        // Rounds half-up to scale 2, so "2.345" gives "2.35", "1" gives "1.00" and "-2.345" gives
        // "-2.35".
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
