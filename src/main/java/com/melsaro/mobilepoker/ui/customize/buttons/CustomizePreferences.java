/*
 * Saves and loads the user's chosen bet-button ids in the app's default SharedPreferences. There
 * are three slots each for pre-flop and post-flop play, and each slot has separate limit and
 * no-limit keys, plus one percentage value per button id. Each getter falls back to a default from
 * CustomizedPassiveButton when its key has never been written. A percentage is written as a
 * whole-number int and read back as a fraction, with -1.0 meaning nothing has been saved yet.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * All members are static; the Context argument is used only to reach the default
 * SharedPreferences, so any Context of the app reaches the same store.
 */
class CustomizePreferences {
    /**
     * These key strings are what is written to storage, so renaming one makes earlier saved
     * choices unreachable and the getter returns its default again.
     */
    private static final String PRE_FLOP_BUTTON_1 = "PRE_FLOP_BUTTON_1";
    private static final String PRE_FLOP_BUTTON_2 = "PRE_FLOP_BUTTON_2";
    private static final String PRE_FLOP_BUTTON_3 = "PRE_FLOP_BUTTON_3";

    /**
     * No-limit slots use their own keys, so a choice made for a limit table never overrides the
     * no-limit choice for the same slot, and vice versa.
     */
    private static final String PRE_FLOP_NL_BUTTON_1 = "PRE_FLOP_NL_BUTTON_1";
    private static final String PRE_FLOP_NL_BUTTON_2 = "PRE_FLOP_NL_BUTTON_2";
    private static final String PRE_FLOP_NL_BUTTON_3 = "PRE_FLOP_NL_BUTTON_3";

    private static final String POST_FLOP_BUTTON_1 = "POST_FLOP_BUTTON_1";
    private static final String POST_FLOP_BUTTON_2 = "POST_FLOP_BUTTON_2";
    private static final String POST_FLOP_BUTTON_3 = "POST_FLOP_BUTTON_3";

    private static final String POST_FLOP_NL_BUTTON_1 = "POST_FLOP_NL_BUTTON_1";
    private static final String POST_FLOP_NL_BUTTON_2 = "POST_FLOP_NL_BUTTON_2";
    private static final String POST_FLOP_NL_BUTTON_3 = "POST_FLOP_NL_BUTTON_3";

    /**
     * This is a prefix only; the button argument is appended, so button 5 is stored under
     * "POST_FLOP_BUTTON_PERCENT_5".
     */
    private static final String POST_FLOP_BUTTON_PERCENT = "POST_FLOP_BUTTON_PERCENT_";

    /**
     * Every setter uses apply(), which updates the in-memory map at once and writes to disk
     * asynchronously, so a getter called right after already sees the new value.
     */
    public static void putPreFlopButton1(Context context, int val) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PRE_FLOP_BUTTON_1, val).apply();
    }

    public static void putPreFlopButton2(Context context, int val) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PRE_FLOP_BUTTON_2, val).apply();
    }

    public static void putPreFlopButton3(Context context, int val) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PRE_FLOP_BUTTON_3, val).apply();
    }

    public static void putPreFlopNlButton1(Context context, int val) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PRE_FLOP_NL_BUTTON_1, val).apply();
    }

    public static void putPreFlopNlButton2(Context context, int val) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PRE_FLOP_NL_BUTTON_2, val).apply();
    }

    public static void putPreFlopNlButton3(Context context, int val) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PRE_FLOP_NL_BUTTON_3, val).apply();
    }

    /**
     * The stored int is returned without range checks;
     * CustomizedPassiveButton.getPreFlopButtonById replaces an unknown id with a default.
     */
    public static int getPreFlopButton1(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PRE_FLOP_BUTTON_1, CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_1);
    }

    public static int getPreFlopButton2(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PRE_FLOP_BUTTON_2, CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_2);
    }

    public static int getPreFlopButton3(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PRE_FLOP_BUTTON_3, CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_3);
    }

    /**
     * No-limit slots 1 and 2 share their defaults (big blind and 3BB) with the limit slots; only
     * slot 3 differs.
     */
    public static int getPreFlopNlButton1(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PRE_FLOP_NL_BUTTON_1, CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_1);
    }

    public static int getPreFlopNlButton2(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PRE_FLOP_NL_BUTTON_2, CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_2);
    }

    /**
     * No-limit slot 3 defaults to 4BB rather than pot, because the no-limit pre-flop option list
     * does not contain the pot button.
     */
    public static int getPreFlopNlButton3(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PRE_FLOP_NL_BUTTON_3, CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_3_NL);
    }

    public static void putPostFlopButton1(Context context, int val) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(POST_FLOP_BUTTON_1, val).apply();
    }

    public static void putPostFlopButton2(Context context, int val) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(POST_FLOP_BUTTON_2, val).apply();
    }

    public static void putPostFlopButton3(Context context, int val) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(POST_FLOP_BUTTON_3, val).apply();
    }

    /**
     * Post-flop limit defaults are half pot, two thirds of pot and pot for slots 1 to 3.
     */
    public static int getPostFlopButton1(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(POST_FLOP_BUTTON_1, CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_1);
    }

    public static int getPostFlopButton2(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(POST_FLOP_BUTTON_2, CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_2);
    }

    public static int getPostFlopButton3(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(POST_FLOP_BUTTON_3, CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_3);
    }

    public static void putPostFlopNlButton1(Context context, int val) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(POST_FLOP_NL_BUTTON_1, val).apply();
    }

    public static void putPostFlopNlButton2(Context context, int val) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(POST_FLOP_NL_BUTTON_2, val).apply();
    }

    public static void putPostFlopNlButton3(Context context, int val) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(POST_FLOP_NL_BUTTON_3, val).apply();
    }

    public static int getPostFlopNlButton1(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(POST_FLOP_NL_BUTTON_1, CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_1);
    }

    public static int getPostFlopNlButton2(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(POST_FLOP_NL_BUTTON_2, CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_2);
    }

    /**
     * No-limit slot 3 defaults to all-in instead of pot.
     */
    public static int getPostFlopNlButton3(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(POST_FLOP_NL_BUTTON_3, CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_3_NL);
    }

    /**
     * val is a fraction. Math.round gives a long of hundredths of a percent, and the integer
     * division by 100 then drops the fraction of a percent: 0.3756 becomes 3756, then 37, so 37 is
     * stored.
     */
    public static void putPostFlopButtonPercent(Context context, double val, int button) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(POST_FLOP_BUTTON_PERCENT + button, (int) (Math.round(val * 10000) / 100)).apply();
    }

    public static double getPostFlopButtonPercent(Context context, int button) {
        // If the key is missing, -100 becomes -1.0; getPercentButton treats any negative percent
        // as "not yet entered". A stored 37 comes back as 0.37.
        int val = PreferenceManager.getDefaultSharedPreferences(context).getInt(POST_FLOP_BUTTON_PERCENT + button, -100);
        return val / 100.0;
    }

}
