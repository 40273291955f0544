/*
 * Server settings decoded with kotlinx.serialization; each field missing from the input takes its
 * default.
 */
package com.melsaro.mobilepoker.app_compose.repository.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class ServerConfigData(
  val serverHttp: String = "",
  val skinName: String = "",
  val serverPingInterval: Int = 1000,
  val platformVersion: Int = 3
)
