/*
 * Stores the selected currency id as an int in GlobalPokerSharedPreferences. The setter and getter
 * share the CURRENCY_ID key, and the getter returns -1 when no currency has been saved.
 */
package com.melsaro.mobilepoker.storage;

import android.content.Context;

public class GlobalPokerPreferenceStorage {
    private final GlobalPokerSharedPreferences globalPokerSharedPreferences;

    public GlobalPokerPreferenceStorage(final Context context) {
        globalPokerSharedPreferences = new GlobalPokerSharedPreferences(context);
    }

    public void setCurrency(final int currencyId) {
        globalPokerSharedPreferences.prefs.edit().putInt(GlobalPokerSharedPreferences.CURRENCY_ID, currencyId).apply();
    }

    public int getCurrency() {
        // -1 stands for "never set"; a currency id that is itself -1 cannot be told apart from no
        // value.
        return globalPokerSharedPreferences.prefs.getInt(GlobalPokerSharedPreferences.CURRENCY_ID, -1);

    }
}
