/*
 * A chip purchase message for a table in a tournament, sent with the BUY_CHIPS request type, whose
 * companion factories build the rebuy variants.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsBuyChipsRequest(
    @SerialName("IdTable") val tableId: Int,
    @SerialName("IdTournament") val tournamentId: Int,
    @SerialName("Value2") val amount: Long,
) : MessageRequest(RequestType.BUY_CHIPS.value) {
    /**
     * Each factory puts a TournamentRebuyType value into amount, so the Value2 field carries the
     * rebuy choice rather than a sum the caller passes.
     */
    companion object {
        fun rebuy(tableId: Int, tournamentId: Int) = WsBuyChipsRequest(tableId, tournamentId, TournamentRebuyType.REBUY.value)
        fun doubleRebuy(tableId: Int, tournamentId: Int) = WsBuyChipsRequest(tableId, tournamentId, TournamentRebuyType.DOUBLE_REBUY.value)
        fun rejectRebuy(tableId: Int, tournamentId: Int) = WsBuyChipsRequest(tableId, tournamentId, TournamentRebuyType.REJECT_REBUY.value)
    }
}
