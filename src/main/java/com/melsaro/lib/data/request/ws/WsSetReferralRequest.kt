/*
 * Sends a master agent string as an ACCOUNT_SET_REFERRAL message request.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The master agent value is serialized under the key Str1, and the request type code is handed to
 * the MessageRequest constructor.
 */
@Serializable
data class WsSetReferralRequest(
    @SerialName("Str1")
    val masterAgent: String,
) : MessageRequest(
	type = RequestType.ACCOUNT_SET_REFERRAL.value,
)
