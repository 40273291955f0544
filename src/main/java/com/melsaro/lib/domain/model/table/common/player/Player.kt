/*
 * Holds an immutable snapshot of one seated player's table state: identity, cards, chips, bids and
 * timers for call time, time bank, disconnection protection and chip buying. Changes are made by
 * copying, and handStartEnd returns a copy with the per-hand fields reset. The companion object
 * holds a sentinel id and sample players, each derived from one base instance. Samples that carry
 * timers are functions, because their timestamps are taken from System.currentTimeMillis at each
 * call.
 */
package com.melsaro.lib.domain.model.table.common.player

import com.melsaro.lib.domain.model.table.common.Card

/**
 * The annotation gives the generated copy() the same internal visibility as the constructor. Code
 * outside the module therefore cannot build a new Player by copying an existing one.
 */
@ConsistentCopyVisibility
data class Player internal constructor(
    val id: Int,
    val nickName: String,
    val fullName: String,
    val isMe: Boolean,
    val countryImageUrl: String,
    val avatarImageUrl: String,
    val status: PlayerStatus,
    val cards: List<Card>?,
    val drawR2TCards: List<Card>? = null,
    val funds: Long,
    val fold: Boolean,
    val bid: Long,
    val isDealer: Boolean,
    val isCelebrity: Boolean,
    val totalBidAmount: Long,
    val numberOfReBuys: Int,
    val bounty: Long,
    val bountyEarned: Long,
    val postedStraddle: Boolean = false,
    val canLeaveTable: Boolean = true,
    val isCallTimeActive: Boolean = false,
    val hasCallTimeExpired: Boolean = false,
    val callTimeActivatedAtMillis: Long = 0,
    val callTimeDurationMillis: Long = 0,
    val isRock: Boolean = false,
    val rank: Int,
    val profitability: PlayerProfitability,
    val age: PlayerAge,
    val cap: Long,
    val isProPlayer: Boolean,
    val amountOfReplacedCardsPerRound: List<Int>? = null,
    val disconnectionProtectionTimeUntilInMillis: Long = 0,
    val battleshipToken: MysteryBountyToken? = null,
    val spells: PlayerBountySpells? = null,
    val timeBankStartTimeInMillis: Long = 0,
    val timeBankBalanceInMillis: Long = 0,
    val isMuted: Boolean = false,
    val playedInThisRound: Boolean = false,
    val buyChipsUntilMillis: Long = 0,
    val playerTurnStarted: Long = 0,
    val lastBidType: PlayerBidType? = null,
    val lastBidAtMillis: Long = 0L
) {
    // Clears the per-hand state and applies the new cap.
    fun handStartEnd(
        cap: Long,
    ) = this.copy(
        cards = null,
        amountOfReplacedCardsPerRound = listOf(),
        fold = false,
        bid = 0,
        isDealer = false,
        totalBidAmount = 0,
        cap = cap,
    )

    companion object {
        // This sentinel means that no player is referenced. The sample ids in this file start at
        // 1, so none of them collides with it.
        const val NO_PLAYER_ID = -1

        // This is the base sample, and every other sample is a copy of it. Any field changed here
        // also changes in each derived sample that does not override that field. It holds seven
        // cards built with a third argument of true and an empty avatar URL.
        val dummyPlayer: Player = Player(
            id = 1,
            nickName = "Player1 long nickname",
            fullName = "Player One",
            isMe = false,
            countryImageUrl = "https://www.countryflags.com/wp-content/uploads/italy-flag-png-large.png",
            avatarImageUrl = "",
            status = PlayerStatus.Ready,
            cards = listOf(
                Card(2, 1, true),
                Card(3, 2, true),
                Card(4, 2, true),
                Card(5, 0, true),
                Card(6, 1, true),
                Card(7, 3, true),
                Card(7, 0, true),
            ),
            funds = 10000,
            fold = false,
            bid = 100,
            isDealer = true,
            isCelebrity = false,
            totalBidAmount = 100,
            numberOfReBuys = 0,
            bounty = 1000,
            bountyEarned = 0,
            postedStraddle = true,
            rank = 1,
            profitability = PlayerProfitability.Profitable,
            age = PlayerAge.Rank2,
            cap = 0,
            isProPlayer = true,
            isMuted = true,
        )
        // The fields it does not override come from dummyPlayer, so postedStraddle and isMuted
        // stay true and cap stays 0. Its six cards use the two-argument Card constructor.
        val dummyPlayer2: Player = dummyPlayer.copy(
            id = 2,
            nickName = "Player2",
            fullName = "Player Two",
            isMe = true,
            cards = listOf(
                Card(2, 1),
                Card(3, 2),
                Card(4, 2),
                Card(5, 0),
                Card(6, 1),
                Card(7, 3),
            ),
            funds = 10000,
            fold = false,
            bid = 100,
            isDealer = false,
            isCelebrity = true,
            totalBidAmount = 100,
            numberOfReBuys = 0,
            bounty = 1000,
            bountyEarned = 0,
            rank = 1,
            profitability = PlayerProfitability.NoProfitability,
            age = PlayerAge.Rank2,
            isProPlayer = true,
        )

        val dummyPlayerFolded: Player = dummyPlayer.copy(
            fold = true,
        )

        val dummyPlayerSitOut: Player = dummyPlayer.copy(
            status = PlayerStatus.SitOut,
        )

        // This pairs the rock flag with two re-buys.
        val dummyPlayerRockWithRebuys: Player = dummyPlayer.copy(
            numberOfReBuys = 2,
            isRock = true,
        )

        // This sample has a non-zero cap and two entries in amountOfReplacedCardsPerRound.
        val dummyPlayerCapGame: Player = dummyPlayer.copy(
            cap = 5000,
            amountOfReplacedCardsPerRound = listOf(2, 1),
        )

        val dummyPlayerWithSpells: Player = dummyPlayer.copy(
            spells = PlayerBountySpells.dummy,
        )

        // The player cannot leave, but call time has not started yet, so the activation timestamps
        // keep their default of 0.
        val dummyPlayerCallTimeRequiresActivation: Player = dummyPlayer.copy(
            canLeaveTable = false,
            isCallTimeActive = false,
        )

        // The turn start lies in the past by the given amount. With the default of 3000, the turn
        // began three seconds before the call.
        fun dummyPlayerOnTurn(turnStartedMillisAgo: Long = 3000): Player = dummyPlayer.copy(
            playerTurnStarted = System.currentTimeMillis() - turnStartedMillisAgo,
        )

        // The bank started elapsedMillis before the call while its balance stays as given. With
        // the defaults, a 20000 ms balance has been running for 5000 ms.
        fun dummyPlayerOnTimeBank(
            bankBalanceMillis: Long = 20_000,
            elapsedMillis: Long = 5000,
        ): Player = dummyPlayer.copy(
            timeBankStartTimeInMillis = System.currentTimeMillis() - elapsedMillis,
            timeBankBalanceInMillis = bankBalanceMillis,
        )

        // The deadline lies in the future: with the default, protection ends 45000 ms after the
        // call.
        fun dummyPlayerDisconnectionProtection(remainingMillis: Long = 45_000): Player = dummyPlayer.copy(
            disconnectionProtectionTimeUntilInMillis = System.currentTimeMillis() + remainingMillis,
        )

        // The activation time is moved back by the part of the duration already used. With the
        // defaults, 30000 - 20000 gives an activation 10000 ms ago, so activation plus duration
        // ends 20000 ms from now.
        fun dummyPlayerCallTimeActivated(
            remainingMillis: Long = 20_000,
            durationMillis: Long = 30_000,
        ): Player = dummyPlayer.copy(
            canLeaveTable = false,
            isCallTimeActive = true,
            callTimeActivatedAtMillis = System.currentTimeMillis() - (durationMillis - remainingMillis),
            callTimeDurationMillis = durationMillis,
        )

        // The id and default nickname are both rank + 1, so rank 0 gives id 1 and "Player1".
        // Fields not listed here, such as cards and fullName, come from dummyPlayer.
        fun dummyPlayerAtRank(
            rank: Int,
            isMe: Boolean = false,
            nickName: String = "Player${rank + 1}",
            fold: Boolean = false,
            isDealer: Boolean = false,
            status: PlayerStatus = PlayerStatus.Ready,
            funds: Long = dummyPlayer.funds,
            bid: Long = dummyPlayer.bid,
        ): Player = dummyPlayer.copy(
            id = rank + 1,
            nickName = nickName,
            isMe = isMe,
            status = status,
            funds = funds,
            fold = fold,
            bid = bid,
            isDealer = isDealer,
            rank = rank,
        )
    }
}
