/*
 * Carries one player's HUD figures for a theme as whole-number percentages, plus totalHands. The
 * internal constructor with @ConsistentCopyVisibility keeps copy() internal too, so only this
 * module builds instances.
 */
package com.melsaro.lib.domain.model.table.statistics

@ConsistentCopyVisibility
data class PlayerHudStatistic internal constructor(
    val playerId: Int,
    val hudThemeId: Int,
    val hudThemeName: String,
    val vpipPercentage: Int,                // VPIP
    val prfPercentage: Int,                 // PRF
    val threeBetPercentage: Int,            // 3Bet
    val foldThreeBetPercentage: Int,        // FTB
    val fourBetPercentage: Int,             // 4Bet
    val stealPercentage: Int,               // Steal
    val checkRaisePercentage: Int,          // Check Raise
    val cBetPercentage: Int,                // C-Bet
    val foldToCBetPercentage: Int,          // Fold to C-Bet
    val wsdPercentage: Int,                 // WSD
    val wtsdPercentage: Int,                // WTSD
    val totalHands: Int,
) {
    companion object {
        /**
         * Shared placeholder: ids, hand count and every percentage except vpipPercentage (25) are
         * zero.
         */
        val dummyStats: PlayerHudStatistic = PlayerHudStatistic(0, 0, "", 25, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    }
}
