/*
 * Holds one profile form field decoded by kotlinx.serialization from capitalized JSON keys in a
 * web-service response.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode as null or false instead of failing
 * decoding.
 */
@Serializable
class WsProfileFormElement(
    @SerialName("Name") val name: String? = null,
    @SerialName("IsReadOnly") val isReadOnly: Boolean = false,
    @SerialName("IsMandatory") val isMandatory: Boolean = false,
    @SerialName("Regex") val regex: String? = null,
    @SerialName("Hint") val hint: String? = null)
