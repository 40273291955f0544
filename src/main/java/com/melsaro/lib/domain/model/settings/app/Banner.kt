/*
 * Immutable banner record whose fields default to empty strings and zero.
 */
package com.melsaro.lib.domain.model.settings.app

/**
 * copy() stays internal, matching the constructor.
 */
@ConsistentCopyVisibility
data class Banner internal constructor(
    val position: String = "",
    val action: String = "",
    val url: String = "",
    val img: String = "",
    val tournamentId: Int = 0
)
