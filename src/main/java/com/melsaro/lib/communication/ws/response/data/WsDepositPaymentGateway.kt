/*
 * Wraps the deposit payment gateways read from the DepositGateways key, giving an empty list when
 * the key is absent.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsDepositPaymentGateway(
    @SerialName("DepositGateways")
    val depositGateways: List<WsPaymentGateway> = emptyList()
)
