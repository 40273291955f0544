/*
 * Holds a language entry deserialized from a web-service response.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to defaults: null ids and names, visible true; JSON key "visible" fills
 * isVisible.
 */
@Serializable
data class WsLanguage(
    val languageId: String? = null,
    val languageName: String? = null,
    @SerialName("visible")
    val isVisible: Boolean = true,
)
