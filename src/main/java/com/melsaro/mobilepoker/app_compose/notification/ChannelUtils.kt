/*
 * Holds the fixed notification channel ids and loads each channel's localized name and description
 * from string resources.
 */
package com.melsaro.mobilepoker.app_compose.notification

import android.content.Context

import com.melsaro.mobilepoker.R

internal object ChannelUtils {
    /**
     * These ids are the keys the system stores channels under; changing one registers a new
     * channel and leaves the old one in place.
     */
    const val CHANNEL_ID_PLAYER_TURN_CHANGED = "PLAYER_TURN_CHANGE"
    const val CHANNEL_ID_TOURNAMENT_STARTING = "TOURNAMENT_STARTING_CHANNEL_ID"
    const val CHANNEL_ID_FOREGROUND_SERVICE = "FOREGROUND"

    /**
     * Each getter reads through the passed context's resources, so the text follows that context's
     * current locale.
     */
    fun getChannelNameForPlayerTurnChange(context: Context): String = context.resources.getString(R.string.channel_player_turn_name)

    fun getChannelDescriptionForPlayerTurnChange(context: Context): String = context.resources.getString(R.string.channel_player_turn_description)

    fun getChannelNameForForeground(context: Context): String = context.resources.getString(R.string.channel_foreground_name)

    fun getChannelDescriptionForForeground(context: Context): String = context.resources.getString(R.string.channel_foreground_description)

    fun getChannelNameForTournamentStarting(context: Context): String = context.resources.getString(R.string.channel_tournament_starting_name)

    fun getChannelDescriptionForTournamentStarting(context: Context): String = context.resources.getString(R.string.channel_tournament_starting_description)
}
