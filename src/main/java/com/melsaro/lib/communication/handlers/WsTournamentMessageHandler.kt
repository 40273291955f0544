/*
 * Applies tournament websocket messages to the shared mutable poker snapshot. Each handler works
 * inside pokerSnapshot.mutable and writes tournaments through summarySnapshot, either by upserting
 * whole summaries converted with the current currency and ticket lists or by updating one
 * tournament in place by the id the message carries. Some handlers also push notifications through
 * notificationSnapshot or send follow-up requests through repository.sendRequest.
 * handleTournamentOpen stores a placeholder table whose id is the tournament id. Later,
 * handleTournamentInformation or handleMTTTableAssigned swap in the local player's real table.
 */
package com.melsaro.lib.communication.handlers

import com.melsaro.lib.communication.ws.response.data.WsLiveLobbyTournament
import com.melsaro.lib.communication.ws.response.data.WsMysteryBountyPrizeTable
import com.melsaro.lib.communication.ws.response.data.WsTournamentInformation
import com.melsaro.lib.communication.ws.response.data.WsTournamentSummary
import com.melsaro.lib.communication.ws.response.data.WsTournamentSummaryUpdated
import com.melsaro.lib.communication.ws.response.data.servermsgdata.ServerMessage
import com.melsaro.lib.core.extensions.myId
import com.melsaro.lib.core.extensions.sendNotification
import com.melsaro.lib.core.extensions.createTableData
import com.melsaro.lib.core.extensions.findTournamentSummary
import com.melsaro.lib.core.extensions.updateTournament
import com.melsaro.lib.core.extensions.upsertTournament
import com.melsaro.lib.core.repository.RepositoryImpl
import com.melsaro.lib.core.repository.data.PokerSnapshot
import com.melsaro.lib.data.request.ws.WsChangePlayerStatusRequest
import com.melsaro.lib.data.request.ws.WsJoinTableRequest
import com.melsaro.lib.data.request.ws.WsSubscribeMTTViewRequest
import com.melsaro.lib.domain.model.notification.NotificationType
import com.melsaro.lib.domain.model.table.common.player.PlayerStatus
import com.melsaro.lib.domain.model.table.tournament.battleship.BattleshipGame
import com.melsaro.lib.domain.model.tournament.PlayAgainTournament
import com.melsaro.lib.domain.model.tournament.Tournament
import com.melsaro.lib.domain.model.tournament.TournamentPlayer
import com.melsaro.lib.domain.model.tournament.TournamentStatus
import com.melsaro.lib.util.parseDate

/**
 * Holds no state of its own apart from the repository and the snapshot taken from it, so every
 * handler reads and writes the same shared snapshot.
 */
