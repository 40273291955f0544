/*
 * Immutable value for club branding and description; all four strings default to empty.
 */
package com.melsaro.lib.domain.model.settings.app

@ConsistentCopyVisibility
data class ClubSettings internal constructor(
    val lobbyClubLogo: String = "",
    val tableClubLogo: String = "",
    val clubDescription: String = "",
    val clubName: String = ""
)
