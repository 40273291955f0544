/*
 * Format checks for usernames and email addresses using regular expressions.
 */
package com.melsaro.mobilepoker.util;

import android.util.Patterns;

import java.util.regex.Pattern;

public class ValidationUtil {
    /**
     * Accepts 3 to 16 ASCII letters or digits only, with no spaces or symbols.
     */
    private static final Pattern USERNAME_PATTERN = Pattern.compile("^[a-zA-Z0-9]{3,16}$");

    public static boolean isValidUsername(String username) {
        if (username == null) {
            return false;
        }

        return USERNAME_PATTERN.matcher(username).matches();
    }

    /**
     * Android's built-in email pattern must match the whole sequence.
     */
    public static boolean isValidEmail(CharSequence target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
