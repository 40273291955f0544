package com.melsaro.lib.data.request.ws

// Tournament rebuy types with their long values
enum class TournamentRebuyType(val value: Long) {
    /**
     * Rejection is the only negative value, and the other two are positive.
     */
    REJECT_REBUY(-1),
    REBUY(1),
    DOUBLE_REBUY(2)
}
