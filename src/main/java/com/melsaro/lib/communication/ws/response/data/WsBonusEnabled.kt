/*
 * Holds one decoded flag saying whether a bonus is enabled for a currency id; absent keys default
 * to 0 and false.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsBonusEnabled(
    @SerialName("Currency") val currencyId: Int = 0,
    @SerialName("Enabled") val isEnabled: Boolean = false,
)
