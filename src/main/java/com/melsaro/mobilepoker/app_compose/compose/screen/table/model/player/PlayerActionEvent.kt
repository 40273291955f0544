/*
 * Holds one player bid action, the time it happened in milliseconds, and a highlight flag that is
 * off by default.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player

import com.melsaro.lib.domain.model.table.common.player.PlayerBidType

data class PlayerActionEvent(
    val actionType: PlayerBidType,
    val isHighlighted: Boolean = false,
    val occurredAtMillis: Long
)
