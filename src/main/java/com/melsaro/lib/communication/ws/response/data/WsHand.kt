/*
 * Holds one hand record decoded by kotlinx.serialization, where each capitalized JSON key maps to
 * a property and any absent key falls back to zero or null.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every key is fixed by SerialName, so renaming a property, such as numberOfPlayers for NbPlayers,
 * leaves the JSON format unchanged.
 */
@Serializable
data class WsHand(
    @SerialName("HandNumber") val handNumber: Long = 0,
    @SerialName("Date") val date: String? = null,
    @SerialName("Variant") val variant: Int = 0,
    @SerialName("TournamentName") val tournamentName: String? = null,
    @SerialName("TableName") val tableName: String? = null,
    @SerialName("IdTable") val idTable: Int = 0,
    // Cards are kept as raw JSON elements.
    @SerialName("Cards") val cards: List<JsonElement>? = null,
    @SerialName("NbPlayers") val numberOfPlayers: Int = 0,
    @SerialName("AmountBet") val amountBet: Long = 0,
    @SerialName("AmountWon") val amountWon: Long = 0,
    @SerialName("Blind") val blind: Long = 0,
)
