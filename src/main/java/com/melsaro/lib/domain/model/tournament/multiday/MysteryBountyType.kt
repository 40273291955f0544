/*
 * Enumerates mystery bounty variants by integer code, with a fallback entry.
 */
package com.melsaro.lib.domain.model.tournament.multiday

enum class MysteryBountyType(internal val value: Int) {
    MYSTERY_BOUNTY(1),
    MYSTERY_BOUNTY_BATTLE_SHIPS(2),
    UNKNOWN(-100);
    companion object {
        /**
         * Any code other than 1 or 2 maps to UNKNOWN.
         */
        fun from(value: Int): MysteryBountyType = entries.find { it.value == value } ?: UNKNOWN
    }
}
