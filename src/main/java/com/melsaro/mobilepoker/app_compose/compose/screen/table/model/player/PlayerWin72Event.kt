/*
 * Immutable value holding only a millisecond occurrence time, compared by that time.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player

data class PlayerWin72Event(
    val occurredAtMillis: Long
)
