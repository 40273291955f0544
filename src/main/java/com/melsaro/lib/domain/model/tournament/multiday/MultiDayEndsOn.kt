/*
 * Enumerates multi-day end conditions, each keyed by an integer code.
 */
package com.melsaro.lib.domain.model.tournament.multiday

enum class MultiDayEndsOn(internal val value: Int) {
    NOT_DEFINED(0),
    BLIND_LEVEL(1),
    PLAYERS_LEFT(2);
    companion object {
        /**
         * Unmatched codes, such as 5, fall back to NOT_DEFINED.
         */
        fun from(value: Int): MultiDayEndsOn = entries.find { it.value == value } ?: NOT_DEFINED
    }
}
