/*
 * Applies player-related server messages to the in-memory poker snapshot. Most handlers enter the
 * scope of `pokerSnapshot.mutable` and rebuild state with `copy()` through one of three helpers:
 * `updatePlayer` for one seat, `updatePlayers` for every seat at a table, or `updateTable` for the
 * table record. All bid-style messages go through the private `handleBid`, and mute messages go
 * through `handleMute`. Durations that arrive in seconds become absolute millisecond deadlines
 * based on the current clock. `handleAskShowCard` can also send a request through the repository,
 * and `handleAskPlayerForReEntry` only raises a notification.
 */
package com.melsaro.lib.communication.handlers

import com.melsaro.lib.communication.ws.response.data.servermsgdata.ServerMessage
import com.melsaro.lib.core.extensions.myId
import com.melsaro.lib.core.extensions.sendNotification
import com.melsaro.lib.core.extensions.toCards
import com.melsaro.lib.core.extensions.updatePlayer
import com.melsaro.lib.core.extensions.updatePlayers
import com.melsaro.lib.core.extensions.updateTable
import com.melsaro.lib.core.repository.RepositoryImpl
import com.melsaro.lib.core.repository.data.PokerSnapshot
import com.melsaro.lib.data.request.ws.WsHideCardsRequest
import com.melsaro.lib.domain.model.notification.NotificationType
import com.melsaro.lib.domain.model.table.common.PlayerOnTurn
import com.melsaro.lib.domain.model.table.common.player.PlayerBidType
import com.melsaro.lib.domain.model.table.common.player.PlayerStatus

/**
 * The repository is kept so that `handleAskShowCard` can send requests through it. Apart from the
 * snapshot reference, the class holds no state of its own.
 */
internal class WsPlayerMessageHandler(private val repository: RepositoryImpl) {

    /**
     * The snapshot is read once, at construction. Every handler writes through its `mutable` view,
     * so any change here is visible to everything else that reads the repository's snapshot.
     */
    private val pokerSnapshot: PokerSnapshot = repository.pokerSnapshot

