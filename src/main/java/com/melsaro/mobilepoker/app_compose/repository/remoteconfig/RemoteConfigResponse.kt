/*
 * Top-level shape of the remote config JSON. Its RemoteConfig key fills data, which stays null
 * when absent.
 */
package com.melsaro.mobilepoker.app_compose.repository.remoteconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteConfigResponse(
    @SerialName("RemoteConfig")
    val data: RemoteConfigData? = null
)
