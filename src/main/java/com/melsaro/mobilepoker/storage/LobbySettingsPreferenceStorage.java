/*
 * Provides typed getters and setters for lobby settings, spread across three preference files:
 * auto-rebuy, run-twice and global lobby. Each setter applies a single key at once, and each
 * getter falls back to a fixed default when the key is absent. Int-coded choices are stored as raw
 * ints and turned back into enums through each enum's getByValue.
 */
package com.melsaro.mobilepoker.storage;

import android.content.Context;

import com.melsaro.mobilepoker.communication.server.messages.data.Run2TimesState;
import com.melsaro.mobilepoker.ui.autoReBuy.AutoRebuyCashGameManager;

public class LobbySettingsPreferenceStorage {
    private final AutoReBuySharedPreferences autoReBuySharedPreferences;
    private final R2tGlobalSharedPreferences r2tGlobalSharedPreferences;
    private final GlobalLobbySharedPreferences globalLobbySharedPreferences;

    /**
     * Each helper opens its own named preferences file, so building this class more than once
     * still shares the same stored values.
     */
    public LobbySettingsPreferenceStorage(final Context context) {
        autoReBuySharedPreferences = new AutoReBuySharedPreferences(context);
        r2tGlobalSharedPreferences = new R2tGlobalSharedPreferences(context);
        globalLobbySharedPreferences = new GlobalLobbySharedPreferences(context);
    }

    /**
     * The three tournament flags are independent booleans that each default to false.
     */
    public void setAutoReBuyTournament(final boolean state) {
        autoReBuySharedPreferences.prefs.edit().putBoolean(AutoReBuySharedPreferences.AUTO_REBUY_TOURNAMENT, state).apply();
    }

    public boolean getAutoReBuyTournament() {
        return autoReBuySharedPreferences.prefs.getBoolean(AutoReBuySharedPreferences.AUTO_REBUY_TOURNAMENT, false);
    }

    public void setAutoDoubleReBuyTournament(final boolean state) {
        autoReBuySharedPreferences.prefs.edit().putBoolean(AutoReBuySharedPreferences.AUTO_DOUBLE_REBUY_TOURNAMENT, state).apply();
    }

    public boolean getAutoDoubleReBuyTournament() {
        return autoReBuySharedPreferences.prefs.getBoolean(AutoReBuySharedPreferences.AUTO_DOUBLE_REBUY_TOURNAMENT, false);
    }

    public void setAutoAddOnTournament(final boolean state) {
        autoReBuySharedPreferences.prefs.edit().putBoolean(AutoReBuySharedPreferences.AUTO_ADDON_TOURNAMENT, state).apply();
    }

    public boolean getAutoAddOnTournament() {
        return autoReBuySharedPreferences.prefs.getBoolean(AutoReBuySharedPreferences.AUTO_ADDON_TOURNAMENT, false);
    }

    public boolean getShowCurrencyBalance() {
        return globalLobbySharedPreferences.prefs.getBoolean(GlobalLobbySharedPreferences.SHOW_HIDE_CURRENCY_BALANCE, false);
    }

    /**
     * The boxed Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
     */
    public void setShowCurrencyBalance(final Boolean state) {
        globalLobbySharedPreferences.prefs.edit().putBoolean(GlobalLobbySharedPreferences.SHOW_HIDE_CURRENCY_BALANCE, state).apply();
    }

    public void setR2tGlobalState(final Run2TimesState state) {
        // Stores the enum's int value under a literal key, which must match the key read in
        // getR2tGlobalState.
        r2tGlobalSharedPreferences.prefs.edit().putInt("r2t_state", state.getValue()).apply();
    }

    public Run2TimesState getR2tGlobalState() {
        // Falls back to the value of NOT_SET when nothing is stored, so a fresh install maps
        // through getByValue using that value.
        return Run2TimesState.getByValue(r2tGlobalSharedPreferences.prefs.getInt("r2t_state", Run2TimesState.NOT_SET.getValue()));
    }

    public void setAutoRebuyOnOffCashGames(final boolean state) {
        autoReBuySharedPreferences.prefs.edit().putBoolean(AutoReBuySharedPreferences.AUTO_REBUY_IS_ON_CASH_GAMES, state).apply();
    }

    public boolean isAutoRebuyOnCashGames() {
        return autoReBuySharedPreferences.prefs.getBoolean(AutoReBuySharedPreferences.AUTO_REBUY_IS_ON_CASH_GAMES, false);
    }

    /**
     * Stores whatever int is passed without checking it; the getter maps it back, so callers
     * should pass a RebuyIfOption value from getValue.
     */
    public void setAutoRebuyIfChoiceCashGame(final int option) {
        autoReBuySharedPreferences.prefs.edit().putInt(AutoReBuySharedPreferences.AUTO_REBUY_IF_CHOICE_CASH_GAMES, option).apply();
    }

    public AutoRebuyCashGameManager.RebuyIfOption getAutoRebuyIfChoice() {
        // When nothing is stored, the default is the value of OUT_OF_CHIPS.
        return AutoRebuyCashGameManager.RebuyIfOption.getByValue(autoReBuySharedPreferences.prefs.getInt(AutoReBuySharedPreferences.AUTO_REBUY_IF_CHOICE_CASH_GAMES, AutoRebuyCashGameManager.RebuyIfOption.OUT_OF_CHIPS.getValue()));
    }

    /**
     * Like the "if" choice, this stores a raw int that is meant to be a RebuyThenOption value.
     */
    public void setAutoRebuyThenChoiceCashGame(final int option) {
        autoReBuySharedPreferences.prefs.edit().putInt(AutoReBuySharedPreferences.AUTO_REBUY_THEN_CHOICE_CASH_GAMES, option).apply();
    }

    public AutoRebuyCashGameManager.RebuyThenOption getAutoRebuyThenChoice() {
        // When nothing is stored, the default is the value of TABLE_MAXIMUM.
        return AutoRebuyCashGameManager.RebuyThenOption.getByValue(autoReBuySharedPreferences.prefs.getInt(AutoReBuySharedPreferences.AUTO_REBUY_THEN_CHOICE_CASH_GAMES, AutoRebuyCashGameManager.RebuyThenOption.TABLE_MAXIMUM.getValue()));
    }
}
