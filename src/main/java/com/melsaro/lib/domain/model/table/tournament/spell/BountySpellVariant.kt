/*
 * Maps integer spell-kind codes to named variants. The negative codes are reserved for
 * HIDDEN_SPELL and NO_SPELL.
 */
package com.melsaro.lib.domain.model.table.tournament.spell

enum class BountySpellVariant(val value: Int) {

    HIDDEN_SPELL(-2),

    // Нет спелла
    NO_SPELL(-1),

    SUDDEN_DEATH(1),

    ROB_A_PLAYER(2),

    RESURRECTION(3),

    SKIP_BLIND_ONCE(4),

    ROTATE_SEATS(5),

    IMMUNITY(6),

    SCAN_SPELLS(7),

    /**
     * from returns UNKNOWN for its own code 100 and for any unlisted code, such as 0 or -3.
     */
    UNKNOWN(100);

    companion object {
        private val map = entries.associateBy(BountySpellVariant::value)

        // Unmapped values fall back to UNKNOWN
        internal fun from(value: Int) = map[value] ?: UNKNOWN
    }
}
