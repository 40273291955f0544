/*
 * Holds one mystery bounty prize row as three nullable strings.
 */
package com.melsaro.lib.domain.model.tournament.multiday

data class MysteryBountyPrize(
    val count: String?,
    val percent: String?,
    val prize: String?
) {
    companion object {
        /**
         * Factory that passes its arguments straight to the constructor.
         */
        fun dummyMysteryBountyPrize(count: String?, percent: String?, prize: String?) = MysteryBountyPrize(count, percent, prize)
    }
}
