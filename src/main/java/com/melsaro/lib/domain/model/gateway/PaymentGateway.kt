/*
 * Describes a payment gateway, keeping each user-facing text as language-tagged values and its
 * input fields as PaymentGatewayField entries.
 */
package com.melsaro.lib.domain.model.gateway

/**
 * The annotation gives copy the same internal visibility as the constructor, so only this module
 * can create instances.
 */
@ConsistentCopyVisibility
data class PaymentGateway internal constructor(
    val name: String,
    val displayName: List<GatewayTranslatableField>,
    val currencyId: Int,
    val trustLevel: Int,
    val onlyVerified: Boolean,
    val showAmountField: Boolean,
    val showSubmit: Boolean,
    val submitUrl: String,
    val logo: String,
    val description: List<GatewayTranslatableField>,
    val paymentGatewayFieldData: List<PaymentGatewayField>,
    val amountFieldHints: List<GatewayTranslatableField>,
    val openInBrowser: Boolean
)
