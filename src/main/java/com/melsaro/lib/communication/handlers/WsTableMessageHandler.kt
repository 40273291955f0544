/*
 * Applies table-level messages from the server's websocket to the shared poker state held by the
 * repository. Each public handler takes one decoded message, reads its generic fields (value,
 * value2, value3, values, idTable, idPlayer, card and pot lists), and writes a changed copy of the
 * matching table, player, ring or tournament into summarySnapshot through the update extension
 * helpers. Some handlers also post a notification through notificationSnapshot or send a follow-up
 * request through the repository. Hand start clears the board, pots and turn that later messages
 * such as community cards, money moves, pot results and winners fill in again. End of hand resets
 * the players once more.
 */
package com.melsaro.lib.communication.handlers

import com.melsaro.lib.communication.ws.response.data.WsAntiBotQuestion
import com.melsaro.lib.communication.ws.response.data.WsSpellExecuted
import com.melsaro.lib.communication.ws.response.data.WsTableHudStatistic
import com.melsaro.lib.communication.ws.response.data.WsTableStatistic
import com.melsaro.lib.communication.ws.response.data.servermsgdata.PlayerCallTimeData
import com.melsaro.lib.communication.ws.response.data.servermsgdata.ServerMessage
import com.melsaro.lib.communication.ws.response.data.servermsgdata.TableInformationData
import com.melsaro.lib.core.extensions.findCashBalance
import com.melsaro.lib.core.extensions.findSummaryForTable
import com.melsaro.lib.core.extensions.myId
import com.melsaro.lib.core.extensions.cardFromRaw
import com.melsaro.lib.core.extensions.toCards
import com.melsaro.lib.core.extensions.sendNotification
import com.melsaro.lib.core.extensions.toPlayers
import com.melsaro.lib.core.extensions.toPotDetails
import com.melsaro.lib.core.extensions.updatePlayer
import com.melsaro.lib.core.extensions.updatePlayers
import com.melsaro.lib.core.extensions.updateRing
import com.melsaro.lib.core.extensions.updateRingTable
import com.melsaro.lib.core.extensions.updateTable
import com.melsaro.lib.core.extensions.updateTournament
import com.melsaro.lib.core.extensions.updateTournamentTable
import com.melsaro.lib.core.extensions.tableExists
import com.melsaro.lib.core.extensions.toPlayerSpell
import com.melsaro.lib.core.extensions.toJackpotWinners
import com.melsaro.lib.core.repository.RepositoryImpl
import com.melsaro.lib.core.repository.data.PokerSnapshot
import com.melsaro.lib.data.request.ws.WsGetTableHudStatsRequest
import com.melsaro.lib.data.request.ws.WsHandHistoryRequest
import com.melsaro.lib.domain.model.NotificationSnapshot
import com.melsaro.lib.domain.model.notification.NotificationType
import com.melsaro.lib.domain.model.ring.Ring
import com.melsaro.lib.domain.model.table.common.Card
import com.melsaro.lib.domain.model.table.common.ChargeType
import com.melsaro.lib.domain.model.table.common.DealerTipStatus
import com.melsaro.lib.domain.model.table.common.HandStrength
import com.melsaro.lib.domain.model.table.common.HandType
import com.melsaro.lib.domain.model.table.common.JackpotWon
import com.melsaro.lib.domain.model.table.common.PlayerHandResult
import com.melsaro.lib.domain.model.table.common.PotDetail
import com.melsaro.lib.domain.model.table.common.PotWinner
import com.melsaro.lib.domain.model.table.common.RabbitHuntingPrize
import com.melsaro.lib.domain.model.table.common.RoundStatus
import com.melsaro.lib.domain.model.table.common.SeventyTwo
import com.melsaro.lib.domain.model.table.common.TableType
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellVariant
import com.melsaro.lib.domain.model.tournament.Tournament
import com.melsaro.lib.logger.Logger
import com.melsaro.lib.util.parseDate
import com.melsaro.lib.util.TournamentUtil

import kotlinx.coroutines.flow.update

/**
 * Holds no state of its own apart from the repository and its snapshot, so every handler works
 * only on the shared mutable snapshot flows and keeps no memory between calls.
 */
