/*
 * Supplies the id, display name and description of the three notification channels the app uses:
 * player turn change, tournament starting and foreground. Ids are fixed strings, while names and
 * descriptions are read from string resources on each call. ChannelManager therefore gets text in
 * the Context's current language both at start and after a language change.
 */
package com.melsaro.mobilepoker.notification;

import android.content.Context;

import com.melsaro.mobilepoker.R;

class ChannelUtils {

    /**
     * The system stores channels by these ids, so changing a value would register a new channel
     * rather than update the existing one.
     */
    private static final String PLAYER_TURN_CHANGE_CHANNEL_ID = "PLAYER_TURN_CHANGE";
    private static final String FOREGROUND_CHANNEL_ID = "FOREGROUND";
    private static final String TOURNAMENT_STARTING_CHANNEL_ID = "TOURNAMENT_STARTING_CHANNEL_ID";

    static String getChannelIdForPlayerTurnChange() {
        return PLAYER_TURN_CHANGE_CHANNEL_ID;
    }

    static String getChannelIdForTournamentStarting() {
        return TOURNAMENT_STARTING_CHANNEL_ID;
    }

    static String getChannelIdForForeground() {
        return FOREGROUND_CHANNEL_ID;
    }

    /**
     * The passed Context supplies the resources, so the returned text follows that Context's
     * locale.
     */
    static String getChannelNameForForeground(Context context) {
        return context.getResources().getString(R.string.channel_foreground_name);
    }

    static String getChannelNameForPlayerTurnChange(Context context) {
        return context.getResources().getString(R.string.channel_player_turn_name);
    }

    static String getChannelNameForTournamentStarting(Context context) {
        return context.getResources().getString(R.string.channel_tournament_starting_name);
    }

    static String getChannelDescriptionForForeground(Context context) {
        return context.getResources().getString(R.string.channel_foreground_description);
    }

    static String getChannelDescriptionForPlayerTurnChange(Context context) {
        return context.getResources().getString(R.string.channel_player_turn_description);
    }

    static String getChannelDescriptionForTournamentStarting(Context context) {
        return context.getResources().getString(R.string.channel_tournament_starting_description);
    }
}
