/*
 * Holds a decoded currency id and show flag; absent keys default to 0 and false.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsHideShowPoints(

    @SerialName(value = "Id")
    val currencyId: Int = 0,

    @SerialName(value = "Show")
    val show: Boolean = false
)
