/*
 * Models the dialog as a sealed set of immutable data variants, each carrying a table id; a `when`
 * over it can be exhaustive, so adding a variant makes every such match handle it.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.tournament.TournamentDetails

sealed class BuyChipsDialogState {

    data class DepositNow(
        val tableId: Int,
        val currency: Currency,
        val minAmountToSit: Long,
        val hasDepositGateway: Boolean = false,
    ) : BuyChipsDialogState()

    /**
     * The end timestamp defaults to null, so this variant can be built without a deadline.
     */
    data class RingBuyChips(
        val tableId: Int,
        val currency: Currency,
        val min: Long,
        val max: Long,
        val default: Long,
        val moneyOnTable: Long,
        val shouldAllowBuyUnderMinimum: Boolean,
        val balance: Long,
        val buyChipsEndTimestampMillis: Long? = null,
    ) : BuyChipsDialogState()

    /**
     * Both pause timestamps default to null, and each may be set or left out independently.
     */
    data class TournamentRebuy(
        val tableId: Int,
        val tournamentDetails: TournamentDetails,
        val isDoubleRebuyEligible: Boolean,
        val pauseEndTimestampMillis: Long? = null,
        val pauseReceivedAtMillis: Long? = null,
    ) : BuyChipsDialogState()
}
