/*
 * Models one player's hand result for kotlinx serialization, mapping capitalized message keys onto
 * Kotlin properties.
 */
package com.melsaro.lib.communication.ws.response.data.servermsgdata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a message missing any key still decodes, with zero numbers and
 * null card lists.
 */
@Serializable
data class PlayerHandResultData(
    @SerialName("IdPlayer")
    val playerId: Int = 0,
    @SerialName("MoneyWin")
    val moneyWin: Long = 0L,
    @SerialName("Breakers")
    val breakersCardList: List<CardData?>? = null,
    @SerialName("Cards")
    val cardDataList: List<CardData?>? = null,
    @SerialName("HandResult")
    val handResult: Int = 0
)
