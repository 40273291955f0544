/*
 * Serializable holder for an emoticon redirect button's optional display value and URL.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.Serializable

@Serializable
data class WsEmoticonRedirectButton(
    val displayValue: String? = null,
    val url: String? = null,
)
