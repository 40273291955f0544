/*
 * Deserializes the "PerCurrency" JSON object into a map of string keys to WsCurrencyStakesInfo;
 * the map is null when the key is absent.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WsPerCurrencyInfo(
    @SerialName("PerCurrency")
    val perCurrency: Map<String, WsCurrencyStakesInfo>? = null,
)
