/*
 * Snapshot of the betting state for the player whose turn it is: bet and raise limits, balance,
 * chips already put in, pot and highest bet. Three fields stay mutable, and instances come only
 * from the internal constructor or the dummy factory.
 */
package com.melsaro.lib.domain.model.table.common

import com.melsaro.lib.domain.model.table.common.player.Player

/**
 * Keeps the generated copy() as internal as the constructor, so outside modules cannot build
 * variants.
 */
@ConsistentCopyVisibility
data class PlayerOnTurn internal constructor(
    val playerId: Int = Player.NO_PLAYER_ID,
    val minimumBet: Long = 0L,
    val minimumRaise: Long = 0L,
    val maximumRaise: Long = 0L,
    val playerBalance: Long = 0L,
    val playerAlreadyBet: Long = 0L,
    var playerAlreadyBetInThePreviousRound: Long = 0L,
    val pot: Long = 0L,
    val theHighestBet: Long = 0L,
    var isBringIn: Boolean = false,
    var sevenStudDoubleBet: Long = 0L,
    val isMe: Boolean = false,
    private val showCardInternal: Boolean = false,
    private val showCardUntilInternal: Long = 0L
) {
    /**
     * True only while the flag is set and the deadline, read as epoch milliseconds, is still
     * ahead; for example, a deadline of 1000 checked at 1001 gives false.
     */
    val showCard: Boolean
        get() = showCardInternal && showCardUntilInternal > System.currentTimeMillis()

    /**
     * The factory fixes playerId to 1, leaves the previous-round bet at 0 and keeps card display
     * off.
     */
    companion object {
        /**
         * Dummy hodnoty
         * */
        fun dummyPlayerOnTurn(
            minimumBet: Long = 0L,
            minimumRaise: Long = 100L,
            maximumRaise: Long = 10000L,
            playerBalance: Long = 10000L,
            playerAlreadyBet: Long = 0L,
            pot: Long = 300L,
            theHighestBet: Long = 0L,
            isMe: Boolean = true,
            sevenStudDoubleBet: Long = 0L,
            isBringIn: Boolean = false
        ) = PlayerOnTurn(
            playerId = 1,
            minimumBet = minimumBet,
            minimumRaise = minimumRaise,
            maximumRaise = maximumRaise,
            playerBalance = playerBalance,
            playerAlreadyBet = playerAlreadyBet,
            pot = pot,
            theHighestBet = theHighestBet,
            sevenStudDoubleBet = sevenStudDoubleBet,
            isBringIn = isBringIn,
            isMe = isMe,
            showCardInternal = false,
            showCardUntilInternal = 0L
        )
    }
}
