/*
 * Wraps the WithdrawGateways list; an absent key decodes to an empty list, not null.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsWithdrawPaymentGateway(
    @SerialName("WithdrawGateways") val withdrawGateways: List<WsPaymentGateway> = emptyList()
)
