/*
 * Carries the outcome of starting a casino game; every field defaults to empty.
 */
package com.melsaro.lib.domain.model.casino

@ConsistentCopyVisibility
data class StartedCasinoGame internal constructor(
    val launchUrl: String = "",
    val token: String = "",
    val gameCode: String = "",
    val errorMsg: String = "",
)
