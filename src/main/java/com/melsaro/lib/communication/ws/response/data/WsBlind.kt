/*
 * Holds one blind level, decoded with kotlinx.serialization from capitalized JSON keys; any key
 * the payload omits decodes as zero.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsBlind (

    @SerialName("Period")
    val period: Int = 0,

    @SerialName("Blind")
    val blind: Long = 0,

    @SerialName("Ante")
    val ante: Long = 0,

    @SerialName("PeriodStartMinutes")
    val periodStartMinutes: Int = 0,

    @SerialName("Variant")
    var variant: Int = 0
)
