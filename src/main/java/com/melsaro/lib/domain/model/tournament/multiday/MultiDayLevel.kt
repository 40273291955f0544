/*
 * Enumerates multi-day levels, each keyed by an integer code.
 */
package com.melsaro.lib.domain.model.tournament.multiday

enum class MultiDayLevel(internal val value: Int) {
    NOT_SET(0),
    FIRST_LEVEL(1),
    MID_LEVEL(2),
    TOP_LEVEL(3);
    companion object {
        /**
         * Unmatched codes, such as -1, yield NOT_SET instead of throwing.
         */
        fun from(value: Int): MultiDayLevel = entries.find { it.value == value } ?: NOT_SET
    }
}
