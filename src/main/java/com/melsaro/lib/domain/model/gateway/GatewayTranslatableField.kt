/*
 * Holds one text value together with the identifier of its language.
 */
package com.melsaro.lib.domain.model.gateway

@ConsistentCopyVisibility
data class GatewayTranslatableField internal constructor(
    val languageId: String,
    val value: String
)
