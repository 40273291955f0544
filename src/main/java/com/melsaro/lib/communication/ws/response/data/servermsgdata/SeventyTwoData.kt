/*
 * Holds a player id and a long amount read from the server's IdPlayer and SeventyTwoAmount fields,
 * each zero when absent.
 */
package com.melsaro.lib.communication.ws.response.data.servermsgdata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeventyTwoData(
    @SerialName("IdPlayer")
    val playerId: Int = 0,
    @SerialName("SeventyTwoAmount")
    val seventyTwoAmount: Long = 0,
)
