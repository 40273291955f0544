/*
 * Builds display strings for multi-day tournament settings, using DateUtil.parseDate for the next
 * day's start and string resources for the rest. Enum values without a mapping yield an empty
 * string.
 */
package com.melsaro.mobilepoker.util;

import android.content.Context;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.MultiDayTournamentsConfiguration;
import com.melsaro.mobilepoker.communication.server.messages.data.NextDayTournamentConfiguration;

import java.text.DateFormat;
import java.util.Date;

public class MultiDayConfigUtil {

    public static String getNextLevelSchedule(NextDayTournamentConfiguration nextDayTournamentConfiguration) {
        Date date = DateUtil.parseDate(nextDayTournamentConfiguration.getNextDayStarting());
        // getDateTimeInstance uses the default medium style with the device locale and zone.
        return  DateFormat.getDateTimeInstance().format(date);
    }

    public static String getCurrentLevelEndsText(MultiDayTournamentsConfiguration multiDay, Context context) {
        switch (multiDay.getTournamentEndsOn()) {
            case BLIND_LEVEL:
                // The same getter fills both messages: a blind level number in one case, a count
                // of players in the other.
                return context.getString(R.string.after_blind_level, multiDay.getBlindLevelOrPlayersLeft());
            case PLAYERS_LEFT:
                return context.getString(R.string.when_players_are_left, multiDay.getBlindLevelOrPlayersLeft());
            default:
                return "";
        }
    }

    public static String getNextLevelStartingChipsText(NextDayTournamentConfiguration multiDay, Context context) {
        // Both flags give chips_from_prev_levels, exactly one gives carried_chips_from_prev_level,
        // and neither gives fresh_stack.
        if (multiDay.isNextDayCarryChipsToNewLevel() || multiDay.isNextDaySumChips()) {
            if (multiDay.isNextDayCarryChipsToNewLevel() && multiDay.isNextDaySumChips()) {
                return context.getString(R.string.chips_from_prev_levels);
            }
            return context.getString(R.string.carried_chips_from_prev_level);
        }
        return context.getString(R.string.fresh_stack);
    }

    public static String getBountyModeText(MultiDayTournamentsConfiguration multiDay, Context context) {
        // MYSTERY_BOUNTY maps to the classic text and MYSTERY_BOUNTY_BATTLE_SHIPS to its own.
        switch (multiDay.getMysteryBountyType()){
            case MYSTERY_BOUNTY:
            return context.getString(R.string.bounty_mode_classic);

            case MYSTERY_BOUNTY_BATTLE_SHIPS:
                return context.getString(R.string.bounty_mode_battle_ships);

                default:
                    return "";
        }
    }
}
