/*
 * Turns numbers into display text: grouped decimals with US separators, or, when rounding is asked
 * for magnitudes of 1000 and above, a shortened form with one truncated digit and a B, M or K
 * suffix. Also pulls numbers back out of formatted text and builds English ordinal suffixes.
 */
package com.melsaro.mobilepoker.util;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FormattingUtil {
    public static final String DEFAULT_FORMAT = "#.#";

    /**
     * Example with the default pattern and roundTo false: 1234.56 gives "1,234.6".
     */
    public static String getFormattedValue(String format, double value, boolean roundTo) {
        String decimalNumberStr;
        int sign = 1;

        if (Math.abs(value) < 1000 || !roundTo) {
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
            otherSymbols.setGroupingSeparator(',');
            otherSymbols.setDecimalSeparator('.');
            DecimalFormat decimalFormat = new DecimalFormat(format, otherSymbols);
            decimalFormat.setGroupingSize(3);
            decimalFormat.setGroupingUsed(true);
            return decimalFormat.format(value);
        }

        if (value < 0) {
            sign = -1;
            value = -value;
        }

        // Largest boundary first: 1,250,000 yields 1 with remainder 250,000, which has one digit
        // fewer than the boundary, so its lead digit is appended as "1.2M". The digit is
        // truncated, not rounded, and a shorter remainder, as 50,000 for 1,050,000, adds none:
        // "1M".
        long[] boundaries = {1000000000, 1000000, 1000};
        String[] suffixes = {"B", "M", "K"};
        int i, count;
        for (i = 0, count = boundaries.length; i < count; i++) {
            long boundary = boundaries[i];
            if (value / boundary >= 1) {
                long numberForDecimal = (long) value;
                decimalNumberStr = String.valueOf(numberForDecimal / boundary);
                numberForDecimal = numberForDecimal % boundary;
                if (String.valueOf(numberForDecimal).length() == String.valueOf(boundary).length() - 1) {
                    decimalNumberStr = decimalNumberStr + "." + String.valueOf(numberForDecimal).charAt(0);
                    if (decimalNumberStr.endsWith(".0")) {
                        decimalNumberStr = decimalNumberStr.substring(0, decimalNumberStr.length() - 2);
                    }
                }
                return (sign == -1 ? "-" : "") + decimalNumberStr + suffixes[i];
            }
        }

        // Reached only when no boundary test passes, as with NaN.
        return "";

    }

    public static String getFormattedValue(double value) {
        return getFormattedValue(value, false);
    }

    public static String getFormattedValue(double value, boolean roundTo) {
        return getFormattedValue(DEFAULT_FORMAT, value, roundTo);
    }

    public static Double getValueFromString(String string) {
        if (TextUtils.isEmpty(string))
            return 0D;
        // Minus signs are stripped too, so "-1,250.5" yields 1250.5; text left empty makes
        // Double.valueOf throw NumberFormatException.
        String value = string.replaceAll("[^\\d.]", "");
        return Double.valueOf(value);
    }

    public static String formatOrderNumber(int orderNumber) {
        String format = getOrderNumberSuffix(orderNumber);
        return orderNumber + format;
    }

    public static String getOrderNumberSuffix(int orderNumber) {
        int value = orderNumber % 100;
        // 11 to 13 take "th" despite their last digit, as 112 does; negative input falls to the
        // default.
        if (value >= 11 && value <= 13) {
            return "th";
        }

        switch (orderNumber % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }
}
