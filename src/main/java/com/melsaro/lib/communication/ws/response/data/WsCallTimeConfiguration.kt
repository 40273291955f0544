/*
 * Carries call time settings (a percent, a duration and an on/off flag), read from JSON with
 * kotlinx.serialization.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys default to zero for both numbers and false for the flag.
 */
@Serializable
data class WsCallTimeConfiguration(

    @SerialName("CallTimePercent")
    val callTimePercent: Int = 0,
    @SerialName("CallTimeDuration")
    val callTimeDuration: Int = 0,
    @SerialName("IsCallTime")
    val isCallTime: Boolean = false,
)
