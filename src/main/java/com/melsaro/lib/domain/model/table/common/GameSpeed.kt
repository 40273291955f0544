/*
 * Maps integer speed ids to game speeds, each with a boolean check.
 */
package com.melsaro.lib.domain.model.table.common

enum class GameSpeed(
    internal val id: Int,
) {
    Any(-99),
    Normal(1),
    Fast(2),
    Hyper(3),
    ;

    val isFast get() = this == Fast

    val isHyper get() = this == Hyper

    val isNormal get() = this == Normal

    val isAny get() = this == Any

    companion object {
        /**
         * Unknown ids fall back to Normal: -99 gives Any, but 5 gives Normal.
         */
        internal fun from(id: Int) = entries.firstOrNull { it.id == id } ?: Normal
    }
}
