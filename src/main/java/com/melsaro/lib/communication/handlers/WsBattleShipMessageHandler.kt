/*
 * Handles the battleship phase of tournament tables held in the summary snapshot. An ask-to-hit
 * message and an auto-hit message are each stored on the matching tournament table. Each one
 * replaces only its own half of the table's BattleshipGame and creates the game when it is absent,
 * so the two can arrive in either order without losing each other. Hit results are not stored.
 * They are sent as a notification, and only when the table is known.
 */
package com.melsaro.lib.communication.handlers

import com.melsaro.lib.communication.ws.response.data.servermsgdata.ServerMessage
import com.melsaro.lib.core.extensions.sendNotification
import com.melsaro.lib.core.extensions.tournamentTableExists
import com.melsaro.lib.core.extensions.updateTournamentTable
import com.melsaro.lib.core.repository.RepositoryImpl
import com.melsaro.lib.domain.model.notification.NotificationType
import com.melsaro.lib.domain.model.table.tournament.battleship.BattleshipAskToHit
import com.melsaro.lib.domain.model.table.tournament.battleship.BattleshipAutoHit
import com.melsaro.lib.domain.model.table.tournament.battleship.BattleshipGame
import com.melsaro.lib.domain.model.table.tournament.battleship.BattleshipHitStatus

class WsBattleShipMessageHandler(repository: RepositoryImpl) {

    private val pokerSnapshot = repository.pokerSnapshot

    fun handleBattleShipAskPlayerToHit(messageResponse: ServerMessage) {
        val summarySnapshotSource = pokerSnapshot.mutable.summarySnapshot
        // value is a number of seconds, turned into an absolute expiry time. Example: value 15
        // received at time T gives an expiry of T + 15000 milliseconds.
        val battleshipAskToHit = BattleshipAskToHit(
            hitExpireTimeInMillis = System.currentTimeMillis() + messageResponse.value * 1_000,
            tableId = messageResponse.idTable,
            tournamentId = messageResponse.idTournament
        )

        // The table is found by both table id and tournament id. Any existing auto-hit data on it
        // is kept.
        summarySnapshotSource.updateTournamentTable(
            tableId = battleshipAskToHit.tableId,
            tournamentId = battleshipAskToHit.tournamentId,
            transform = { table ->
                table.copy(
                    battleshipGame = table.battleshipGame?.copy(
                        battleshipAskToHit = battleshipAskToHit
                    ) ?: BattleshipGame(
                        battleshipAskToHit = battleshipAskToHit,
                        battleshipAutoHit = null
                    )
                )
            }
        )
    }

    fun handleBattleShipHit(messageResponse: ServerMessage) {
        val mutable = pokerSnapshot.mutable
        // The existence check uses the table id only. A hit for an unknown table produces no
        // notification. value2 is mapped to the hit status.
        if (mutable.summarySnapshot.tournamentTableExists(messageResponse.idTable)) {
            mutable.notificationSnapshot.sendNotification(
                NotificationType.BattleshipHit(
                    status = BattleshipHitStatus.from(messageResponse.value2.toInt()),
                    tableId = messageResponse.idTable,
                    tournamentId = messageResponse.idTournament
                )
            )
        }
    }

    fun handleBattleShipAutoHit(messageResponse: ServerMessage) {
        val summarySnapshotSource = pokerSnapshot.mutable.summarySnapshot
        // Null entries are removed and a missing values list becomes an empty one, so blockIds is
        // never null.
        val battleshipAutoHit = BattleshipAutoHit(
            blockIds = messageResponse.values?.filterNotNull() ?: emptyList(),
            tableId = messageResponse.idTable,
            tournamentId = messageResponse.idTournament
        )

        // Mirrors the ask-to-hit update: a pending ask-to-hit on the table is kept, and only the
        // auto-hit part is replaced.
        summarySnapshotSource.updateTournamentTable(
            tableId = battleshipAutoHit.tableId,
            tournamentId = battleshipAutoHit.tournamentId,
            transform = { table ->
                table.copy(
                    battleshipGame = table.battleshipGame?.copy(
                        battleshipAutoHit = battleshipAutoHit
                    ) ?: BattleshipGame(
                        battleshipAskToHit = null,
                        battleshipAutoHit = battleshipAutoHit
                    )
                )
            }
        )
    }
}
