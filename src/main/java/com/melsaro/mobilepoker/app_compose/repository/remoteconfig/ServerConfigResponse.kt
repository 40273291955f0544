/*
 * Decodes settings under the "ServerConfig" key; data is null when that key is absent.
 */
package com.melsaro.mobilepoker.app_compose.repository.remoteconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServerConfigResponse(
  @SerialName("ServerConfig")
  val data: ServerConfigData? = null,
)
