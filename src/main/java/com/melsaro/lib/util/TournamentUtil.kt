package com.melsaro.lib.util

import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.lib.domain.model.tournament.TournamentDetails

internal object TournamentUtil {

    /**
     * Can rebuy, if rebuy limit is not reached and the player's funds
     * don't exceed the rebuy threshold (plus startup chips for double rebuy)
     */
    fun canRebuy(details: TournamentDetails, myPlayer: Player) =
        details.reBuyNbLimit - myPlayer.numberOfReBuys > 0
                && (if (details.settings.isDoubleReBuy) details.reBuyThreshold + details.tournamentStartupChips else details.reBuyThreshold.toLong()) >= myPlayer.funds


    fun isDoubleReBuyEnabled(details: TournamentDetails) = details.settings.isDoubleReBuy

    /**
     * Needs funds strictly below a nonzero threshold, or exactly zero funds when the threshold is
     * 0, and a balance covering two fees: with rebuyFee 500, balance must be at least 1000.
     */
    fun doubleReBuyAvailable(details: TournamentDetails, balance: Long, funds: Long) =
        isDoubleReBuyEnabled(details)
                && (details.reBuyThreshold != 0 && details.reBuyThreshold > funds
                || details.reBuyThreshold == 0 && funds == 0L
                )
                && balance >= details.rebuyFee * 2
}
