/*
 * Maps integer result codes from a hit attempt to named statuses.
 */
package com.melsaro.lib.domain.model.table.tournament.battleship

enum class BattleshipHitStatus(val value: Int) {
    NO_ERROR(0),
    TOURNAMENT_DO_NOT_EXIST(61),
    TABLE_DOES_NOT_EXIST(60),
    BATTLE_SHIP_HIT_REJECTED_UNKNOWN_PLAYER(664),
    BATTLE_SHIP_HIT_REJECTED_NO_TOKEN(662),
    BATTLE_SHIP_WRONG_ID(660),
    BATTLE_SHIP_HIT_REJECTED_FIELD_OPENED(661),
    BATTLE_SHIP_HIT_REJECTED_ROCK_FIELD(663),
    UNKNOWN(-100);

    companion object {

        private val map = BattleshipHitStatus.entries.associateBy(BattleshipHitStatus::value)
        /**
         * Looks the code up in the value-keyed map; since every listed code is distinct, each
         * resolves to one status, and any unlisted code such as 5 yields UNKNOWN rather than null.
         */
        internal fun from(value: Int) = map[value] ?: UNKNOWN
    }
}
