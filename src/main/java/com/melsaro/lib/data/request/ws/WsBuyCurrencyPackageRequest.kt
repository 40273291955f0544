/*
 * Describes a request to buy a currency package. It passes the BUY_CURRENCY_PACKAGE type value to
 * the MessageRequest constructor.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization writes packageId under the key "Value" instead of its Kotlin name.
 */
@Serializable
data class WsBuyCurrencyPackageRequest(
    @SerialName("Value")
    val packageId: Int
): MessageRequest(type = RequestType.BUY_CURRENCY_PACKAGE.value)
