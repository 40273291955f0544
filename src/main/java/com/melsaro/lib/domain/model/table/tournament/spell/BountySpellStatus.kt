/*
 * Maps integer spell status codes to named lifecycle states. Codes are resolved through from.
 */
package com.melsaro.lib.domain.model.table.tournament.spell

enum class BountySpellStatus(val value: Int) {

    NO_ACTIVATED(1),

    ACTIVATED(2),

    USED(3),

    TAKEN_AWAY(4),

    WASTED(5),

    USED_BIG_BLIND(6),

    USED_SMALL_BLIND(7),

    DISABLED(8),

    /**
     * Code -1 is itself in the map, so from(-1) returns UNKNOWN directly, and unlisted codes such
     * as 0 or 9 also return it through the fallback.
     */
    UNKNOWN(-1);

    companion object {
        private val map = entries.associateBy(BountySpellStatus::value)

        // Unmapped values fall back to UNKNOWN
        internal fun from(value: Int) = map[value] ?: UNKNOWN
    }
}
