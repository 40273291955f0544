/*
 * Describes a message request asking for a casino auth token for a given casino type.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The casino type is serialized under the generic name str1.
 */
@Serializable
data class WsCasinoAuthTokenRequest(
    @SerialName("str1")
    val casinoType: String,
) : MessageRequest(
    type = RequestType.CASINO_GET_AUTH_TOKEN.value,
)
