/*
 * After a fixed delay, records one chip-win event per SeventyTwo winner, keyed by player id, and
 * merges the events into the existing ones.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.model.table.common.SeventyTwo
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerWin72ChipsEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun TableViewModel.showWin72Chips(winners: List<SeventyTwo>) {
    delay(WIN_72_WIN_CHIPS_DELAY_MILLIS)
    _uiTableState.update {
        // If winners repeats a playerId, only its last entry survives, since put overwrites.
        val events = buildMap {
            winners.forEach { winner ->
                put(
                    winner.playerId,
                    PlayerWin72ChipsEvent(
                        amount = winner.amount,
                        occurredAtMillis = System.currentTimeMillis()
                    )
                )
            }
        }
        // Map plus lets a new event replace an older one for the same player and keeps the other
        // players' events.
        it.copy(win72ChipsEvents = it.win72ChipsEvents + events)
    }
}