class WsTournamentMessageHandler(
    private val repository: RepositoryImpl,
) {

    /**
     * Read once at construction, so every handler works on the snapshot the repository held at
     * that moment.
     */
    private val pokerSnapshot: PokerSnapshot = repository.pokerSnapshot

    fun handleSitNGo(tournamentSummaries: List<WsTournamentSummary>) {
        with(pokerSnapshot.mutable) {
            val currencies = currencySnapshot.value.currencies
            val tickets = bonusesSnapshot.value.tickets
            summarySnapshot.upsertTournament(
                tournamentSummaries.mapNotNull { it.toDomain(currencies = currencies, tickets = tickets) }
            )
        }
    }

    /**
     * Same conversion and upsert as handleSitNGo, kept as a separate entry point for the
     * tournament lobby list.
     */
    fun handleTournaments(tournamentSummaries: List<WsTournamentSummary>) {
        with(pokerSnapshot.mutable) {
            val currencies = currencySnapshot.value.currencies
            val tickets = bonusesSnapshot.value.tickets
            summarySnapshot.upsertTournament(
                tournamentSummaries.mapNotNull { it.toDomain(currencies = currencies, tickets = tickets) }
            )
        }
    }

    /**
     * Same conversion and upsert as handleSitNGo, kept as a separate entry point for Spin & Go
     * summaries.
     */
    fun handleSpinNGo(tournamentSummaries: List<WsTournamentSummary>) {
        with(pokerSnapshot.mutable) {
            val currencies = currencySnapshot.value.currencies
            val tickets = bonusesSnapshot.value.tickets
            summarySnapshot.upsertTournament(
                tournamentSummaries.mapNotNull { it.toDomain(currencies = currencies, tickets = tickets) }
            )
        }
    }

    fun handleTournamentOpen(tournamentSummary: WsTournamentSummary) {
        with(pokerSnapshot.mutable) {
            val currencies = currencySnapshot.value.currencies
            val tickets = bonusesSnapshot.value.tickets
            tournamentSummary.toDomain(
                listOf(createTableData(tournamentSummary.id, tournamentSummary.name.orEmpty())),
                currencies,
                tickets
            )?.let { summarySnapshot.upsertTournament(it) }
            repository.sendRequest(
                WsSubscribeMTTViewRequest(tournamentId = tournamentSummary.id)
            )
        }
    }

    /**
     * Refreshes the live fields of one tournament and upserts the result. If the source summary
     * cannot be found or converted, it returns early and leaves the snapshot unchanged.
     */
    @Suppress("CognitiveComplexMethod")
    fun handleLiveLobbyTournament(liveLobbyTournament: WsLiveLobbyTournament) {
        with(pokerSnapshot.mutable) {
            val currentTimeInMilliseconds = System.currentTimeMillis()
            // A new tournament is built from the summary embedded in the message. Otherwise the
            // stored summary is looked up by idTournament, and only the details fields listed
            // below are replaced.
            val currentTournamentSummary: Tournament = (if (liveLobbyTournament.isNewTournament) {
                val currencies = currencySnapshot.value.currencies
                val tickets = bonusesSnapshot.value.tickets
                liveLobbyTournament.tournamentSummaries?.toDomain(currencies = currencies, tickets = tickets)
            } else {
                summarySnapshot.findTournamentSummary(liveLobbyTournament.idTournament)
            }) ?: return

            // The server sends times in seconds. dateStartingInMillis becomes an absolute time
            // (startIn 90 gives now + 90000), while millisUntilTournamentBreak and
            // millisUntilNextGame stay relative durations in milliseconds. A missing embedded
            // summary sets totalPrizePool to 0, and a missing or unparsed end date sets
            // tournamentEndedMillis to 0.
            val updatedTournamentDetails = currentTournamentSummary.details.copy(
                smallBlind = liveLobbyTournament.blind,
                ante = liveLobbyTournament.ante,
                status = TournamentStatus.from(liveLobbyTournament.status),
                numberOfPlayerRegistered = liveLobbyTournament.nbPlayersRegistered,
                numberOfActivePlayers = liveLobbyTournament.nbPlayersActive,
                totalPrizePool = liveLobbyTournament.tournamentSummaries?.totalPrizePool ?: 0L,
                nextAnte = liveLobbyTournament.nextAnte,
                nextBlind = liveLobbyTournament.nextBlind,
                dateStartingInMillis = currentTimeInMilliseconds + (liveLobbyTournament.startIn * 1000),
                millisUntilTournamentBreak = liveLobbyTournament.breakIn * 1000L,
                millisUntilNextGame = liveLobbyTournament.nextRotationIn * 1000L,
                fallGuysNextLevelStartsWith = liveLobbyTournament.fallGuysNextLevelStartsWith,
                fallGuysCurrentLevel = liveLobbyTournament.fallGuysCurrentLevel,
                fallGuysTotalLevels = liveLobbyTournament.fallGuysTotalLevels,
                tournamentEndedMillis = liveLobbyTournament.tournamentDateTimeEnded?.parseDate()
                    ?.time ?: 0L
            )
            // Upserts rather than updates, so a new tournament that has not been stored yet is
            // inserted.
            summarySnapshot.upsertTournament(currentTournamentSummary.copy(details = updatedTournamentDetails))
        }
    }

    /**
     * Only acts when the message embeds a summary that converts to a domain tournament. A null
     * summary or a null conversion leaves the snapshot unchanged.
     */
    fun handleTournamentSummaryUpdated(summary: WsTournamentSummaryUpdated) {
        with(pokerSnapshot.mutable) {
            summary.tournamentSummaries?.toDomain(
                currencies = currencySnapshot.value.currencies,
                tickets = bonusesSnapshot.value.tickets
            )?.let { summarySnapshot.upsertTournament(it) }
        }
    }

    /**
     * Replaces the whole mysteryBountyPrizes value of the tournament with the converted table and
     * leaves all other details untouched.
     */
    fun handleMysteryBountyPrizeTable(mysteryBountyPrizeTable: WsMysteryBountyPrizeTable) {
        with(pokerSnapshot.mutable) {
            summarySnapshot.updateTournament(mysteryBountyPrizeTable.idTournament) { tournamentSummary ->
                tournamentSummary.copy(
                    details = tournamentSummary.details.copy(
                        mysteryBountyPrizes = mysteryBountyPrizeTable.toDomain()
                    )
                )
            }
        }
    }

    /**
     * Merges a full tournament information message into the stored tournament. The local player
     * counts as registered exactly when their id appears in playerDataList, and a null list counts
     * as empty, giving not registered.
     */
    @Suppress("CognitiveComplexMethod")
    fun handleTournamentInformation(info: WsTournamentInformation) {
        with(pokerSnapshot.mutable) {
            val myId = accountSnapshot.myId()
            // The local player's entry supplies the table id used to decide whether a real table
            // must replace the stored ones.
            val playerInformation = info.playerDataList.orEmpty().firstOrNull { it.idPlayer == myId }
            val isRegistered = playerInformation != null
            // Domain copies of every listed player, matched by player id against both the table
            // players and details.players below.
            val tournamentPlayers = info.playerDataList.orEmpty().map {
                TournamentPlayer(
                    it.name,
                    it.idPlayer,
                    it.nbChips,
                    it.idTable,
                    it.positionEnded,
                    it.endingPrice,
                    it.bounty,
                    it.bountyEarned,
                    it.nbRebuy,
                    it.nbAddOn,
                    it.isCelebrity,
                    it.playerBountySpells?.toDomain(),
                    it.battleShipsToken?.toDomain()
                )
            }
            // All merging happens inside the update lambda so it works on the stored version of
            // the tournament.
            summarySnapshot.updateTournament(info.idTournament) { tournamentSummary ->
                val isNeedToUpdateTable: Boolean = if (isRegistered && tournamentSummary.tables != null) {
                    tournamentSummary.tables.any { table -> table.id == playerInformation.idTable }.let(
                        Boolean::not
                    )
                } else {
                    false
                }
                // Example: stored tables [500], tournament id 500, player idTable 42. The 42 table
                // is added, then 500 is removed, giving [42]. isNeedToUpdateTable is true only
                // when playerInformation is non-null.
                val updatedTable = if (isNeedToUpdateTable) {
                    tournamentSummary.tables.orEmpty().toMutableList().apply {
                        add(
                            createTableData(
                                playerInformation!!.idTable,
                                tournamentSummary.details.name
                            )
                        )
                        // drop the placeholder table that carries the tournament id
                        removeIf { it.id == info.idTournament }
                    }
                } else {
                    // For every table, each seated player found in the message gets their bounty,
                    // rebuy, celebrity, battleship token and spell fields refreshed. Players not
                    // in the message are kept as they are.
                    tournamentSummary.tables
                }?.map { table ->
                    table.copy(
                        players = table.players.map { player ->
                            tournamentPlayers.find { playerTournament ->
                                playerTournament.playerId == player.id
                            }?.let {
                                player.copy(
                                    bounty = it.bounty,
                                    bountyEarned = it.bountyEarned,
                                    numberOfReBuys = it.nbRebuy,
                                    isCelebrity = it.isCelebrity,
                                    battleshipToken = it.battleShipsToken,
                                    spells = it.playerBountySpells
                                )
                            } ?: player
                        }.toMutableList(),
                        battleshipGame = BattleshipGame(
                            battleshipsBoardInfo = info.battleShipsBoardInfo?.toDomain()
                        )
                    )
                }.orEmpty().toMutableList()
                // Entries in details.players found in the message get name, chips, table,
                // finishing place, prize and spells refreshed. Others are kept, and null players
                // stays null.
                val playersTournament = tournamentSummary.details.players?.map {
                    val tournamentPlayer = tournamentPlayers.find { playerTournament ->
                        playerTournament.playerId == it.playerId
                    }
                    if (tournamentPlayer != null) {
                        it.copy(
                            name = tournamentPlayer.name,
                            nbChips = tournamentPlayer.nbChips,
                            tableId = tournamentPlayer.tableId,
                            positionEnded = tournamentPlayer.positionEnded,
                            endingPrice = tournamentPlayer.endingPrice,
                            playerBountySpells = tournamentPlayer.playerBountySpells
                        )
                    } else {
                        it
                    }
                }
                // Prizes fall back to the stored list when prizesDataList is null or empty, so an
                // empty message list never clears known prizes. The counts and totalPrizePool are
                // always overwritten.
                tournamentSummary.copy(
                    details = tournamentSummary.details.copy(
                        numberOfPlayerRegistered = info.nbPlayerRegistered,
                        iAmRegistered = isRegistered,
                        numberOfReBuysUsed = info.nbRebuyUsed,
                        numberOfAddonsUsed = info.nbAddonUsed,
                        totalPrizePool = info.totalPrizePool,
                        prizes = info.prizesDataList?.map { it.toDomain() }?.ifEmpty { null }
                            ?.toMutableList() ?: tournamentSummary.details.prizes,
                        players = playersTournament
                    ),
                    tables = updatedTable
                )
            }
        }
    }

    /**
     * Notifies only the local player, and only when value2, taken as the prize, is non-zero. value
     * is used as the finishing position.
     */
    fun handleTournamentEndResult(messageResponse: ServerMessage) {
        with(pokerSnapshot.mutable) {
            val prizeValue = messageResponse.value2.toInt()
            val idTournament = messageResponse.idTournament
            if (messageResponse.idPlayer == accountSnapshot.myId() && prizeValue != 0) {
                // If the tournament is not stored, the notification still goes out with an empty
                // name, no bounty, 0 players and a null currency.
                val tournamentSummary = summarySnapshot.findTournamentSummary(idTournament)
                val tournamentName = tournamentSummary?.details?.name.orEmpty()
                // The result is marked as a bounty tournament when its bounty percentage is above
                // zero.
                val hasBounty = (tournamentSummary?.details?.amountOfBountyInPercent ?: 0) > 0
                NotificationType.TournamentEndResult(
                    tournamentName = tournamentName,
                    isBounty = hasBounty,
                    numberOfPlayers = tournamentSummary?.details?.numberOfPlayerRegistered ?: 0,
                    position = messageResponse.value.toInt(),
                    bountyEarned = messageResponse.playerData?.bountyEarned ?: 0L,
                    playerName = messageResponse.playerData?.name.orEmpty(),
                    moneyWon = prizeValue.toLong(),
                    currency = tournamentSummary?.details?.currency
                ).let { notificationSnapshot.sendNotification(it) }
            }
        }
    }

    /**
     * The mapping is value to blindLevel, value2 to smallBlind and value3 to ante.
     */
    fun handleBlindLevel(messageResponse: ServerMessage) {
        with(pokerSnapshot.mutable) {
            // Only blindLevel, ante and smallBlind change. nextBlind and nextAnte keep the values
            // from the last live lobby update.
            summarySnapshot.updateTournament(messageResponse.idTournament) { tournament ->
                tournament.copy(
                    details = tournament.details.copy(
                        blindLevel = messageResponse.value,
                        ante = messageResponse.value3,
                        smallBlind = messageResponse.value2
                    )
                )
            }
        }
    }

    /**
     * Sets the time until the tournament break from value3, read as seconds. It is stored as a
     * relative duration, so 300 becomes 300000 ms, and all other details are unchanged.
     */
    fun handleGamePause(messageResponse: ServerMessage) {
        with(pokerSnapshot.mutable) {
            summarySnapshot.updateTournament(messageResponse.idTournament) { tournament ->
                tournament.copy(
                    details = tournament.details.copy(
                        millisUntilTournamentBreak = messageResponse.value3 * 1000L,
                    )
                )
            }
        }
    }

    /**
     * Moves the local player to a new table when the message concerns them. Messages about other
     * players are ignored.
     */
    @Suppress("CognitiveComplexMethod")
    fun handleMTTTableAssigned(messageResponse: ServerMessage) {
        with(pokerSnapshot.mutable) {
            if (messageResponse.idPlayer == accountSnapshot.myId()) {
                val idTableFrom = messageResponse.idTable
                val idTournament = messageResponse.idTournament
                // value carries the new table id. idTable is the table the player leaves.
                val idNewTableSeat = messageResponse.value.toInt()
                // Set to false inside the update when the tournament has no table list. In that
                // case the stored list becomes just the new table, but no requests are sent.
                var hasTables = true
                summarySnapshot.updateTournament(idTournament) { tournament ->
                    val tables = tournament.tables?.toMutableList() ?: let {
                        hasTables = false
                        mutableListOf()
                    }
                    // Example: tables [10], idTable 10, value 12. Table 10 is removed and 12
                    // added, giving [12]. If no table matches idTable, the new table is simply
                    // appended.
                    tables.removeIf { it.id == idTableFrom }
                    tables.add(
                        createTableData(
                            id = idNewTableSeat,
                            name = tournament.details.name
                        )
                    )
                    tournament.copy(
                        tables = tables
                    )
                }
                // The requests go in order: subscribe to the tournament view, join the new table,
                // then mark the player Ready on it.
                if (hasTables) {
                    repository.sendRequest(WsSubscribeMTTViewRequest(tournamentId = idTournament))
                    repository.sendRequest(WsJoinTableRequest(tableId = idNewTableSeat))
                    repository.sendRequest(
                        WsChangePlayerStatusRequest(
                            tableId = idNewTableSeat,
                            playerStatus = PlayerStatus.Ready.value
                        )
                    )
                }
                // Sent whenever the message concerns the local player, whether or not the requests
                // were sent.
                notificationSnapshot.sendNotification(NotificationType.OpenTable(idNewTableSeat))
            }
        }
    }

    /**
     * Stores value as the tournament's spinNGoMultiplier. A null tables list stays null, and the
     * multipliers apply to every table alike.
     */
    fun handleSpinNGoMultiplier(messageResponse: ServerMessage) {
        with(pokerSnapshot.mutable) {
            // possibleMultipliers on every table is set from values with nulls dropped. Null values
            // gives null possibleMultipliers.
            summarySnapshot.updateTournament(messageResponse.idTournament) { tournament ->
                tournament.copy(
                    details = tournament.details.copy(
                        spinNGoMultiplier = messageResponse.value
                    ),
                    tables = tournament.tables?.map { table ->
                        table.copy(
                            possibleMultipliers = messageResponse.values?.filterNotNull()?.map { it.toInt() }
                        )
                    }?.toMutableList()
                )
            }
        }
    }

    /**
     * Saves the next-tournament offer on the tournament, built from value, value2, idPlayer and
     * idTable in that order. It replaces any earlier offer.
     */
    fun handleAskPlayerRegisterToNextSNGTournament(messageResponse: ServerMessage) {
        with(pokerSnapshot.mutable) {
            summarySnapshot.updateTournament(messageResponse.idTournament) { tournament ->
                tournament.copy(
                    details = tournament.details.copy(
                        playAgainTournament = PlayAgainTournament(
                            messageResponse.value,
                            messageResponse.value2,
                            messageResponse.idPlayer,
                            messageResponse.idTable
                        )
                    )
                )
            }
        }
    }

    /**
     * Registration counts as successful when the message carries a tournament id other than
     * NO_TOURNAMENT_ID. The notification is sent in both cases and carries that id.
     */
    fun handleRegisterToNextSNGTournament(messageResponse: ServerMessage) {
        with(pokerSnapshot.mutable) {
            val isRegistered = messageResponse.idTournament != PokerSnapshot.NO_TOURNAMENT_ID
            NotificationType
                .PlayAgainRegistration(isRegistered, messageResponse.idTournament)
                .let { notificationSnapshot.sendNotification(it) }
        }
    }

    fun handleInfoTournament(messageResponse: ServerMessage) {
        with(pokerSnapshot.mutable) {
        }
    }

    /**
     * Stores value3, read as seconds, as a relative duration in milliseconds. For example, 15
     * becomes 15000.
     */
    fun handleGameStart(messageResponse: ServerMessage) {
        with(pokerSnapshot.mutable) {
            summarySnapshot.updateTournament(messageResponse.idTournament) { tournament ->
                tournament.copy(
                    details = tournament.details.copy(
                        millisUntilGameStart = messageResponse.value3 * 1000L
                    )
                )
            }
        }
    }
}
