/*
 * Decoded version notice: an optional install URL and message.
 */
package com.melsaro.lib.communication.retrofit.gamesettings

import kotlinx.serialization.Serializable

@Serializable
data class ApiVersion(
    val installUrl: String?,
    val message: String?
)
