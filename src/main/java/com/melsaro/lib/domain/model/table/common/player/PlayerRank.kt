package com.melsaro.lib.domain.model.table.common.player

/**
 * Names three rank levels with no numeric code, only their ordinal position.
 */
enum class PlayerRank {
    RANK_1, RANK_2, RANK_3
}
