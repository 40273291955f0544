/*
 * Persists two values for each feature-banner location in the app's default SharedPreferences: a
 * boolean flag and a banner id string. Each of the four methods switches over
 * FeatureBanner.FeatureBannerLocation and maps the location to its own key, so the setter and
 * getter for one location always touch the same key. Writes go through apply, so the new value is
 * visible in memory at once and reaches disk in the background. A null location throws
 * NullPointerException from the enum switch.
 */
package com.melsaro.mobilepoker.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;

public class FeatureBannerPreferenceStorage {

    /**
     * Each location has a SHOW_BANNER key holding the flag written by putDontShow and read by
     * isDontShow, and an ID key holding the string from putBannerId. Renaming a key leaves any
     * value already saved under the old name unreadable.
     */
    private static final String KEY_RAKEBACK_INFO_SHOW_BANNER = "KEY_RAKEBACK_INFO_SHOW_BANNER";
    private static final String KEY_RAKEBACK_INFO_ID = "KEY_RAKEBACK_INFO_ID";

    private static final String KEY_RAF_BONUS_INFO_SHOW_BANNER = "KEY_RAF_BONUS_INFO_SHOW_BANNER";
    private static final String KEY_RAF_BONUS_INFO_ID = "KEY_RAF_BONUS_INFO_ID";

    private static final String KEY_RING_LOBBY_INFO_SHOW_BANNER = "KEY_RING_LOBBY_INFO_SHOW_BANNER";
    private static final String KEY_RING_LOBBY_INFO_ID = "KEY_RING_LOBBY_INFO_ID";

    private static final String KEY_RING_TABLE_INFO_SHOW_BANNER = "KEY_RING_TABLE_INFO_SHOW_BANNER";
    private static final String KEY_RING_TABLE_INFO_ID = "KEY_RING_TABLE_INFO_ID";

    private static final String KEY_SPECIFIC_SPELL_INFO_SHOW_BANNER = "KEY_SPECIFIC_SPELL_INFO_SHOW_BANNER";
    private static final String KEY_SPECIFIC_SPELL_INFO_ID = "KEY_SPECIFIC_SPELL_INFO_ID";

    private static final String KEY_TOURNAMENT_INFO_SHOW_BANNER = "KEY_TOURNAMENT_INFO_SHOW_BANNER";
    private static final String KEY_TOURNAMENT_INFO_ID = "KEY_TOURNAMENT_INFO_ID";

    private static final String KEY_TOURNAMENT_TABLE_INFO_SHOW_BANNER = "KEY_TOURNAMENT_TABLE_INFO_SHOW_BANNER";
    private static final String KEY_TOURNAMENT_TABLE_INFO_ID = "KEY_TOURNAMENT_TABLE_INFO_ID";

    private static final String KEY_FIRST_DEPOSIT_BONUS_INFO_SHOW_BANNER = "KEY_FIRST_DEPOSIT_BONUS_INFO_SHOW_BANNER";
    private static final String KEY_FIRST_DEPOSIT_BONUS_INFO_ID = "KEY_FIRST_DEPOSIT_BONUS_INFO_ID";

    private static final String KEY_TOURNAMENT_MAIN_LOBBY_INFO_SHOW_BANNER = "KEY_TOURNAMENT_MAIN_LOBBY_INFO_SHOW_BANNER";
    private static final String KEY_TOURNAMENT_MAIN_LOBBY_INFO_ID = "KEY_TOURNAMENT_MAIN_LOBBY_INFO_ID";

    private static final String KEY_NEW_FEATURE_DESCRIPTION_POPUP_SHOW_BANNER = "KEY_NEW_FEATURE_DESCRIPTION_POPUP_SHOW_BANNER";
    private static final String KEY_NEW_FEATURE_DESCRIPTION_POPUP_ID = "KEY_NEW_FEATURE_DESCRIPTION_POPUP_ID";

    /**
     * The error pair is named INFO_ERROR, while the enum constant is ERROR_INFO, so look it up by
     * the constant used in the switch.
     */
    private static final String KEY_INFO_ERROR_SHOW_BANNER = "KEY_INFO_ERROR_SHOW_BANNER";
    private static final String KEY_INFO_ERROR_ID = "KEY_INFO_ERROR_ID";

    /**
     * This is the process-wide default preferences file, so these key names must not clash with
     * keys that other code writes there.
     */
    private final SharedPreferences sharedPreferences;

