/*
 * Picks the player card sort: the saved user preference wins, and the table settings' cardSortType
 * is used as the fallback.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.model.SettingsSnapshot
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerCardSort

internal suspend fun resolvePlayerCardSort(
    savedPreference: Int,
    snapshot: SettingsSnapshot,
): PlayerCardSort {
    val userPreference = PlayerCardSort.from(savedPreference)
    // The snapshot is consulted only when the saved value maps to NoUserPreference.
    return if (userPreference != PlayerCardSort.NoUserPreference) {
        userPreference
    } else {
        PlayerCardSort.from(snapshot.tableSettings.cardSortType)
    }
}
