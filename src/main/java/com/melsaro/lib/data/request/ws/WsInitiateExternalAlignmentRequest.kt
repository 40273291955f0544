package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * WebSocket request for initiating external alignment.
 *
 * @property email Optional user email for alignment.
 */
@Serializable
internal data class WsInitiateExternalAlignmentRequest(
    @SerialName("Str1") val email: String? = null
) : MessageRequest(RequestType.INITIATE_EXTERNAL_ALIGNMENT.value)
