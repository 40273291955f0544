/*
 * Holds one immutable snapshot of a player's turn timer; as a data class, snapshots compare by
 * value.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

data class PlayerTurnTimerState(
    val fullTimeMillis: Long,
    val remainingMillis: Long,
    val secondsLeft: Int,
    val hasExpired: Boolean,
    val sweepEligible: Boolean,
)