internal class WsTableMessageHandler(
    private val repository: RepositoryImpl,
) {

    /**
     * Read once at construction. All handlers later write through this same object's mutable part,
     * which is what the rest of the program observes.
     */
    private val pokerSnapshot: PokerSnapshot = repository.pokerSnapshot

    /**
     * Replaces the table's HUD statistics wholesale with the converted message, leaving every
     * other table field unchanged.
     */
    fun handleTableHudStatistics(tableHUDStatistics: WsTableHudStatistic) {
        pokerSnapshot.mutable.summarySnapshot.updateTable(tableHUDStatistics.tableId) {
            it.copy(playerHudStats = tableHUDStatistics.toDomain())
        }
    }

    /**
     * Builds the player statistics list from the message: a null list becomes an empty list and
     * null entries are dropped, so the table never holds a null list or null elements.
     */
    fun handleTableStatistics(tableStatistics: WsTableStatistic) {
        pokerSnapshot.mutable.summarySnapshot.updateTable(tableStatistics.tableId) {
            it.copy(playerStats = tableStatistics.playerStatisticList?.filterNotNull()?.map { stat ->
                stat.toDomain()
            }?.toMutableList().orEmpty().toMutableList())
        }
    }

    /**
     * Applies each status in the list in order, each to its own player and table pair, so one
     * message can touch players on several tables.
     */
    fun handlePlayerCallTimeStatus(playerCallTimeStatuses: List<PlayerCallTimeData>) {
        pokerSnapshot.mutable.apply {
            playerCallTimeStatuses.forEach { playerCallTimeStatus ->
                val tableId = playerCallTimeStatus.tableId
                val playerId = playerCallTimeStatus.playerId
                // The activation time becomes epoch millis, or 0 when activatedAt is null or
                // parseDate yields null. The duration is converted from seconds: 45 seconds gives
                // 45000 millis.
                summarySnapshot.updatePlayer(playerId, tableId) {
                    it.copy(
                        isCallTimeActive = playerCallTimeStatus.isActivated,
                        canLeaveTable = playerCallTimeStatus.canLeaveTable,
                        hasCallTimeExpired = playerCallTimeStatus.isExpired,
                        callTimeActivatedAtMillis = playerCallTimeStatus.activatedAt?.parseDate()?.time
                            ?: 0L,
                        callTimeDurationMillis = playerCallTimeStatus.callTimeDurationSeconds * 1000L,
                    )
                }
            }
        }
    }

    fun handleAntiBotQuestion(antiBotQuestion: WsAntiBotQuestion) {
        val tableId = antiBotQuestion.tableId
        pokerSnapshot.mutable.summarySnapshot.updateTable(tableId) {
            it.copy(antiBotQuestion = antiBotQuestion.toDomain())
        }
    }

    /**
     * A null message changes nothing. Otherwise players, hand number, pots, turn and all three
     * boards are overwritten from the server's full view of the table.
     */
    fun handleTableInformation(tableInformation: TableInformationData?) {
        pokerSnapshot.mutable.apply {
            // Read before the update so that the conversion of players and the isMe check on the
            // player on turn compare against the same id.
            val myId = accountSnapshot.myId()
            tableInformation?.let {
                summarySnapshot.updateTable(it.id) { table ->
                    table.copy(
                        players = it.players.toPlayers(baseUrl, myId),
                        handNumber = it.handNumber,
                        potDetailsList = it.potDetail.toPotDetails(),
                        currentPlayerTurn = it.currentPlayerTurn,
                        cards = it.publicCards.toCards(),
                        cardsR2T1 = it.communityCardsR2T1.toCards(),
                        cardsR2T2 = it.communityCardsR2T2.toCards(),
                        jackPotPrize = it.jackPotPrize,
                        playerOnTurn = table.playerOnTurn?.copy(
                            isMe = table.playerOnTurn.playerId == myId,
                        )
                    )
                }
            }
        }
    }

    /**
     * Starts a new hand: the hand number comes from value, while the boards and pots are reset to
     * fresh empty lists and the player on turn is cleared.
     */
    fun handleHandStart(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            val tableId = messageResponse.idTable
            val summary = summarySnapshot.value.findSummaryForTable(tableId)
            // The cap is read only from ring summaries, which is why the summary is cast to Ring.
            // Tournament tables and tables with no summary use a cap of 0.
            val cap = if (summary != null && !summary.isTournament()) (summary as Ring).details.cap else 0L
            summarySnapshot.updateTable(tableId) {
                val handNumber = messageResponse.value.toInt()
                val publicCards = ArrayList<Card>()
                val communityCardsR2T1 = ArrayList<Card>()
                val communityCardsR2T2 = ArrayList<Card>()
                val potDetails = ArrayList<PotDetail>()
                // Straddle eligibility is true only when the fourth entry of values is present and
                // greater than 0. A missing list or entry counts as 0, which gives false.
                val isStraddleEnabled = (messageResponse.values?.getOrNull(3) ?: 0L) > 0L
                // The sixth entry of values becomes the jackpot prize, or 0 when it is missing.
                val jackpotPrize = messageResponse.values?.getOrNull(5) ?: 0L
                it.copy(
                    players = it.updatePlayers { player -> player.handStartEnd(cap) },
                    handNumber = handNumber,
                    potDetailsList = potDetails,
                    askForAddon = false,
                    isStraddleEligible = isStraddleEnabled,
                    cards = publicCards,
                    cardsR2T1 = communityCardsR2T1,
                    cardsR2T2 = communityCardsR2T2,
                    jackPotPrize = jackpotPrize,
                    playerOnTurn = null
                )
            }
            // Sent only after the table has been reset, so the history and HUD replies arrive at a
            // table that already holds the new hand number.
            repository.sendRequest(WsHandHistoryRequest())
            val isHudEnable = settingsSnapshot.value.appSettings.lobbySettings.skinConfiguration.hudEnabled
            // HUD statistics are requested only when the skin configuration enables the HUD. Their
            // reply is then stored by handleTableHudStatistics.
            if (isHudEnable) repository.sendRequest(WsGetTableHudStatsRequest(tableId))
        }
    }

    fun handleGameStatusChange(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            // On every round status change the board is replaced.
            summarySnapshot.updateTable(messageResponse.idTable) {
                it.copy(
                    roundStatus = RoundStatus.from(messageResponse.value.toInt()),
                    cards = messageResponse.cardDataList.toCards(),
                )
            }
        }
    }

    /**
     * Replaces the pot details from the message and moves each player's current bid into their
     * running total. A bid of 50 with a total of 100 becomes a bid of 0 and a total of 150.
     */
    fun handleMoveMoneyToPot(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            summarySnapshot.updateTable(messageResponse.idTable) {
                it.copy(
                    potDetailsList = messageResponse.potDetailsList.toPotDetails(),
                    players = it.updatePlayers { player ->
                        player.copy(
                            bid = 0L,
                            totalBidAmount = player.totalBidAmount + player.bid,
                        )
                    }
                )
            }
        }
    }

    /**
     * Overwrites the main board and both run-it-twice boards from the message, so the message has
     * to carry the full board each time, not only the new cards.
     */
    fun handleCommunityCards(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            summarySnapshot.updateTable(messageResponse.idTable) {
                it.copy(
                    cards = messageResponse.cardDataList.toCards(),
                    cardsR2T1 = messageResponse.communityCardsR2T1.toCards(),
                    cardsR2T2 = messageResponse.communityCardsR2T2.toCards(),
                )
            }
        }
    }

    /**
     * Marks every card on the table as faded unless it matches a card in a winning result.
     * Matching uses number and suit only.
     */
    fun handlePotResult(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            // For each winner result that has a card list, its breaker cards and its hand cards
            // are joined into one list. A result with a null card list adds nothing, even if it
            // has breaker cards.
            val winnerCards = messageResponse.potData?.winnersResult
                ?.flatMap { result ->
                    result.cardDataList?.let { cardDataList ->
                        (result.breakersCardList?.filterNotNull()?.map { card ->
                            Card(
                                card.number,
                                card.suit,
                            )
                        } ?: emptyList()) +
                                cardDataList.filterNotNull().map { card ->
                                    Card(
                                        card.number,
                                        card.suit,
                                    )
                                }
                    } ?: emptyList()
                }
            // When potData or winnersResult is null, winnerCards is null and isNotWinningCard
            // returns true for every card, so the whole table is shown faded.
            summarySnapshot.updateTable(messageResponse.idTable) {
                it.copy(
                    players = it.updatePlayers { player ->
                        player.copy(
                            cards = player.cards?.map { card ->
                                card.copy(isFaded = isNotWinningCard(card, winnerCards))
                            }?.toMutableList() ?: emptyList<Card>().toMutableList(),
                            drawR2TCards = player.drawR2TCards?.map { card ->
                                card.copy(isFaded = isNotWinningCard(card, winnerCards))
                            }?.toMutableList() ?: emptyList<Card>().toMutableList(),
                        )
                    }.toMutableList(),
                    cards = it.cards.map { card ->
                        card.copy(isFaded = isNotWinningCard(card, winnerCards))
                    }.toMutableList(),
                    cardsR2T1 = it.cardsR2T1.map { card ->
                        card.copy(isFaded = isNotWinningCard(card, winnerCards))
                    }.toMutableList(),
                    cardsR2T2 = it.cardsR2T2.map { card ->
                        card.copy(isFaded = isNotWinningCard(card, winnerCards))
                    }.toMutableList(),
                )
            }
        }
    }

    /**
     * Compares only number and suit, so a card that is already faded still matches its winning
     * counterpart. A null list means no card is winning, so the result is true.
     */
    private fun isNotWinningCard(card: Card, winningCards: List<Card>?): Boolean {
        return (winningCards?.find { winningCard ->
            winningCard.number == card.number && winningCard.suit == card.suit
        }) == null
    }

    /**
     * The three winner handlers behave the same way and differ only in which server message
     * reaches them.
     */
    fun handleWinnerByFold(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            handleWinner(messageResponse)
        }
    }

    fun handleWinnerByStrongestHand(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            handleWinner(messageResponse)
        }
    }

    fun handleWinnerBySplit(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            handleWinner(messageResponse)
        }
    }

    /**
     * Sets the funds of idPlayer to value2, replacing their previous stack, and then builds the
     * winners and losers for a notification from potData.
     */
    private fun handleWinner(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            summarySnapshot.updateTable(messageResponse.idTable) { table ->
                table.copy(
                    players = table.updatePlayer(messageResponse.idPlayer) {
                        it.copy(
                            funds = messageResponse.value2,
                        )
                    },
                )
            }
            // Each winner keeps its own cards converted through cardFromRaw with null entries
            // dropped. A null card list stays null and is not replaced by an empty list.
            val winners = messageResponse.potData?.winnersResult?.map { winner ->
                PotWinner(
                    playerId = winner.playerId,
                    amountWon = winner.moneyWin,
                    handType = HandType.from(winner.handResult),
                    cards = winner.cardDataList?.filterNotNull()?.map { card ->
                        cardFromRaw(card.number, card.suit)
                    }
                )
            }
            val outOfHandPlayers = messageResponse.potData?.losersResult?.map { looser ->
                PlayerHandResult(
                    playerId = looser.playerId,
                    handType = HandType.from(looser.handResult),
                    cards = looser.cardDataList?.filterNotNull()?.map { card ->
                        cardFromRaw(card.number, card.suit)
                    }
                )
            }
            // The hand-won notification is posted only when there is at least one winner. Losers
            // default to an empty list when losersResult is missing.
            if (winners?.isNotEmpty() == true) {
                notificationSnapshot.sendNotification(
                    NotificationType.HandWon(
                        winners = winners,
                        tableId = messageResponse.idTable,
                        losers = outOfHandPlayers.orEmpty(),
                    )
                )
            }
        }
    }

    /**
     * Stores value as the table's pot donation, replacing any earlier amount.
     */
    fun handlePotDonation(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.summarySnapshot.updateTable(messageResponse.idTable) {
            val currentDonation = messageResponse.value
            it.copy(potDonation = currentDonation)
        }
    }

    /**
     * Asks the signed-in player to rebuy only when their id is among the ids in values. It exits
     * early if the table has no summary.
     */
    fun handleAskPlayerReBuy(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            val tableId = messageResponse.idTable
            var deadlineTimeMillis: Long
            val summary = summarySnapshot.value.findSummaryForTable(tableId) ?: return
            val rebuyPlayerIds = messageResponse.values?.filterNotNull()?.map { it.toInt() } ?: emptyList()
            val myPlayerId = accountSnapshot.myId()
            if (myPlayerId in rebuyPlayerIds) {
                // value2 is a number of minutes added to the current time: 2 gives now plus 120000
                // millis. The result is an absolute deadline, which is stored in
                // pauseDurationInMillis.
                deadlineTimeMillis = System.currentTimeMillis() + messageResponse.value2.toInt() * 60 * 1000
            } else return

            // Tournament path: both the table and the signed-in player must be found on it, or
            // nothing changes.
            if (summary.isTournament()) {
                val tournament = summary as Tournament
                val table = tournament.tables?.find { table -> table.id == tableId }
                val players = table?.players ?: return
                val player = players.find { it.id == myPlayerId } ?: return
                val tournamentDetails = tournament.details
                val currency = tournamentDetails.currency
                val cashBalance = accountSnapshot.findCashBalance(currency.id)
                // Availability is checked only when a cash balance exists for the tournament
                // currency. Without one, no check is made, and the rebuy prompt is still set
                // below.
                if (cashBalance != null) {
                    val doubleReBuyAvailable = TournamentUtil.doubleReBuyAvailable(tournamentDetails, cashBalance.value, player.funds)
                    val reBuyAvailable = TournamentUtil.canRebuy(tournamentDetails, player) || doubleReBuyAvailable
                    // Replaces the notification state directly instead of calling
                    // sendNotification. The rebuy prompt is set on the table whether or not funds
                    // are enough.
                    if (!reBuyAvailable) notificationSnapshot.update {
                        NotificationSnapshot(NotificationType.NoEnoughFundsForRebuy())
                    }
                }
                // Written through the tournament id and table id, because tournament tables sit
                // inside the tournament rather than at the summary's top level.
                summarySnapshot.updateTournamentTable(tournamentDetails.id, tableId) {
                    it.copy(
                        askToRebuy = true,
                        pauseDurationInMillis = deadlineTimeMillis
                    )
                }
            } else {
                // Ring path: the prompt is set only when the signed-in player is seated and has no
                // funds left. Any positive stack returns without a change.
                val ring = summary as Ring
                val table = ring.table ?: return
                val player = table.players?.find { it.id == myPlayerId } ?: return
                if (player.funds > 0) return
                summarySnapshot.updateTable(tableId) {
                    it.copy(
                        askToRebuy = true,
                        pauseDurationInMillis = deadlineTimeMillis
                    )
                }
            }
        }
    }

    /**
     * Sets the add-on prompt only when the message is for the signed-in player. Messages about
     * other players are ignored.
     */
    fun handleAskPlayerAddOn(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            val myId = accountSnapshot.myId()
            if (messageResponse.idPlayer == myId) summarySnapshot.updateTable(messageResponse.idTable) {
                it.copy(askForAddon = true)
            }
        }
    }

    fun handleDealerTipStatus(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            // The image text defaults to empty. value, value2 and value3 are passed through
            // unchanged.
            val dealerTipStatus = DealerTipStatus(
                imageUrl = messageResponse.text.orEmpty(),
                value = messageResponse.value,
                upgradeDealerTipAmount = messageResponse.value2,
                changeDealerTipAmount = messageResponse.value3,
            )
            summarySnapshot.updateTable(messageResponse.idTable) {
                it.copy(dealerTipStatus = dealerTipStatus)
            }
        }
    }

    /**
     * Delegates to handleAwardedBounty, so collected and awarded bounties update the table in the
     * same way.
     */
    fun handleCollectedBounty(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            handleAwardedBounty(messageResponse)
        }
    }

    /**
     * Works through updateRingTable. It sets idPlayer's funds to value2 and the table's ring
     * bounty to value3, replacing the previous values rather than adding to them.
     */
    fun handleAwardedBounty(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            summarySnapshot.updateRingTable(messageResponse.idTable) { table ->
                table.copy(
                    players = table.updatePlayer(messageResponse.idPlayer) { player ->
                        val bountyWon = messageResponse.value2
                        player.copy(
                            funds = bountyWon
                        )
                    },
                    ringBounty = messageResponse.value3,
                )
            }
        }
    }

    /**
     * value holds the hand type code. A null card list becomes an empty list and null cards are
     * dropped. The result replaces the table's single handStrength entry.
     */
    fun handleHandStrength(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            val handStrength = HandStrength(
                playerId = messageResponse.idPlayer,
                handType = HandType.from(messageResponse.value.toInt()),
                cards = messageResponse.cardDataList?.filterNotNull()?.map { card ->
                    cardFromRaw(card.number, card.suit)
                }?.toMutableList() ?: emptyList<Card>().toMutableList()
            )
            summarySnapshot.updateTable(messageResponse.idTable) {
                it.copy(handStrength = handStrength)
            }
        }
    }

    /**
     * Offering turns the rabbit-hunting flag on. Starting or hiding rabbit hunting turns it off.
     */
    fun handleOfferRabbitHunting(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            handleRabbitHunting(messageResponse.idTable, true)
        }
    }

    fun handleStartedRabbitHunting(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            handleRabbitHunting(messageResponse.idTable, false)
            // Unlike hiding, starting rabbit hunting also posts a notification naming the table
            // and the player in idPlayer.
            notificationSnapshot.sendNotification(
                NotificationType.RabbitHuntingStarted(messageResponse.idTable, messageResponse.idPlayer)
            )
        }
    }

    /**
     * Built the same way as handleHandStrength but stored in secondHandStrength, so the first hand
     * strength is left unchanged.
     */
    fun handleSecondHandStrength(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            val secondHandStrength = HandStrength(
                playerId = messageResponse.idPlayer,
                handType = HandType.from(messageResponse.value.toInt()),
                cards = messageResponse.cardDataList?.filterNotNull()?.map { card ->
                    cardFromRaw(card.number, card.suit)
                }?.toMutableList() ?: emptyList<Card>().toMutableList()
            )
            summarySnapshot.updateTable(messageResponse.idTable) {
                it.copy(secondHandStrength = secondHandStrength)
            }
        }
    }

    fun handleHideRabbitHunting(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            handleRabbitHunting(messageResponse.idTable, false)
        }
    }

    /**
     * Shared by the offer, start and hide handlers. It only changes the flag and leaves every
     * other table field as it is.
     */
    private fun handleRabbitHunting(tableId: Int, isOffered: Boolean) {
        pokerSnapshot.mutable.summarySnapshot.updateTable(tableId) { table ->
            table.copy(rabbitHuntingActive = isOffered)
        }
    }

    /**
     * Replaces the table's count of free rabbit-hunting requests with value converted to Int.
     */
    fun handleFreeRabbitHunting(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.summarySnapshot.updateTable(messageResponse.idTable) {
            val freeRabbitHuntRequests = messageResponse.value.toInt()
            it.copy(numberOfFreeRabbitHunting = freeRabbitHuntRequests)
        }
    }

    /**
     * Hand-for-hand is enabled only when value is exactly 1. Any other value, including 0 or 2,
     * turns it off.
     */
    fun handleHandForHand(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.summarySnapshot.updateTable(messageResponse.idTable) { table ->
            table.copy(isHandForHandEnabled = messageResponse.value == 1L)
        }
    }

    /**
     * Replaces only the pot details, leaving player bids and totals unchanged, unlike
     * handleMoveMoneyToPot.
     */
    fun handlePotSplit(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.summarySnapshot.updateTable(messageResponse.idTable) {
            it.copy(potDetailsList = messageResponse.potDetailsList.toPotDetails())
        }
    }

    /**
     * Records value as the previous hand number, resets every player with handStartEnd, and clears
     * the player on turn. The hand number itself is left as it was.
     */
    fun handleEndOfHand(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            // The cap is looked up by matching a ring's details id against the table id. When no
            // ring matches, as for tournament tables, the cap is 0.
            val ring = summarySnapshot.value.rings.find { ring -> ring.details.id == messageResponse.idTable }
            summarySnapshot.updateTable(messageResponse.idTable) {
                it.copy(
                    previousHandNumber = messageResponse.value.toInt(),
                    players = it.updatePlayers {
                        val cap = ring?.details?.cap ?: 0L
                        it.handStartEnd(cap)
                    },
                    playerOnTurn = null
                )
            }
        }
    }

    /**
     * Stores the rabbit-hunting prize with value as the amount and value2 as the currency id.
     */
    fun handleRabbitHuntingPrize(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.summarySnapshot.updateTable(messageResponse.idTable) {
            val potWon = messageResponse.value
            val currencyId = messageResponse.value2.toInt()
            // When value is -1, the charge type is built from 0 and value3 is ignored. The amount
            // is still stored as -1. For example, value -1 with value3 5 gives ChargeType.from(0).
            val chargedValue = if (potWon == -1L) 0 else messageResponse.value3.toInt()
            it.copy(
                rabbitHuntingPrize = RabbitHuntingPrize(
                    amount = potWon,
                    currencyId = currencyId,
                    chargeType = ChargeType.from(chargedValue)
                ),
            )
        }
    }

    /**
     * Does nothing when the table is unknown. Otherwise posts the 72 entries as a notification,
     * with null entries dropped and a null list sent as empty, without changing the table.
     */
    fun handle72(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            if (!summarySnapshot.tableExists(messageResponse.idTable)) return

            notificationSnapshot.sendNotification(
                NotificationType.SeventyTwoInfo(
                    seventyTwoInfoList = messageResponse.seventyTwoInfoList?.filterNotNull()?.map {
                        SeventyTwo(
                            playerId = it.playerId,
                            amount = it.seventyTwoAmount
                        )
                    }?.toMutableList() ?: emptyList<SeventyTwo>().toMutableList()
                )
            )
        }
    }

    /**
     * Replaces the emoticon count with value. Sending an extra emoticon is allowed only when
     * value2 is exactly 1.
     */
    fun handleEmoticonCount(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.summarySnapshot.updateTable(messageResponse.idTable) { table ->
            table.copy(
                emoticonSettings = table.emoticonSettings.copy(
                    emoticonCount = messageResponse.value.toInt(),
                    canSendExtraEmoticon = messageResponse.value2 == 1L
                )
            )
        }
    }

    /**
     * Builds the jackpot win from the message: text becomes the title, or empty when null, with
     * value as the amount, idPlayer as the player and value3 as the animation time.
     */
    fun handleJackpotWin(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.summarySnapshot.updateTable(messageResponse.idTable) { table ->
            val jackpotData = messageResponse.run {
                JackpotWon(
                    title = messageResponse.text.orEmpty(),
                    amount = value,
                    playerId = idPlayer,
                    displayAnimationTime = value3,
                    jackpotWinners = jackpotWinners.toJackpotWinners(),
                )
            }
            table.copy(
                jackpotWon = jackpotData,
            )
        }
    }

    /**
     * Acts only when the message names the signed-in player. The ring's waiting list holds
     * usernames, so the username is added or removed rather than the id.
     */
    fun handlePlayerJoinedWaitList(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            val currentUserDetails = accountSnapshot.value.details
            val tableId = messageResponse.idTable
            val myId = currentUserDetails.id
            val myUsername = currentUserDetails.username
            val joinedWaitList = messageResponse.idPlayer == myId

            if (joinedWaitList) {
                summarySnapshot.updateRing(tableId) { ring ->
                    val details = ring.details
                    val usersWaiting = details.usersWaiting ?: mutableListOf()
                    // value equal to 1 means joining. Any other value means leaving.
                    val isJoinedWaitList = messageResponse.value == 1L

                    // Joining adds the username only if it is absent, so repeated join messages
                    // never duplicate it. Leaving removes it. Joining while already listed keeps
                    // the list as it is.
                    val newUsersWaiting = when {
                        isJoinedWaitList && !usersWaiting.contains(myUsername) -> usersWaiting + myUsername
                        !isJoinedWaitList -> usersWaiting - myUsername
                        else -> usersWaiting
                    }

                    ring.copy(
                        details = ring.details.copy(
                            usersWaiting = newUsersWaiting,
                        )
                    )
                }
            }
        }
    }

    /**
     * value2 equal to 1 sets hasPassword, value equal to 1 reports a valid password, and value3
     * selects whether a ring or a tournament is updated.
     */
    fun handlePrivateTablePassword(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            val isNeedEnterPassword = messageResponse.value2 == 1L
            val isPasswordValid = messageResponse.value == 1L
            val tableType = TableType.from(messageResponse.value3.toInt())
            val tournamentId = messageResponse.idTournament
            val ringTableId = messageResponse.idTable

            when (tableType) {
                TableType.Ring, TableType.PlayNow -> {
                    // Ring and PlayNow tables are found by table id, and their ring settings are
                    // updated.
                    summarySnapshot.updateRing(ringTableId) { ring ->
                        val details = ring.details
                        ring.copy(
                            details = details.copy(
                                ringSettings = details.ringSettings.copy(
                                    hasPassword = isNeedEnterPassword
                                )
                            )
                        )
                    }
                }
                TableType.SitNGo, TableType.SpinNGo, TableType.Tournament -> {
                    // SitNGo, SpinNGo and Tournament are found by tournament id instead, because
                    // the password setting lives on the tournament.
                    summarySnapshot.updateTournament(tournamentId) { tournament ->
                        val details = tournament.details
                        tournament.copy(
                            details = details.copy(
                                settings = details.settings.copy(
                                    hasPassword = isNeedEnterPassword
                                )
                            )
                        )
                    }
                }
                // These table types throw, so the password-check notification below is not sent
                // for them.
                TableType.All, TableType.HandReplay, TableType.NoTableType -> throw IllegalArgumentException("Not valid table type: $tableType")
            }
            notificationSnapshot.sendNotification(NotificationType.PasswordCheck(isPasswordValid))
        }
    }

    /**
     * Posts a spell notification only when the spell variant's own condition holds. Nothing in the
     * table state changes.
     */
    fun handleSpellExecuted(spellExecuted: WsSpellExecuted) {
        pokerSnapshot.mutable.apply {
            val affectedPlayers = spellExecuted.affectedPlayers ?: emptyList()
            val initiatorPlayer = spellExecuted.initiatorPlayer
            val variant = BountySpellVariant.from(spellExecuted.variant)
            // Every branch that can yield true requires a non-null initiator, which the !! below
            // relies on. Unknown variants are logged and give false.
            val isReadyToNotify = when (variant) {
                BountySpellVariant.SUDDEN_DEATH -> initiatorPlayer != null && affectedPlayers.any { it.isInvolvedInSpellExecution }
                BountySpellVariant.ROTATE_SEATS -> initiatorPlayer != null && affectedPlayers.any { it.isAffected }
                BountySpellVariant.ROB_A_PLAYER -> initiatorPlayer != null && affectedPlayers.isNotEmpty()
                BountySpellVariant.SKIP_BLIND_ONCE,
                BountySpellVariant.RESURRECTION,
                BountySpellVariant.SCAN_SPELLS,-> initiatorPlayer != null
                else -> false.also {
                    Logger.d("Handler", "Unknown spell variant: ${spellExecuted.variant}")
                }
            }
            if (isReadyToNotify) {
                notificationSnapshot.sendNotification(
                    NotificationType.SpellExecuted(
                        variant = variant,
                        initiatorPlayer = spellExecuted.initiatorPlayer!!.toPlayerSpell(baseUrl),
                        affectedPlayers = spellExecuted.affectedPlayers?.map { it.toPlayerSpell(baseUrl) } ?: emptyList(),
                        chips = spellExecuted.chips,
                        value = spellExecuted.value,
                        text = spellExecuted.text,
                    )
                )
            }
        }
    }

    /**
     * Applies only to the signed-in player. aofChanged becomes true when value is exactly 1 and
     * false for any other value.
     */
    fun handleAllInOrFoldReset(messageResponse: ServerMessage) {
        pokerSnapshot.mutable.apply {
            val isMyId = accountSnapshot.myId() == messageResponse.idPlayer
            val isAutoFold = messageResponse.value == 1L
            if (isMyId) summarySnapshot.updateTable(messageResponse.idTable) {
                it.copy(aofChanged = isAutoFold)
            }
        }
    }
}
