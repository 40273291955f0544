/*
 * Holds a table's player statistics read from capitalized keys; absent fields default to a null
 * list and table id 0.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsTableStatistic(
    @SerialName("PlayStatistics")
    val playerStatisticList: List<WsPlayerStatistic?>? = null,
    @SerialName("TableId")
    val tableId: Int = 0,
)
