/*
 * A jackpot record whose prize pool is a Long, with three fixed sample entries.
 */
package com.melsaro.lib.domain.model.common

@ConsistentCopyVisibility
data class Jackpot internal constructor(
    val id: Int,
    val name: String,
    val description: String,
    val prizePool: Long
) {
    companion object {
        /**
         * In these samples the prize pool equals the id times one million, e.g. id 2 gives
         * 2000000.
         */
        val dummyJackpots = listOf(
            Jackpot(1, "Jackpot 1", "Description for Jackpot 1", 1000000L),
            Jackpot(2, "Jackpot 2", "Description for Jackpot 2", 2000000L),
            Jackpot(3, "Jackpot 3", "Description for Jackpot 3", 3000000L)
        )
    }
}