    fun handleUsingTimeBank(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {

        // `value` is in seconds. For example, 30 becomes 30000 ms and is stored as the balance,
        // and the start is stamped with the current time so the remaining time can be worked out
        // from the elapsed time.
        val usingTime = messageResponse.value * 1000L

        summarySnapshot.updatePlayer(messageResponse.idPlayer, messageResponse.idTable) { player ->
            player.copy(
                timeBankStartTimeInMillis = System.currentTimeMillis(),
                timeBankBalanceInMillis = usingTime
            )
        }
    }


    fun handleFold(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {

        // Folding also ends disconnection protection and records the fold as the last bid, stamped
        // with the current time.
        summarySnapshot.updatePlayer(messageResponse.idPlayer, messageResponse.idTable) { player ->
            player.copy(
                fold = true,
                disconnectionProtectionTimeUntilInMillis = 0L,
                lastBidType = PlayerBidType.Fold,
                lastBidAtMillis = System.currentTimeMillis()
            )
        }
    }

    /**
     * Ante and small blind pass no flags to `handleBid`, so `playedInThisRound`, `lastBidType` and
     * `lastBidAtMillis` keep their previous values.
     */
    fun handleBidAnte(messageResponse: ServerMessage) = handleBid(messageResponse)

    fun handleBidSmallBlind(messageResponse: ServerMessage) = handleBid(messageResponse)

    /**
     * The bid is applied first. `showBigBlind` is then cleared only when the bidder is the local
     * account; `handleSkipNextHand` is what sets it back to true.
     */
    fun handleBidBigBlind(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {

        handleBid(messageResponse)

        if (messageResponse.idPlayer == accountSnapshot.myId()) {
            summarySnapshot.updateTable(messageResponse.idTable) { table ->
                table.copy(
                    showBigBlind = false
                )
            }
        }
    }

    /**
     * Check, bet, call and raise all mark the player as having played in this round and record the
     * matching bid type with a fresh timestamp.
     */
    fun handleCheck(messageResponse: ServerMessage) = handleBid(
        messageResponse,
        true,
        PlayerBidType.Check
    )

    fun handleBet(messageResponse: ServerMessage) = handleBid(
        messageResponse,
        true,
        PlayerBidType.Bet
    )

    fun handleCall(messageResponse: ServerMessage) = handleBid(
        messageResponse,
        true,
        PlayerBidType.Call
    )

    fun handleRaise(messageResponse: ServerMessage) = handleBid(
        messageResponse,
        true,
        PlayerBidType.Raise
    )

    /**
     * All-in records its bid type but leaves `playedInThisRound` unchanged. It also flags the
     * table as having an all-in in progress; no handler in this class sets that flag back to
     * false.
     */
    fun handleAllIn(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {

        handleBid(messageResponse, bidType = PlayerBidType.AllIn)

        summarySnapshot.updateTable(messageResponse.idTable) { table ->
            table.copy(isAllInOngoing = true)
        }
    }


    /**
     * Treated like ante: funds, bid and cap are updated, and the bid type and round flag are left
     * as they were.
     */
    fun handleBidRock(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {

        handleBid(messageResponse)
    }

    /**
     * Records the straddle as the last bid type but leaves `playedInThisRound` unchanged.
     */
    fun handleBidStraddle(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {

        handleBid(messageResponse, bidType = PlayerBidType.Straddle)
    }


    /**
     * Every seat at the table is rewritten, so only the player whose id matches becomes dealer and
     * all others are cleared. If no id matches, no one is dealer.
     */
    fun handleDealer(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {

        summarySnapshot.updatePlayers(messageResponse.idTable) { player ->
            val isDealer = player.id == messageResponse.idPlayer

            player.copy(
                isDealer = isDealer
            )
        }
    }


    fun playerTurnChange(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {

        summarySnapshot.updateTable(messageResponse.idTable) { table ->

            val currentPlayersList = table.players.map { player ->
                if (player.id == messageResponse.idPlayer) {

                    // Index 8 of `values` is the remaining time. `hasThinkItem` is true when that
                    // entry is negative, or when `values` or the index is missing.
                    val hasThinkItem = messageResponse.values?.getOrNull(8)?.let { it < 0L } ?: true
                    val timeBankAmount = messageResponse.values?.getOrNull(5) ?: 0L
                    // When `hasThinkItem` is true or the full time at index 5 is not positive, the
                    // turn is taken to start now. Otherwise the start is moved back by the seconds
                    // already used. For example, full time 20 and remaining 15 give a start 5000
                    // ms before now.
                    val timeBankStartMillis = if (hasThinkItem || timeBankAmount <= 0L) {
                        System.currentTimeMillis()
                    } else {
                        val timeBankPassed = messageResponse.values?.getOrNull(8) ?: -1L
                        System.currentTimeMillis() - (timeBankAmount - timeBankPassed) * 1000
                    }

                    // Only `playerTurnStarted` changes on the acting player; every other seat is
                    // passed through untouched.
                    player.copy(
                        playerTurnStarted = timeBankStartMillis
                    )
                } else player
            }.toMutableList()

            // playerOnTurn is rebuilt from this message alone, so nothing from the previous turn
            // carries over. value, value2 and value3 are the minimum bet, minimum raise and
            // maximum raise; values holds balance, already bet, already bet in the previous round,
            // pot, highest bet, full time, bring-in, seven stud double bet and remaining time. A
            // values index that is missing reads as 0, and isBringIn is true only when values[6]
            // is exactly 1.
            table.copy(
                currentPlayerTurn = messageResponse.idPlayer,
                playerOnTurn = PlayerOnTurn(
                    playerId = messageResponse.idPlayer,
                    minimumBet = messageResponse.value,
                    minimumRaise = messageResponse.value2,
                    maximumRaise = messageResponse.value3,
                    playerBalance = messageResponse.values?.getOrNull(0) ?: 0L,
                    playerAlreadyBet = messageResponse.values?.getOrNull(1) ?: 0L,
                    playerAlreadyBetInThePreviousRound = messageResponse.values?.getOrNull(2) ?: 0L,
                    pot = messageResponse.values?.getOrNull(3) ?: 0L,
                    theHighestBet = messageResponse.values?.getOrNull(4) ?: 0L,
                    isBringIn = messageResponse.values?.getOrNull(6) == 1L,
                    sevenStudDoubleBet = messageResponse.values?.getOrNull(7) ?: 0L,
                    isMe = messageResponse.idPlayer == accountSnapshot.myId()
                ),
                players = currentPlayersList
            )
        }
    }

    /**
     * `allCardDataList` is used when present, otherwise `cardDataList`. The draw cards come from
     * `cardsR2T` in both cases.
     */
    fun handleHiddeCards(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {

        summarySnapshot.updatePlayer(messageResponse.idPlayer, messageResponse.idTable) { player ->
            player.copy(
                cards = (messageResponse.allCardDataList ?: messageResponse.cardDataList).toCards(),
                drawR2TCards = messageResponse.cardsR2T.toCards()
            )
        }
    }


    /**
     * Unlike the hide handler, this one always takes the cards from `cardDataList`.
     */
    fun handleRevealCards(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {

        summarySnapshot.updatePlayer(messageResponse.idPlayer, messageResponse.idTable) { player ->
            player.copy(
                cards = messageResponse.cardDataList.toCards(),
                drawR2TCards = messageResponse.cardsR2T.toCards()
            )
        }
    }

    /**
     * Both card lists are set to null rather than to empty lists.
     */
    fun handleDiscardCards(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {
        summarySnapshot.updatePlayer(messageResponse.idPlayer, messageResponse.idTable) { player ->
            player.copy(
                cards = null,
                drawR2TCards = null
            )
        }
    }

    /**
     * The returned amount `value` is subtracted from the running bid total, for example 500 − 200
     * = 300. Funds are replaced outright by `value2`, not adjusted.
     */
    fun handleReturnBackMoney(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {
        summarySnapshot.updatePlayer(messageResponse.idPlayer, messageResponse.idTable) { player ->
            player.copy(
                totalBidAmount = player.totalBidAmount - messageResponse.value,
                funds = messageResponse.value2
            )
        }
    }


    fun handleRockPlayer(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {
        // Also resets isRock to false for every other player at the table.
        summarySnapshot.updatePlayers(messageResponse.idTable) { player ->
            player.copy(
                isRock = player.id == messageResponse.idPlayer
            )
        }
    }

    /**
     * A turn change that does not recompute the amounts. The previous `playerOnTurn` limits are
     * kept and only the player id and `isMe` change. If `playerOnTurn` was null, it stays null.
     */
    fun handlePlayerTurnCardsReturnChange(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {
        summarySnapshot.updateTable(messageResponse.idTable) { table ->

            val currentPlayersList = table.players.map { player ->
                if (player.id == messageResponse.idPlayer) {
                    // The player now on turn has their disconnection protection cleared.
                    player.copy(disconnectionProtectionTimeUntilInMillis = 0L)
                } else player
            }

            table.copy(
                currentPlayerTurn = messageResponse.idPlayer,
                playerOnTurn = table.playerOnTurn?.copy(
                    playerId = messageResponse.idPlayer,
                    isMe = messageResponse.idPlayer == accountSnapshot.myId(),
                ),
                players = currentPlayersList.toMutableList()
            )
        }
    }

    /**
     * This is the counterpart of the big-blind handler, which clears the flag for the local
     * player.
     */
    fun handleSkipNextHand(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {
        summarySnapshot.updateTable(messageResponse.idTable) { table ->
            table.copy(showBigBlind = true)
        }
    }

    fun handleAskShowCard(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {

        // The auto-muck setting is read once, before the table update, and the same value is used
        // for both the request and the card flag.
        val shouldHideCards = accountSnapshot.value.settings.isAutoMuckEnabled

        summarySnapshot.updateTable(messageResponse.idTable) { table ->

            if (shouldHideCards) {
                // The request is sent from inside the update lambda, so the hand number comes from
                // the table being updated.
                repository.sendRequest(
                    WsHideCardsRequest(
                        tableId = messageResponse.idTable,
                        handNumber = table.handNumber
                    )
                )
            }

            // With auto-muck on, the show-card prompt is disabled. Either way, the deadline is set
            // `value` seconds from now. Nothing changes here if `playerOnTurn` is null.
            table.copy(
                playerOnTurn = table.playerOnTurn?.copy(
                    showCardInternal = !shouldHideCards,
                    showCardUntilInternal = System.currentTimeMillis() + messageResponse.value * 1000L
                )
            )
        }
    }

    /**
     * The count in `value` is appended to a per-round history. A null history counts as empty, so
     * for example `[2]` plus 3 becomes `[2, 3]`.
     */
    fun handleReplaceCardsPeriodOver(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {

        summarySnapshot.updatePlayer(messageResponse.idPlayer, messageResponse.idTable) { player ->

            val replacedCardsPerRound = (player.amountOfReplacedCardsPerRound.orEmpty() + messageResponse.value.toInt()).toMutableList()

            player.copy(
                amountOfReplacedCardsPerRound = replacedCardsPerRound,
                disconnectionProtectionTimeUntilInMillis = 0L
            )
        }
    }

    fun handlePlayerBuyChips(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {

        // Buy-in type 3 carries a new cap in value3
        val cap = if (messageResponse.value2 != 3L) {
            0L
        } else {
            messageResponse.value3
        }

        // A cap of zero or less keeps the player's existing cap. For example, `value2` = 3 with
        // `value3` = 1000 sets the cap to 1000, while any other `value2` leaves it unchanged.
        // Funds are always replaced by `value`.
        summarySnapshot.updatePlayer(messageResponse.idPlayer, messageResponse.idTable) { player ->

            val newCap = if (cap > 0L) cap else player.cap

            player.copy(
                funds = messageResponse.value,
                cap = newCap
            )
        }
    }


    /**
     * Every entry whose id matches is removed. If nothing matches, the list is copied without any
     * change.
     */
    fun handlePlayerLeave(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {
        summarySnapshot.updateTable(messageResponse.idTable) { table ->

            val players = table.players
                .filterNot {
                    it.id == messageResponse.idPlayer
                }.toMutableList()

            table.copy(
                players = players
            )
        }
    }

    fun handlePlayerStatus(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {

        // The status code comes from `value` and is passed to `PlayerStatus.from`. Funds are
        // replaced by `value2` in the same update.
        val status = PlayerStatus.from(messageResponse.value.toInt())

        summarySnapshot.updatePlayer(messageResponse.idPlayer, messageResponse.idTable) { player ->
            player.copy(
                status = status,
                funds = messageResponse.value2
            )
        }
    }


    fun handlePlayerTakeSeat(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {

        val myId = accountSnapshot.myId()

        // If playerData is absent, the message is ignored. The buy-chips deadline is set value2
        // seconds ahead of now.
        val player = messageResponse.playerData
            ?.toDomain(myId, baseUrl)
            ?.copy(
                buyChipsUntilMillis = System.currentTimeMillis() + messageResponse.value2 * 1000L
            )
            ?: return@with

        // The new player is appended to the end of the list. No check is made for an entry that
        // already has the same id.
        summarySnapshot.updateTable(messageResponse.idTable) { table ->
            table.copy(players = table.players + player)
        }
    }

    fun handlePlayerPrivateData(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {
        // Straddle is on only when the value is positive; zero or a negative value clears it.
        val isStraddleOn = messageResponse.value > 0L

        summarySnapshot.updateTable(messageResponse.idTable) { table ->
            table.copy(isStraddle = isStraddleOn)
        }
    }

    /**
     * Only a notification is raised, carrying the table and tournament ids; no player or table
     * state changes.
     */
    fun handleAskPlayerForReEntry(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {

        notificationSnapshot.sendNotification(
            NotificationType.AskPlayerForReEntry(
                tableId = messageResponse.idTable,
                tournamentId = messageResponse.idTournament
            )
        )
    }


    /**
     * Muting is applied only when `value` is positive (see `handleMute`).
     */
    fun handleMutePlayer(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {
        handleMute(messageResponse, true)
    }

    /**
     * Unmuting follows the same rule: nothing changes unless `value` is positive.
     */
    fun handleUnMutePlayer(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {
        handleMute(messageResponse, false)
    }


    fun handleMutedPlayers(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {

        // `values` lists the muted player ids. Every seat is rewritten, so any player not in the
        // list is unmuted, and a null `values` unmutes everyone.
        summarySnapshot.updatePlayers(messageResponse.idTable) { player ->

            player.copy(
                isMuted = messageResponse.values?.contains(player.id.toLong()) ?: false
            )
        }
    }

    fun handleMutedPlayerJoin(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {
        // Unlike `handleMute`, this sets the flag without checking `value`.
        summarySnapshot.updatePlayer(messageResponse.idPlayer, messageResponse.idTable) { player ->
            player.copy(
                isMuted = true
            )
        }
    }

    /**
     * Funds are replaced by `value3`, the same as in `handleTipChange`.
     */
    fun handleTipUpgrade(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {
        summarySnapshot.updatePlayer(messageResponse.idPlayer, messageResponse.idTable) { player ->
            player.copy(
                funds = messageResponse.value3
            )
        }
    }

    /**
     * Funds are replaced by `value3`, the same as in `handleTipUpgrade`.
     */
    fun handleTipChange(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {
        summarySnapshot.updatePlayer(messageResponse.idPlayer, messageResponse.idTable) { player ->
            player.copy(
                funds = messageResponse.value3
            )
        }
    }

    fun handleInfoPlayer(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {

        val myId = accountSnapshot.myId()

        // Built like a seat taker but with no buy-chips deadline. If `playerData` is absent the
        // message is ignored, and a match on an existing id is not checked before appending.
        val player = messageResponse.playerData
            ?.toDomain(myId, baseUrl)
            ?: return@with

        summarySnapshot.updateTable(messageResponse.idTable) { table ->
            table.copy(players = table.players + player)
        }
    }

    fun handleDisconnectionProtectionTime(messageResponse: ServerMessage) = with(pokerSnapshot.mutable) {

        // `value` is in seconds, so 10 gives a protection end 10000 ms from now. Bids, folds, turn
        // changes and draw-period endings reset this to 0.
        val protectionEndMillis = System.currentTimeMillis() + messageResponse.value * 1000

        summarySnapshot.updatePlayer(messageResponse.idPlayer, messageResponse.idTable) { player ->
            player.copy(
                disconnectionProtectionTimeUntilInMillis = protectionEndMillis
            )
        }
    }

    private fun handleMute(messageResponse: ServerMessage, mute: Boolean) = with(pokerSnapshot.mutable) {

        // A `value` of zero or less leaves the mute flag unchanged for both muting and unmuting.
        val shouldUpdateMute = messageResponse.value > 0L

        if (shouldUpdateMute) {
            summarySnapshot.updatePlayer(messageResponse.idPlayer, messageResponse.idTable) { player ->
                player.copy(
                    isMuted = mute
                )
            }
        }
    }

    /**
     * Funds, bid and cap are replaced by `value2`, `value` and `value3`, and disconnection
     * protection is always cleared. A null `playedInThisRound` or `bidType` keeps the player's
     * current value, and the bid timestamp is refreshed only when a type is given.
     */
    private fun handleBid(messageResponse: ServerMessage, playedInThisRound: Boolean? = null, bidType: PlayerBidType? = null) = with(pokerSnapshot.mutable) {

        summarySnapshot.updatePlayer(messageResponse.idPlayer, messageResponse.idTable) { player ->
            player.copy(
                funds = messageResponse.value2,
                bid = messageResponse.value,
                cap = messageResponse.value3,
                disconnectionProtectionTimeUntilInMillis = 0L,
                playedInThisRound = playedInThisRound ?: player.playedInThisRound,
                lastBidType = bidType ?: player.lastBidType,
                lastBidAtMillis = if (bidType != null) {
                    System.currentTimeMillis()
                } else player.lastBidAtMillis,
            )
        }
    }

}
