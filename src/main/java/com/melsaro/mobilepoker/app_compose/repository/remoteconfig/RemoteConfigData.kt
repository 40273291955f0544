/*
 * Serializable holder that maps the JSON key ServerConfigResponse to serverConfig, which stays
 * null when the key is absent.
 */
package com.melsaro.mobilepoker.app_compose.repository.remoteconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteConfigData(
    @SerialName("ServerConfigResponse")
    val serverConfig: ServerConfigResponse? = null
)
