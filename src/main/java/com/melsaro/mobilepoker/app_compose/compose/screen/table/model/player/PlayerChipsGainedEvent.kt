/*
 * Holds the chip amount a player gained and when it happened, in milliseconds.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player

data class PlayerChipsGainedEvent(
    val amount: Long,
    val occurredAtMillis: Long
)
