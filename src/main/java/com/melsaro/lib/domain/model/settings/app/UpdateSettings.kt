package com.melsaro.lib.domain.model.settings.app

/**
 * UpdateSettings use to maintain the update for app
 *
 * @property updateRequired - flag to check is update required or not
 * @property installUrl - url to install the update from
 * @property versionRequired - which version we need to update
 */

@ConsistentCopyVisibility
data class UpdateSettings internal constructor(
    val updateRequired: Boolean = false,
    val installUrl: String = "",
    val versionRequired: String = ""
)
