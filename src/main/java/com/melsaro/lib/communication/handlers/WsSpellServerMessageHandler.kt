/*
 * Handles bounty-spell server messages for tournament tables. Spell-activated and activate-spell
 * messages become notifications, but only when the summary snapshot holds a tournament table with
 * the message's table id. No-spell-zone messages write a BountyNoSpellZone into the matching
 * tournament table, together with the spell descriptions from the current tournament settings. The
 * generic value and value2 fields mean different things in each handler and are narrowed to Int
 * before being mapped to spell variants, errors, places or counts.
 */
package com.melsaro.lib.communication.handlers

import com.melsaro.lib.communication.ws.response.data.servermsgdata.ServerMessage
import com.melsaro.lib.core.extensions.sendNotification
import com.melsaro.lib.core.extensions.tournamentTableExists
import com.melsaro.lib.core.extensions.updateTournamentTable
import com.melsaro.lib.core.repository.RepositoryImpl
import com.melsaro.lib.domain.model.notification.NotificationType
import com.melsaro.lib.domain.model.table.tournament.spell.BountyNoSpellZone
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellError
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellGame
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellVariant

class WsSpellServerMessageHandler(
    repository: RepositoryImpl
) {
    /**
     * Shared snapshot reference captured once at construction; all handlers read and write through
     * it.
     */
    private val pokerSnapshot = repository.pokerSnapshot

    fun handleSpellActivated(messageResponse: ServerMessage) {
        val summarySnapshot = pokerSnapshot.mutable.summarySnapshot
        // Messages for tables that are not present as tournament tables in the summary are dropped
        // silently, with no notification.
        if (summarySnapshot.tournamentTableExists(messageResponse.idTable)) {
            val notificationSnapshot = pokerSnapshot.mutable.notificationSnapshot
            // value gives the spell variant and value2 the error code; toInt truncates a Long
            // outside Int range before the from mappings run.
            notificationSnapshot.sendNotification(
                NotificationType.BountySpellActivated(
                    variant = BountySpellVariant.from(messageResponse.value.toInt()),
                    error = BountySpellError.from(messageResponse.value2.toInt()),
                    tournamentId = messageResponse.idTournament,
                    tableId = messageResponse.idTable
                )
            )
        }
    }

    fun handleActivateSpell(messageResponse: ServerMessage) {
        val summarySnapshot = pokerSnapshot.mutable.summarySnapshot
        // Same tournament-table guard as handleSpellActivated, so activations for unknown tables
        // produce no notification.
        if (summarySnapshot.tournamentTableExists(messageResponse.idTable)) {
            val notificationSnapshot = pokerSnapshot.mutable.notificationSnapshot
            // Here value2 is the place the rotated player moves to and idPlayer is the targeted
            // player.
            notificationSnapshot.sendNotification(
                NotificationType.ActivateBountySpell(
                    variant = BountySpellVariant.from(messageResponse.value.toInt()),
                    playerRotatedPlaceId = messageResponse.value2.toInt(),
                    playerId = messageResponse.idPlayer,
                    tournamentId = messageResponse.idTournament,
                    tableId = messageResponse.idTable
                )
            )
        }
    }

    // Not handled on the client.
    fun handleSpellRejectedByImmunity(messageResponse: ServerMessage) {
    }

    // Not handled on the client.
    fun handleWaitingForTables(messageResponse: ServerMessage) {
    }

    // Not handled on the client.
    fun handleSpellHistory(messageResponse: ServerMessage) {
    }

    /**
     * Unlike the spell notifications, this handler has no tournamentTableExists check; it passes
     * both the table id and the tournament id to updateTournamentTable instead.
     */
    fun handleNoSpellZone(messageResponse: ServerMessage) {
        // value is the number of active players and value2 the minimum needed to use spells.
        val updatedZoneData = BountyNoSpellZone(
            tableId = messageResponse.idTable,
            tournamentId = messageResponse.idTournament,
            numberOfActivePlayers = messageResponse.value.toInt(),
            minActivePlayersRequiredForSpellUse = messageResponse.value2.toInt()
        )

        // Read from the settings current when the message arrives and copied into the table's
        // spell game.
        val bountySpellDescriptions = pokerSnapshot.mutable.settingsSnapshot.value
            .tournamentSettings.bountySpellDescriptions

        val summarySnapshot = pokerSnapshot.mutable.summarySnapshot
        // If the table has no bountySpellGame yet, a new one is built with only the zone and
        // descriptions; otherwise the existing game is copied so its other fields stay, and only
        // the zone and descriptions are replaced.
        summarySnapshot.updateTournamentTable(
            tableId = updatedZoneData.tableId,
            tournamentId = updatedZoneData.tournamentId
        ) { table ->
            table.copy(
                bountySpellGame = table.bountySpellGame
                    ?.copy(noSpellZone = updatedZoneData, bountySpellDescriptions = bountySpellDescriptions)
                    ?: BountySpellGame(
                        noSpellZone = updatedZoneData,
                        bountySpellDescriptions = bountySpellDescriptions,
                    )
            )
        }
    }
}
