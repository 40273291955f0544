/*
 * Immutable theme record whose internal constructor defaults every field, so Theme() yields blank
 * text, version 0, disabled and unpromoted.
 */
package com.melsaro.lib.domain.model.theme

@ConsistentCopyVisibility
data class Theme internal constructor(
    val archiveUrl: String = "",
    val version: Int = 0,
    val imageUrl: String = "",
    val name: String = "",
    val displayName: String = "",
    val isEnabled: Boolean = false,
    val isPromoted: Boolean = false,
    val baseUrl: String = "",
    val currencyId: Int = -1
)
