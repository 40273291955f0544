/*
 * Serializable contact entry, where absent fields decode to id 0 and null strings.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.Serializable

@Serializable
data class WsContact(
    val contactId: Int = 0,
    val contactName: String? = null,
    val contactUrl: String? = null,
    val contactImage: String? = null,
)
