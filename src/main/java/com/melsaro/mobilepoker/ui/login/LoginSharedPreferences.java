package com.melsaro.mobilepoker.ui.login;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the last user name and, with "remember me", the password, in a private preferences
 * file of its own.
 */
public class LoginSharedPreferences {
    private static final String PREFS_NAME = "login_prefs";
    private static final String USER_NAME = "user_name";
    private static final String PASSWORD = "password";

    public String getUserName(Context context) {
        return getPrefs(context).getString(USER_NAME, "");
    }

    public void setUserName(Context context, String userName) {
        getPrefs(context).edit().putString(USER_NAME, userName).apply();
    }

    /**
     * An empty string means no password is remembered.
     */
    public String getPassword(Context context) {
        return getPrefs(context).getString(PASSWORD, "");
    }

    public void setPassword(Context context, String password) {
        getPrefs(context).edit().putString(PASSWORD, password).apply();
    }

    private SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
