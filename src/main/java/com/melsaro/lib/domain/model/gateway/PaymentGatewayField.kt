/*
 * Describes one input field of a gateway: language-tagged hints, a regex string, view and input
 * kinds, flags, and a list of values.
 */
package com.melsaro.lib.domain.model.gateway

@ConsistentCopyVisibility
data class PaymentGatewayField internal constructor(
    val fieldName: String,
    val hints: List<GatewayTranslatableField>,
    val regex: String,
    val typeOfView: String,
    val required: Boolean,
    val shouldCacheIt: Boolean,
    val isAmountField: Boolean,
    val inputType: String,
    val values: List<String>
)
