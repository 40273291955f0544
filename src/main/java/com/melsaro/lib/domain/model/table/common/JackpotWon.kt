/*
 * Describes a won jackpot, with its winners' split and the moment the object was created.
 */
package com.melsaro.lib.domain.model.table.common

@ConsistentCopyVisibility
data class JackpotWon internal constructor(
    val title: String,
    val amount: Long,
    val playerId: Int,
    val displayAnimationTime: Long,
    val jackpotWinners: List<JackpotWinner>?
) {
    /**
     * This is a body property, so equals ignores it and copy() takes a fresh timestamp.
     */
    val jackpotReceivedTimeInMillis = System.currentTimeMillis()

    companion object {
        // The winner prizes, 300000 plus 200000, equal the 500000 amount.
        val dummyJackpotWon = JackpotWon(
            title = "Bad Beat Jackpot",
            amount = 500000,
            playerId = 1,
            displayAnimationTime = 10,
            jackpotWinners = listOf(
                JackpotWinner("Player1", 300000),
                JackpotWinner("Player2", 200000)
            )
        )
    }
}
