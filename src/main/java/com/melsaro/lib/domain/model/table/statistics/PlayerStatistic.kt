/*
 * Per-player hand counts and Long bet and win totals; copy() is internal like the constructor.
 */
package com.melsaro.lib.domain.model.table.statistics

@ConsistentCopyVisibility
data class PlayerStatistic internal constructor(
    val playerName: String,
    val playerId: Int,
    val nbHandsPlayed: Int,
    val nbHandsWon: Int,
    val totalBet: Long,
    val totalWon: Long
)
