/*
 * Describes one ring table's lobby entry decoded from a ws response, mapping the capitalized JSON
 * keys below onto Kotlin property names.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key absent from the JSON decodes to zero, false or a null
 * summary instead of failing.
 */
@Serializable
data class WsLiveLobbyRing(
    @SerialName("IdTable")
    val idTable: Int = 0,
    @SerialName("NbPlayers")
    val numberOfPlayers: Int = 0,
    @SerialName("AveragePot")
    val averagePot: Long = 0L,
    @SerialName("PlayerFlop")
    val playerFlop: Int = 0,
    @SerialName("HandPerHour")
    val handPerHour: Int = 0,
    @SerialName("WaitingList")
    val numberOfPlayersInWaitingList: Int = 0,
    @SerialName("IsNewTable")
    val isNewTable: Boolean = false,
    @SerialName("Removed")
    val removed: Boolean = false,
    @SerialName("Summary")
    val ringSummariesData: WsRingSummary? = null
)
