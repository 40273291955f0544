/*
 * Message asking for a mix table's details, which passes REQUEST_MIX_TABLE_DETAILS.value to
 * MessageRequest.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The table id is serialized under the generic key Value, not tableId.
 */
@Serializable
data class WsMixTableDetailsRequest(
    @SerialName("Value")
    val tableId: Int
) : MessageRequest(RequestType.REQUEST_MIX_TABLE_DETAILS.value)
