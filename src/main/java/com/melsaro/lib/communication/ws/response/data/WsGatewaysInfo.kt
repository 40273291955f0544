/*
 * Serializable holder for optional deposit and withdraw gateway data, each null when absent.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized keys come from SerialName, not the property names.
 */
@Serializable
data class WsGatewaysInfo(
    @SerialName("DepositResponse")
    val depositResponse: WsDepositPaymentGateway? = null,
    @SerialName("WithdrawResponse")
    val withdrawResponse: WsWithdrawPaymentGateway? = null
)
