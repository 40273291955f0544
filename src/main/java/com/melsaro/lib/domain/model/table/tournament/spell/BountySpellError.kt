/*
 * Maps integer result codes of bounty spell requests to named outcomes: success, or one of several
 * rejection reasons. Callers in this module turn a code into an entry through from.
 */
package com.melsaro.lib.domain.model.table.tournament.spell

enum class BountySpellError(val value: Int) {

    NO_ERROR(1),

    TABLE_TYPE_IS_NOT_TOURNAMENT(2),

    UNKNOWN_PLAYER(3),

    PLAYER_HAS_NO_SPELL(4),

    REJECTED_BUY_NUMBER_OF_ACTIVE_PLAYERS(5),

    REJECTED_OTHER_PLAYER_REQUESTED_FIRST(6),

    ROTATION_REJECTED_PLAYER_DOES_NOT_EXIST(7),

    UNKNOWN_SPELL_VARIANT(8),

    UNSUPPORTED_SPELL(9),

    REJECTED_BY_IMMUNITY_SPELL(10),

    REJECTED_SAME_SPELL_TYPE_ALREADY_ACTIVATED(11),

    REJECTED_OTHER_PLAYER_ACTIVATED_ROB_A_PLAYER(12),

    REJECTED_OTHER_PLAYER_ACTIVATED_SUDDEN_DEATH(13),

    UNKNOWN(100);

    companion object {
        /**
         * Built once from entries. Every code is distinct, so no entry overwrites another in the
         * map.
         */
        private val map = entries.associateBy(BountySpellError::value)

        // Unmapped values fall back to UNKNOWN
        internal fun from(value: Int) = map[value] ?: UNKNOWN
    }
}
