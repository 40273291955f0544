/*
 * Immutable category record holding lobby and menu visibility flags with menu order values.
 */
package com.melsaro.lib.domain.model.casino

/**
 * Makes copy() share the internal constructor's visibility.
 */
@ConsistentCopyVisibility
data class CasinoCategory internal constructor(
    val id: Int = 0,
    val name: String = "",
    val isShowInLobby: Boolean = false,
    val isShowInMainMenu: Boolean = false,
    val orderInMainMenu: Int = 0,
    val isShowInTopMenu: Boolean = false,
    val orderInTopMenu: Int = 0,
    val isHighlighted: Boolean = false,
    val integrator: String = "",
    val imageUrl: String = ""
)
