/*
 * Holds one language's custom spell name and description; every field defaults to empty.
 */
package com.melsaro.lib.domain.model.settings.tournament

@ConsistentCopyVisibility
data class SpellDescription internal constructor(
    val language: String = "",
    val customName: String = "",
    val description: String = ""
)
