/*
 * Asks the server for the currency packages of a single currency, with the currency id written
 * under the Currency key.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsGetCurrencyPackagesRequest(
    @SerialName("Currency")
    val currencyId: Int
) : MessageRequest(RequestType.GET_CURRENCY_PACKAGES.value)
