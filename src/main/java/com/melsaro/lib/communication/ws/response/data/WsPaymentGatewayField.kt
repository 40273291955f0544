/*
 * Holds one input field of a payment gateway form as read from a serialized response, with its
 * pattern, view kind, hints and allowed values.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys absent from the input take the defaults shown: not required, shouldCacheIt true, not an
 * amount field. The serialized key "hint" fills hints.
 */
@Serializable
data class WsPaymentGatewayField(
    val fieldName: String? = null,
    @SerialName("hint") val hints: List<WsGatewayTranslatableField>? = null,
    val regex: String? = null,
    val typeOfView: String? = null,
    val required: Boolean = false,
    val shouldCacheIt: Boolean = true,
    val isAmountField: Boolean = false,
    val inputType: String? = null,
    val values: List<String>? = null
)
