/*
 * Immutable country record holding a name, a code and its State list, all defaulting to empty.
 */
package com.melsaro.lib.domain.model.country

@ConsistentCopyVisibility
data class Country internal constructor(
    val name: String = "",
    val code: String = "",
    val states: List<State> = emptyList()
)
