/*
 * Serializable optional language id and text value, each null when absent.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.Serializable

@Serializable
data class WsGatewayTranslatableField(
    val langId: String? = null,
    val value: String? = null
)
