/*
 * Holds a feature banner response decoded with kotlinx.serialization, mapping its capitalised keys
 * onto Kotlin property names.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys absent from the input take the defaults below, so bannerId becomes an empty string, the
 * other text and list fields become null, and both integers become zero.
 */
@Serializable
data class WsFeatureBanner(
    @SerialName("Id")
    val bannerId: String? = "",
    @SerialName("Banners")
    val banners: List<String>? = null,
    @SerialName("Language")
    val language: String? = null,
    @SerialName("Description")
    val description: String? = null,
    @SerialName("ErrorCode")
    val errorCode: Int = 0,
    @SerialName("Location")
    val location: Int = 0
)
