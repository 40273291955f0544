/*
 * Levels keyed by a Long code; from returns NO_BOUNTY for unmatched codes instead of throwing.
 */
package com.melsaro.lib.domain.model.ring

enum class RingBounty(internal val value: Long) {
    NO_BOUNTY(0L),
    ONE_BB_BOUNTY(1L),
    TWO_BB_BOUNTY(2L);

    companion object {
        fun from(value: Long) = entries.firstOrNull { it.value == value } ?: NO_BOUNTY
    }
}
