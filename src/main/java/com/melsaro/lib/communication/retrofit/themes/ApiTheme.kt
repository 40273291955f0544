/*
 * Describes one client theme decoded with kotlinx.serialization, mapping the JSON keys enabled and
 * currency onto isEnabled and currencyId.
 */
package com.melsaro.lib.communication.retrofit.themes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent version, enabled, isPromoted and currency keys decode to 0, false, false and -1.
 */
@Serializable
data class ApiTheme(
    val archiveUrl: String?,
    val version: Int = 0,
    val imageUrl: String?,
    val name: String?,
    val displayName: String?,
    @SerialName("enabled") val isEnabled: Boolean = false,
    val isPromoted: Boolean = false,
    val baseUrl: String?,
    @SerialName("currency") val currencyId: Int = -1
)
