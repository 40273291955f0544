/*
 * Stores per-user table preferences in the app's default SharedPreferences, pairing each getter
 * with a setter over the same key constant. Getters read with a fixed fallback, so an unset key
 * still yields a defined value. Setters write one key per edit with apply(), which updates the
 * in-memory copy at once and writes to disk in the background. Enum settings are stored as their
 * integer value and mapped back on read. The all-in-or-fold and time-bank settings build keys that
 * include a table id and a second number, so each combination is stored on its own.
 */
package com.melsaro.mobilepoker.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.melsaro.mobilepoker.communication.server.messages.data.TimeBankSetting;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;

public class TableSettingsPreferenceStorage {
    /**
     * The key strings are what sit on disk; renaming one makes previously saved values
     * unreachable, and the getter then returns its default.
     */
    private static final String KEEP_SCREEN_ON_PREF = "keep_screen_on_pref";
    private static final String MUTE_PREF = "mute_pref";
    private static final String AOF_PREF = "AOF";
    private static final String UNDERSCORE = "_";
    private static final String MUSIC_BACKGROUND_VOLUME = "music_background_volume";
    private static final String SOUNDS_VOLUME = "music_other_sounds_volume";
    private static final String TIME_BANK_SETTINGS_PREF = "time_bank_settings";
    private static final String WARN_FOLD_PREF = "warn_fold_pref";
    private static final String NEVER_RABBIT_HUNT_PREF = "never_rabbit_hunt_pref";
    private static final String AUTO_POST_BIG_BLIND_PREF = "auto_post_big_blind_pref";
    private static final String ALWAYS_BRING_IN_PREF = "always_bring_in_pref";
    private static final String SHOW_EMPTY_SEAT_PREF = "show_empty_seat_pref";
    private static final String STACKS_BBS_RING = "stacks_bbs_ring";
    private static final String STACKS_BBS_TOURNAMENT = "stacks_bbs_tournament";
    private static final String ALL_IN_CONFIRMATION = "all_in_confirmation";
    private static final String LEAVE_TABLE_CONFIRMATION = "leave_table_confirmation";
    private static final String SWIPE_TO_MOVE_PREF = "swipe_to_move";
    private static final String CHIP_SLIDER_ENABLED = "chip_slider_enabled";
    private static final String CARD_SORT_TYPE = "card_sort_type";

    /**
     * This is the context's default preferences file, so every key here shares a namespace with
     * any other code that writes to the same file.
     */
    private final SharedPreferences sharedPreferences;

