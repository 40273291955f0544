/*
 * Holds one payment gateway decoded with kotlinx.serialization: its translatable texts, currency
 * and trust numbers, display flags, submit target and input fields.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key still decodes; absent showAmountField and
 * showSubmit become true. The JSON keys "fields" and "amountFieldHint" fill differently named
 * properties.
 */
@Serializable
data class WsPaymentGateway(
    val name: String? = null,
    val displayName: List<WsGatewayTranslatableField>? = null,
    val currencyId: Int = 0,
    val trustLevel: Int = 0,
    val onlyVerified: Boolean = false,
    val showAmountField: Boolean = true,
    val showSubmit: Boolean = true,
    val submitUrl: String? = null,
    val logo: String? = null,
    val description: List<WsGatewayTranslatableField>? = null,
    @SerialName("fields") val paymentGatewayFieldData: List<WsPaymentGatewayField>? = null,
    @SerialName("amountFieldHint") val amountFieldHints: List<WsGatewayTranslatableField>? = null,
    val openInBrowser: Boolean = false
)
