/*
 * Version change-log entry decoded with kotlinx.serialization; a missing code becomes 0 and
 * missing names become null.
 */
package com.melsaro.mobilepoker.app_compose.repository.remoteconfig

import kotlinx.serialization.Serializable

/**
 * changes has no default, so its key must be present when decoding, though its value may be null.
 */
@Serializable
data class VersionLog(
    val versionName: String? = null,
    val logVersionCode: Int = 0,
    val logVersionName: String? = null,
    val changes: List<TranslatableData>?
)
