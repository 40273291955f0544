/*
 * Keeps five chat options in default shared preferences and mirrors each into a static field: hide
 * GIFs, hide bubbles, hide classic chat, mute GIF sound and mute bubble sound. initView loads
 * every preference into its field and sets the matching check box. It then wires each box so that
 * a change writes the preference and updates the field. Other code reads the static getters. These
 * return false until initView has run once, and after that they hold the last value set through
 * any instance.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.preference.PreferenceManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.widget.PokerCheckBox;

public class MuteChatController extends StockViewController<Void> {
    /**
     * Keys do not map one to one onto the field names. MUTE_BUBBLE_PREF and MUTE_GIF_PREF back the
     * disable (don't show) flags, while the *_SOUND_PREF keys back the mute flags. Renaming a key
     * makes reads fall back to false and leaves the stored choice unread.
     */
    private static final String MUTE_BUBBLE_PREF = "mute_bubble_pref";
    private static final String MUTE_BUBBLE_SOUND_PREF = "mute_bubble_sound_pref";
    private static final String MUTE_GIF_PREF = "mute_gif_pref";
    private static final String MUTE_GIF_SOUND_PREF = "mute_gif_sound_pref";
    private static final String MUTE_CHAT_PREF = "mute_chat_pref";

    /**
     * These are static, so every instance and every caller of the getters share one cached copy of
     * each preference.
     */
    private static boolean muteGif;
    private static boolean muteBubble;
    private static boolean disableGif;
    private static boolean disableBubble;
    private static boolean disableChat;

    @Override
    protected void initView() {
        PokerCheckBox dontShowGifCheckBox = rootView.findViewById(R.id.dontShowGifCheckBox);
        PokerCheckBox dontShowBubbleCheckBox = rootView.findViewById(R.id.dontShowBubbleCheckBox);
        PokerCheckBox dontShowClassicChatCheckBox = rootView.findViewById(R.id.dontShowClassicChat);
        PokerCheckBox muteGifCheckBox = rootView.findViewById(R.id.muteGifCheckBox);
        PokerCheckBox muteBubbleCheckBox = rootView.findViewById(R.id.muteBubbleCheckBox);

        // The listeners capture this context so they can write preferences later, after initView
        // returns.
        final Context context = dontShowBubbleCheckBox.getContext();
        muteGif = getMuteGifSoundStatus(context);
        muteBubble = getMuteBubbleSoundStatus(context);
        disableGif = getDisableGifStatus(context);
        disableBubble = getDisableBubbleStatus(context);
        disableChat = getDisableChatStatus(context);

        // Listeners are attached only after these initial setChecked calls, so loading the stored
        // state does not write it back through a listener.
        dontShowGifCheckBox.setChecked(disableGif);
        dontShowBubbleCheckBox.setChecked(disableBubble);
        dontShowClassicChatCheckBox.setChecked(disableChat);
        muteGifCheckBox.setChecked(muteGif);
        muteBubbleCheckBox.setChecked(muteBubble);

        dontShowGifCheckBox.setOnCheckedChangeListener(isChecked -> putDisableGifStatus(context, isChecked));
        dontShowBubbleCheckBox.setOnCheckedChangeListener(isChecked -> putDisableBubbleStatus(context, isChecked));
        dontShowClassicChatCheckBox.setOnCheckedChangeListener(isChecked -> putDisableChatStatus(context, isChecked));
        muteGifCheckBox.setOnCheckedChangeListener(isChecked -> putMuteGifSoundStatus(context, isChecked));
        muteBubbleCheckBox.setOnCheckedChangeListener(isChecked -> putMuteBubbleSoundStatus(context, isChecked));
    }

    private static boolean getDisableGifStatus(final Context context) {
        // A missing key reads as false, so every option starts switched off.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(MUTE_GIF_PREF, false);
    }

    private static void putDisableGifStatus(Context context, boolean status) {
        // apply() persists in the background, but the static field is set immediately, so the
        // getters see the new value at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(MUTE_GIF_PREF, status).apply();
        disableGif = status;
    }

    private static boolean getMuteGifSoundStatus(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(MUTE_GIF_SOUND_PREF, false);
    }

    private static void putMuteGifSoundStatus(Context context, boolean status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(MUTE_GIF_SOUND_PREF, status).apply();
        muteGif = status;
    }

    private static boolean getDisableBubbleStatus(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(MUTE_BUBBLE_PREF, false);
    }

    private static void putDisableBubbleStatus(Context context, boolean status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(MUTE_BUBBLE_PREF, status).apply();
        disableBubble = status;
    }

    private static boolean getMuteBubbleSoundStatus(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(MUTE_BUBBLE_SOUND_PREF, false);
    }

    private static void putMuteBubbleSoundStatus(Context context, boolean status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(MUTE_BUBBLE_SOUND_PREF, status).apply();
        muteBubble = status;
    }

    private static boolean getDisableChatStatus(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(MUTE_CHAT_PREF, false);
    }

    private static void putDisableChatStatus(Context context, boolean status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(MUTE_CHAT_PREF, status).apply();
        disableChat = status;
    }

    /**
     * Getters return only the cached fields and never read preferences, so a value changed
     * directly in preferences is not seen until the next initView.
     */
    public static boolean isMuteGif() {
        return muteGif;
    }

    public static boolean isMuteBubble() {
        return muteBubble;
    }

    public static boolean isDisableGif() {
        return disableGif;
    }

    public static boolean isDisableBubble() {
        return disableBubble;
    }

    public static boolean isDisableChat() {
        return disableChat;
    }
}
