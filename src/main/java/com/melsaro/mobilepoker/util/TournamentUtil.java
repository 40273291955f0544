/*
 * Formats tournament buy-in labels and decides rebuy and double-rebuy eligibility from
 * TournamentSummaries.
 */
package com.melsaro.mobilepoker.util;

import android.content.Context;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

public class TournamentUtil {

    /**
     * A buy-in of 0 or less is always labeled freeroll, whatever the flags. Otherwise
     * freeRollBrought takes precedence over isTicket, and only when both are false is the amount
     * shown.
     */
    public static String getFormattedBuyInTitle(Context context, CurrencyData currencyData, long buyIn, boolean isTicket, boolean freeRollBrought, double rebuyFeeMultiplier) {
        if (buyIn > 0) {
            if (freeRollBrought) {
                return context.getString(R.string.first_buyin_free);
            }

            if (isTicket) {
                return context.getString(R.string.ticket_only);
            } else {
                return getBuyInTitle(currencyData, buyIn, rebuyFeeMultiplier);
            }
        } else {
            return context.getString(R.string.freeroll);
        }
    }

    /**
     * The fee is the buy-in times the multiplier, so a buy-in of 100 with 0.1 reads "100 + 10" in
     * CurrencyData's format.
     */
    public static String getBuyInTitle(CurrencyData currencyData, long buyIn, double rebuyFeeMultiplier) {
        return currencyData.getUserFriendlyValue(buyIn) + " + " + currencyData.getUserFriendlyValue(buyIn * rebuyFeeMultiplier);
    }

    public static boolean canRebuy(TournamentSummaries tournamentSummaries, long balance, PlayerData myPlayerData) {
        if (myPlayerData == null) {
            return false;
        }

        long rebuyThreshold;

        // With double rebuy on, the startup chips raise the threshold. A threshold of 1000 with
        // 1500 startup chips becomes 2500, so a balance of 2000 qualifies but 3000 does not.
        if (tournamentSummaries.isDoubleRebuy()) {
            rebuyThreshold = tournamentSummaries.getReBuyThreshold() + tournamentSummaries.getTournamentStartupChips();
        } else {
            rebuyThreshold = tournamentSummaries.getReBuyThreshold();
        }

        // Rebuys must remain (a limit of 2 with 2 taken fails), and the balance must be at or
        // below the threshold.
        return tournamentSummaries.getReBuyNbLimit() - myPlayerData.getNbRebuy() > 0
                && rebuyThreshold >= balance;
    }

    public static boolean isAbleToTakeDoubleReBuy(TournamentSummaries tournamentSummaries, long balance, long playerBalance) {
        int reBuyThreshold = tournamentSummaries.getReBuyThreshold();
        // A threshold of 0 allows this only when playerBalance is 0. Otherwise playerBalance must
        // be strictly below the threshold, and balance must cover twice the rebuy fee.
        return isDoubleReBuyEnabled(tournamentSummaries)
                && ((reBuyThreshold != 0 && reBuyThreshold > playerBalance) || (reBuyThreshold == 0 && playerBalance == 0))
                && balance >= tournamentSummaries.getRebuyFee() * 2L;
    }

    public static boolean isDoubleReBuyEnabled(TournamentSummaries tournamentSummaries) {
        return tournamentSummaries.isDoubleRebuy();
    }

}
