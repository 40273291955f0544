package com.melsaro.lib.domain.model.settings.app

/**
 * value is the integer code each location is matched by. Codes must stay unique, or from() returns
 * whichever entry comes first.
 */
enum class FeatureBannerLocation(val value: Int) {
    RING_LOBBY_INFO(1),                   //Feature banner for the ring lobby information screen
    RING_TABLE_INFO(2),                   //Feature banner for the ring table information screen
    TOURNAMENT_MAIN_LOBBY_INFO(3),        //Feature banner for the tournament lobby information screen
    TOURNAMENT_INFO(4),                   //Feature banner for the tournament information screen
    TOURNAMENT_TABLE_INFO(5),             //Feature banner for the tournament table information screen
    SPECIFIC_SPELL_INFO(6),               //Feature banner for the specific spell information screen
    RAF_BONUS_INFO(7),                    //Feature banner for the RAF bonus information screen
    RAKEBACK_INFO(8),                     //Feature banner for the rakeback information screen
    FIRST_DEPOSIT_BONUS_INFO(9),          //Feature banner for the first deposit bonus information screen
    NEW_FEATURE_DESCRIPTION_POPUP(10),    //Feature banner for new feature description popups
    ERROR_INFO(11),                       //Feature banner for error information screen
    UNKNOWN(-100);                        //for unknown situations

    companion object {
        /**
         * A code with no entry, such as 0 or 12, maps to UNKNOWN instead of throwing. from(-100)
         * also gives UNKNOWN.
         */
        fun from(value: Int): FeatureBannerLocation =
            entries.find { it.value == value } ?: UNKNOWN
    }

}
