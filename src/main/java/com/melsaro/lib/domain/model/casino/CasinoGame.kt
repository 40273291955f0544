/*
 * Immutable game entry holding name, game code and thumbnail URL.
 */
package com.melsaro.lib.domain.model.casino

@ConsistentCopyVisibility
data class CasinoGame internal constructor(
    val name: String = "",
    val gameCode: String = "",
    val urlThumb: String = "",
)
