/*
 * Immutable name-and-code pair listed inside a Country; both fields default to empty strings.
 */
package com.melsaro.lib.domain.model.country

@ConsistentCopyVisibility
data class State internal constructor(
    val name: String = "",
    val code: String = ""
)
