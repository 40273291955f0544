package com.melsaro.mobilepoker.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the global run-it-twice choice in its own private file.
 */
class R2tGlobalSharedPreferences {
    private static final String PREFS_NAME = "r2t_global_prefs";
    final SharedPreferences prefs;

    R2tGlobalSharedPreferences(final Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
