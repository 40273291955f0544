/*
 * Opens a private SharedPreferences file for auto-rebuy settings and defines the key names stored
 * in it. LobbySettingsPreferenceStorage, in the same package, reads and writes through the
 * package-private prefs field. The cash-game keys hold one boolean switch and two int choices, and
 * the tournament keys hold booleans.
 */
package com.melsaro.mobilepoker.storage;

import android.content.Context;
import android.content.SharedPreferences;

class AutoReBuySharedPreferences {
    private static final String PREFS_NAME = "auto_re_buy_state";
    final SharedPreferences prefs;
    static final String AUTO_REBUY_THEN_CHOICE_CASH_GAMES = "auto_rebuy_then_choice_cash_games";
    static final String AUTO_REBUY_IF_CHOICE_CASH_GAMES = "auto_rebuy_if_choice_cash_games";
    static final String AUTO_REBUY_IS_ON_CASH_GAMES = "auto_rebuy_is_on_cash_games";

    static final String AUTO_REBUY_TOURNAMENT = "auto_re_buy_tournament";
    static final String AUTO_DOUBLE_REBUY_TOURNAMENT = "auto_double_re_buy_tournament";
    static final String AUTO_ADDON_TOURNAMENT = "auto_add_on_tournament";

    AutoReBuySharedPreferences(final Context context) {
        // MODE_PRIVATE limits the file to this app, and every instance opened with this name
        // shares the same data.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
