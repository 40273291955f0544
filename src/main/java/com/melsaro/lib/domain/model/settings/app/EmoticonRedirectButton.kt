/*
 * Immutable pair of a display label and a URL, both defaulting to empty strings.
 */
package com.melsaro.lib.domain.model.settings.app

@ConsistentCopyVisibility
data class EmoticonRedirectButton internal constructor(
    val displayValue: String = "",
    val url: String = ""
)
