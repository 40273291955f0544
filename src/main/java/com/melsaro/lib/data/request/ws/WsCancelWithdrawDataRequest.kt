/*
 * Describes a cancel-withdrawal message request whose only payload is a currency id.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id is serialized under the name Currency rather than currencyId.
 */
@Serializable
data class WsCancelWithdrawDataRequest(
    @SerialName("Currency")
    val currencyId: Int,
) : MessageRequest(type = RequestType.CANCEL_WITHDRAWAL.value)
