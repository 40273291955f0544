/*
 * Resolves the run-twice state: a saved value wins unless it maps to NotSet, and then the snapshot
 * value is used, which may itself be NotSet.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.model.r2t.Run2TimesState

internal suspend fun resolveRun2TimesState(
    savedValue: Int,
    snapshotValue: Int,
): Run2TimesState {
    val savedState = Run2TimesState.fromValue(savedValue)
    return if (savedState != Run2TimesState.NotSet) {
        savedState
    } else {
        Run2TimesState.fromValue(snapshotValue)
    }
}
