/*
 * Immutable value pairing a chip amount with its millisecond occurrence time.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player

data class PlayerWin72ChipsEvent(
    val amount: Long,
    val occurredAtMillis: Long
)
