/*
 * Opens a private SharedPreferences file for lobby-wide settings. Its only key holds the boolean
 * that LobbySettingsPreferenceStorage reads and writes through the package-private prefs field.
 */
package com.melsaro.mobilepoker.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class GlobalLobbySharedPreferences {
    private static final String PREFS_NAME = "lobby_global_prefs";
    final SharedPreferences prefs;
    static final String SHOW_HIDE_CURRENCY_BALANCE = "show_hide_currency_balance";

    public GlobalLobbySharedPreferences(final Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
