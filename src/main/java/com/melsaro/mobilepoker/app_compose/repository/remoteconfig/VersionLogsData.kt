/*
 * Wraps the version-log list found under the VersionLogs key of the decoded object.
 */
package com.melsaro.mobilepoker.app_compose.repository.remoteconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the VersionLogs key is absent, data stays null rather than becoming an empty list.
 */
@Serializable
class VersionLogsData(
    @SerialName("VersionLogs")
    val data: List<VersionLog>? = null
)