    /**
     * The context is used only to find the default preferences file; this class keeps no reference
     * to it.
     */
    public TableSettingsPreferenceStorage(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean getKeepScreenOnStatus() {
        // Defaults to true, so the screen stays on until the user turns this off.
        return sharedPreferences.getBoolean(KEEP_SCREEN_ON_PREF, true);
    }

    public void putKeepScreenOnStatus(boolean status) {
        sharedPreferences.edit()
                .putBoolean(KEEP_SCREEN_ON_PREF, status)
                .apply();
    }

    public boolean getMuteStatus() {
        return sharedPreferences.getBoolean(MUTE_PREF, false);
    }

    public void putMuteStatus(boolean status) {
        sharedPreferences.edit()
                .putBoolean(MUTE_PREF, status)
                .apply();
    }

    /**
     * Auto-posting the big blind stays off until it is explicitly enabled.
     */
    public boolean getAutoPostBigBlind() {
        return sharedPreferences.getBoolean(AUTO_POST_BIG_BLIND_PREF, false);
    }

    public void putAutoPostBigBlind(boolean status) {
        sharedPreferences.edit()
                .putBoolean(AUTO_POST_BIG_BLIND_PREF, status)
                .apply();
    }

    public boolean getAlwaysBringIn() {
        return sharedPreferences.getBoolean(ALWAYS_BRING_IN_PREF, false);
    }

    public void putAlwaysBringIn(boolean status) {
        sharedPreferences.edit()
                .putBoolean(ALWAYS_BRING_IN_PREF, status)
                .apply();
    }

    public void putNeverRabbitHuntStatus(boolean status) {
        sharedPreferences.edit()
                .putBoolean(NEVER_RABBIT_HUNT_PREF, status)
                .apply();
    }

    public boolean getWarnFoldStatus() {
        // Fold warnings are on by default, unlike most other flags here, which fall back to false.
        return sharedPreferences.getBoolean(WARN_FOLD_PREF, true);
    }

    public boolean getNeverRabbitHuntStatus() {
        return sharedPreferences.getBoolean(NEVER_RABBIT_HUNT_PREF, false);
    }

    public void putWarnFoldStatus(boolean status) {
        sharedPreferences.edit()
                .putBoolean(WARN_FOLD_PREF, status)
                .apply();
    }

    public boolean getShowEmptySeatStatus() {
        return sharedPreferences.getBoolean(SHOW_EMPTY_SEAT_PREF, false);
    }

    public void putShowEmptySeatStatus(boolean status) {
        sharedPreferences.edit()
                .putBoolean(SHOW_EMPTY_SEAT_PREF, status)
                .apply();
    }

    /**
     * Ring games and tournaments use separate keys, so stacks shown in big blinds can be set per
     * game kind; both read false when unset.
     */
    public void putBBsRingStatus(boolean status) {
        sharedPreferences.edit()
                .putBoolean(STACKS_BBS_RING, status)
                .apply();
    }

    public boolean getBBsRingStatus() {
        return sharedPreferences.getBoolean(STACKS_BBS_RING, false);
    }

    public void putBBsTournamentStatus(boolean status) {
        sharedPreferences.edit()
                .putBoolean(STACKS_BBS_TOURNAMENT, status)
                .apply();
    }

    public boolean getBBsTournamentStatus() {
        return sharedPreferences.getBoolean(STACKS_BBS_TOURNAMENT, false);
    }

    /**
     * The music and other-sound volumes are plain ints under separate keys; the value is stored as
     * given, with no range applied.
     */
    public void putBackgroundMusicVolume(int volume) {
        sharedPreferences.edit()
                .putInt(MUSIC_BACKGROUND_VOLUME, volume)
                .apply();
    }

    public int getBackgroundMusicVolume() {
        // An unset volume reads as 100, and any other value comes back exactly as it was last put.
        return sharedPreferences.getInt(MUSIC_BACKGROUND_VOLUME, 100);
    }

    public void putSoundsVolume(int volume) {
        sharedPreferences.edit()
                .putInt(SOUNDS_VOLUME, volume)
                .apply();
    }

    public int getSoundsVolume() {
        return sharedPreferences.getInt(SOUNDS_VOLUME, 100);
    }

    public void putAllInConfirmation(boolean enabled) {
        sharedPreferences.edit()
                .putBoolean(ALL_IN_CONFIRMATION, enabled)
                .apply();
    }

    public boolean getAllInConfirmation() {
        return sharedPreferences.getBoolean(ALL_IN_CONFIRMATION, false);
    }

    public void putLeaveTableConfirmation(boolean enabled) {
        sharedPreferences.edit()
                .putBoolean(LEAVE_TABLE_CONFIRMATION, enabled)
                .apply();
    }

    public boolean getLeaveTableConfirmation() {
        // Leave-table confirmation defaults to true, while all-in confirmation above defaults to
        // false.
        return sharedPreferences.getBoolean(LEAVE_TABLE_CONFIRMATION, true);
    }

    public void putChipSliderEnabled(boolean enabled) {
        sharedPreferences.edit()
                .putBoolean(CHIP_SLIDER_ENABLED, enabled)
                .apply();
    }

    public boolean isChipSliderEnabled() {
        // The chip slider counts as enabled until it is turned off.
        return sharedPreferences.getBoolean(CHIP_SLIDER_ENABLED, true);
    }

    /**
     * cardSortType must be non-null, because its integer value is read before anything is written.
     */
    public void putCardSortType(CardSortType cardSortType) {
        sharedPreferences.edit()
                .putInt(CARD_SORT_TYPE, cardSortType.getValue())
                .apply();
    }

    /**
     * An unset key reads as the integer value of NO_USER_PREFERENCE, which is then passed through
     * CardSortType.getByValue like any saved value.
     */
    public CardSortType getCardSortType() {
        return CardSortType.getByValue(sharedPreferences.getInt(CARD_SORT_TYPE,
                CardSortType.NO_USER_PREFERENCE.getValue()));
    }

    /**
     * The flag is stored per table and seat; for example, tableId 12 and seat 3 write the key
     * "AOF_12_3", so the same table at seat 4 keeps a separate flag.
     */
    public void putTableAoFEnabled(int tableId, int seat, boolean aofEnabledStatus) {
        sharedPreferences.edit()
                .putBoolean(geyAOFKey(tableId, seat),
                        aofEnabledStatus)
                .apply();
    }

    /**
     * An unset table-and-seat combination defaults to true, meaning enabled.
     */
    public boolean isTableAoFEnabled(int tableId, int seat) {
        return sharedPreferences.getBoolean(geyAOFKey(tableId, seat), true);
    }

    private String geyAOFKey(int tableId, int seat) {
        return AOF_PREF + UNDERSCORE + tableId + UNDERSCORE + seat;
    }

    /**
     * The setter for this flag is named set rather than put, but it writes in the same way as the
     * others.
     */
    public boolean getSwipeToChangeTable() {
        return sharedPreferences.getBoolean(SWIPE_TO_MOVE_PREF, false);
    }

    public void setSwipeToChangeTable(boolean swipeToChangeTable) {
        sharedPreferences.edit()
                .putBoolean(SWIPE_TO_MOVE_PREF, swipeToChangeTable)
                .apply();
    }

    /**
     * Keyed by table and game id; for example, table 5 and game 9 read "time_bank_settings_5_9",
     * and an unset key falls back to the value of TIME_BANK_ALWAYS.
     */
    public TimeBankSetting getTimeBankSettings(int tableId, int gameId) {
        return TimeBankSetting.getByValue(sharedPreferences.getInt(getTimeBankKey(tableId, gameId),
                TimeBankSetting.TIME_BANK_ALWAYS.getValue()));
    }

    /**
     * The argument order differs from the getter: the setting comes first, then tableId and
     * gameId.
     */
    public void putTimeBank(TimeBankSetting timeBankSetting, int tableId, int gameId) {
        sharedPreferences.edit()
                .putInt(getTimeBankKey(tableId, gameId), timeBankSetting.getValue())
                .apply();
    }

    private String getTimeBankKey(int tableId, int gameId) {
        return TIME_BANK_SETTINGS_PREF + UNDERSCORE + tableId + UNDERSCORE + gameId;
    }
}
