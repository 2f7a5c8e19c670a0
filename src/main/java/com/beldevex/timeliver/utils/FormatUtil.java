/*
 * Formats doubles with DecimalFormat, by default using 0.##, which keeps at most two decimals and
 * drops trailing zeros: 2.0 prints 2 and 1.234 prints 1.23.
 */
package com.beldevex.timeliver.utils;

import java.text.DecimalFormat;

public class FormatUtil {
    private final static String defaultPattern = "0.##";
    public static String formatDefault(Double d){
        DecimalFormat decimalFormat = new DecimalFormat(defaultPattern);
        return decimalFormat.format(d);
    }
    public static String formatWithPattern(Double d, String pattern){
        return (new DecimalFormat(pattern)).format(d);
    }
}
