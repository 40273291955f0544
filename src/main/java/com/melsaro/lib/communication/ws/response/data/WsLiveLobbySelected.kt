/*
 * Holds one websocket response payload for a selected live lobby, decoded with
 * kotlinx.serialization from capitalized JSON keys.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.communication.ws.response.data.servermsgdata.PlayerData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take the defaults, so a missing Rank or Money reads as 0 and missing lists or Name
 * read as null.
 */
@Serializable
data class WsLiveLobbySelected(
    @SerialName("IdTable") val idTable: Int = 0,
    @SerialName("WaitingListName") val waitingListName: List<String>? = null,
    @SerialName("Players") val players: List<PlayerData>? = null,
    @SerialName("Rank") val rank: Int = 0,
    @SerialName("Name") val name: String? = null,
    @SerialName("Money") val money: Long = 0
)