    public FeatureBannerPreferenceStorage(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Stores dontShow unchanged under the location's SHOW_BANNER key. Each call opens its own
     * editor and applies it, so setting both the flag and the id for one location takes two
     * separate writes.
     */
    public void putDontShow(FeatureBanner.FeatureBannerLocation featureBannerLocation, boolean dontShow) {
        switch (featureBannerLocation) {
            case RAKEBACK_INFO:
                sharedPreferences.edit().putBoolean(KEY_RAKEBACK_INFO_SHOW_BANNER, dontShow).apply();
                break;
            case RAF_BONUS_INFO:
                sharedPreferences.edit().putBoolean(KEY_RAF_BONUS_INFO_SHOW_BANNER, dontShow).apply();
                break;
            case RING_LOBBY_INFO:
                sharedPreferences.edit().putBoolean(KEY_RING_LOBBY_INFO_SHOW_BANNER, dontShow).apply();
                break;
            case RING_TABLE_INFO:
                sharedPreferences.edit().putBoolean(KEY_RING_TABLE_INFO_SHOW_BANNER, dontShow).apply();
                break;
            case TOURNAMENT_INFO:
                sharedPreferences.edit().putBoolean(KEY_TOURNAMENT_INFO_SHOW_BANNER, dontShow).apply();
                break;
            case SPECIFIC_SPELL_INFO:
                sharedPreferences.edit().putBoolean(KEY_SPECIFIC_SPELL_INFO_SHOW_BANNER, dontShow).apply();
                break;
            case TOURNAMENT_TABLE_INFO:
                sharedPreferences.edit().putBoolean(KEY_TOURNAMENT_TABLE_INFO_SHOW_BANNER, dontShow).apply();
                break;
            case FIRST_DEPOSIT_BONUS_INFO:
                sharedPreferences.edit().putBoolean(KEY_FIRST_DEPOSIT_BONUS_INFO_SHOW_BANNER, dontShow).apply();
                break;
            case TOURNAMENT_MAIN_LOBBY_INFO:
                sharedPreferences.edit().putBoolean(KEY_TOURNAMENT_MAIN_LOBBY_INFO_SHOW_BANNER, dontShow).apply();
                break;
            case NEW_FEATURE_DESCRIPTION_POPUP:
                sharedPreferences.edit().putBoolean(KEY_NEW_FEATURE_DESCRIPTION_POPUP_SHOW_BANNER, dontShow).apply();
                break;
            case ERROR_INFO:
                sharedPreferences.edit().putBoolean(KEY_INFO_ERROR_SHOW_BANNER, dontShow).apply();
                break;
            // Reached only when a FeatureBannerLocation constant has no case here, for example a
            // newly added constant that was left out of this switch.
            default:
                throw new IllegalStateException("Unknown FeatureBannerLocation: " + featureBannerLocation);
        }
    }

    /**
     * Stores bannerId under the location's ID key. Passing null to putString removes the key,
     * after which getBannerId returns the empty default.
     */
    public void putBannerId(FeatureBanner.FeatureBannerLocation featureBannerLocation, String bannerId) {
        switch (featureBannerLocation) {
            case RAKEBACK_INFO:
                sharedPreferences.edit().putString(KEY_RAKEBACK_INFO_ID, bannerId).apply();
                break;
            case RAF_BONUS_INFO:
                sharedPreferences.edit().putString(KEY_RAF_BONUS_INFO_ID, bannerId).apply();
                break;
            case RING_LOBBY_INFO:
                sharedPreferences.edit().putString(KEY_RING_LOBBY_INFO_ID, bannerId).apply();
                break;
            case RING_TABLE_INFO:
                sharedPreferences.edit().putString(KEY_RING_TABLE_INFO_ID, bannerId).apply();
                break;
            case TOURNAMENT_INFO:
                sharedPreferences.edit().putString(KEY_TOURNAMENT_INFO_ID, bannerId).apply();
                break;
            case SPECIFIC_SPELL_INFO:
                sharedPreferences.edit().putString(KEY_SPECIFIC_SPELL_INFO_ID, bannerId).apply();
                break;
            case TOURNAMENT_TABLE_INFO:
                sharedPreferences.edit().putString(KEY_TOURNAMENT_TABLE_INFO_ID, bannerId).apply();
                break;
            case FIRST_DEPOSIT_BONUS_INFO:
                sharedPreferences.edit().putString(KEY_FIRST_DEPOSIT_BONUS_INFO_ID, bannerId).apply();
                break;
            case TOURNAMENT_MAIN_LOBBY_INFO:
                sharedPreferences.edit().putString(KEY_TOURNAMENT_MAIN_LOBBY_INFO_ID, bannerId).apply();
                break;
            case NEW_FEATURE_DESCRIPTION_POPUP:
                sharedPreferences.edit().putString(KEY_NEW_FEATURE_DESCRIPTION_POPUP_ID, bannerId).apply();
                break;
            case ERROR_INFO:
                sharedPreferences.edit().putString(KEY_INFO_ERROR_ID, bannerId).apply();
                break;
            default:
                throw new IllegalStateException("Unknown FeatureBannerLocation: " + featureBannerLocation);
        }
    }

    /**
     * Returns the stored flag, or true when nothing has been written for the location. An
     * untouched location therefore reads as "don't show" until putDontShow(location, false) runs;
     * for example, isDontShow(RAKEBACK_INFO) on a fresh install returns true.
     */
    public boolean isDontShow(FeatureBanner.FeatureBannerLocation featureBannerLocation) {
        switch (featureBannerLocation) {
            case RAKEBACK_INFO:
                return sharedPreferences.getBoolean(KEY_RAKEBACK_INFO_SHOW_BANNER, true);
            case RAF_BONUS_INFO:
                return sharedPreferences.getBoolean(KEY_RAF_BONUS_INFO_SHOW_BANNER, true);
            case RING_LOBBY_INFO:
                return sharedPreferences.getBoolean(KEY_RING_LOBBY_INFO_SHOW_BANNER, true);
            case RING_TABLE_INFO:
                return sharedPreferences.getBoolean(KEY_RING_TABLE_INFO_SHOW_BANNER, true);
            case TOURNAMENT_INFO:
                return sharedPreferences.getBoolean(KEY_TOURNAMENT_INFO_SHOW_BANNER, true);
            case SPECIFIC_SPELL_INFO:
                return sharedPreferences.getBoolean(KEY_SPECIFIC_SPELL_INFO_SHOW_BANNER, true);
            case TOURNAMENT_TABLE_INFO:
                return sharedPreferences.getBoolean(KEY_TOURNAMENT_TABLE_INFO_SHOW_BANNER, true);
            case FIRST_DEPOSIT_BONUS_INFO:
                return sharedPreferences.getBoolean(KEY_FIRST_DEPOSIT_BONUS_INFO_SHOW_BANNER, true);
            case TOURNAMENT_MAIN_LOBBY_INFO:
                return sharedPreferences.getBoolean(KEY_TOURNAMENT_MAIN_LOBBY_INFO_SHOW_BANNER, true);
            case NEW_FEATURE_DESCRIPTION_POPUP:
                return sharedPreferences.getBoolean(KEY_NEW_FEATURE_DESCRIPTION_POPUP_SHOW_BANNER, true);
            case ERROR_INFO:
                return sharedPreferences.getBoolean(KEY_INFO_ERROR_SHOW_BANNER, true);
            // Throws for the same unhandled-constant case as the setters, so all four switches
            // must list the same locations.
            default:
                throw new IllegalStateException("Unknown FeatureBannerLocation: " + featureBannerLocation);
        }
    }

    /**
     * Returns the stored id, or an empty string when none has been written, so a known location
     * never yields null here.
     */
    public String getBannerId(FeatureBanner.FeatureBannerLocation featureBannerLocation) {
        switch (featureBannerLocation) {
            case RAKEBACK_INFO:
                return sharedPreferences.getString(KEY_RAKEBACK_INFO_ID, "");
            case RAF_BONUS_INFO:
                return sharedPreferences.getString(KEY_RAF_BONUS_INFO_ID, "");
            case RING_LOBBY_INFO:
                return sharedPreferences.getString(KEY_RING_LOBBY_INFO_ID, "");
            case RING_TABLE_INFO:
                return sharedPreferences.getString(KEY_RING_TABLE_INFO_ID, "");
            case TOURNAMENT_INFO:
                return sharedPreferences.getString(KEY_TOURNAMENT_INFO_ID, "");
            case SPECIFIC_SPELL_INFO:
                return sharedPreferences.getString(KEY_SPECIFIC_SPELL_INFO_ID, "");
            case TOURNAMENT_TABLE_INFO:
                return sharedPreferences.getString(KEY_TOURNAMENT_TABLE_INFO_ID, "");
            case FIRST_DEPOSIT_BONUS_INFO:
                return sharedPreferences.getString(KEY_FIRST_DEPOSIT_BONUS_INFO_ID, "");
            case TOURNAMENT_MAIN_LOBBY_INFO:
                return sharedPreferences.getString(KEY_TOURNAMENT_MAIN_LOBBY_INFO_ID, "");
            case NEW_FEATURE_DESCRIPTION_POPUP:
                return sharedPreferences.getString(KEY_NEW_FEATURE_DESCRIPTION_POPUP_ID, "");
            case ERROR_INFO:
                return sharedPreferences.getString(KEY_INFO_ERROR_ID, "");
            default:
                throw new IllegalStateException("Unknown FeatureBannerLocation: " + featureBannerLocation);
        }
    }
}
