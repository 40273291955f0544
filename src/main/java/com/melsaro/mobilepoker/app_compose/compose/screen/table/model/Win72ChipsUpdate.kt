/*
 * Waits a fixed delay and then records a chip event for each losing player in the view model's
 * shared table UI state.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.model.table.common.SeventyTwo
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerWin72ChipsEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class Win72ChipsUpdate(
    private val model: TableViewModel,
    private val losers: List<SeventyTwo>,
) {

    suspend fun run() {
        // If the calling coroutine is cancelled during this wait, the state is never changed.
        delay(WIN_72_LOSE_ANIMATION_DELAY_MILLIS)
        // update reruns the copy if another writer changed the state in between, so concurrent
        // edits are kept.
        model._uiTableState.update { state ->
            state.copy(
                win72ChipsEvents = state.win72ChipsEvents + losers.associate { player -> player.playerId to PlayerWin72ChipsEvent(player.amount, System.currentTimeMillis()) }
            )
        }
    }
}
