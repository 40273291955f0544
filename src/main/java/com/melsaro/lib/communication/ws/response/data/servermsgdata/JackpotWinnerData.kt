/*
 * Holds a jackpot winner's name and prize, decoded from server message JSON.
 */
package com.melsaro.lib.communication.ws.response.data.servermsgdata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "Name" decodes as null and a missing "Prize" as 0.
 */
@Serializable
data class JackpotWinnerData(
    @SerialName("Name") val name: String? = null,
    @SerialName("Prize") val prize: Long = 0L,
)
