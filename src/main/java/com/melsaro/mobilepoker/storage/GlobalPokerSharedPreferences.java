/*
 * Opens a private SharedPreferences file holding a single int under CURRENCY_ID, which
 * GlobalPokerPreferenceStorage reads and writes through the package-private prefs field.
 */
package com.melsaro.mobilepoker.storage;

import android.content.Context;
import android.content.SharedPreferences;

class GlobalPokerSharedPreferences {
    private static final String PREFS_NAME = "global_poker_shared_prefs";
    final SharedPreferences prefs;
    public static final String CURRENCY_ID = "currency_id";

    GlobalPokerSharedPreferences(final Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
