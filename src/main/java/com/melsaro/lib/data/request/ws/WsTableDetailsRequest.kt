/*
 * Serializable message asking for one table's details, typed GET_TABLE_DETAILS and sending the
 * table id under the IdTable key.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WsTableDetailsRequest(
    @SerialName("IdTable") val tableId: Int,
) : MessageRequest(RequestType.GET_TABLE_DETAILS.value)
