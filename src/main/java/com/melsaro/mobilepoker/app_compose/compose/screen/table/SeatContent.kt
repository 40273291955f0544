package com.melsaro.mobilepoker.app_compose.compose.screen.table

import com.melsaro.lib.domain.model.table.common.player.Player

/**
 * Содержимое слота: игрок (может быть null) и rank.
 */
private data class SeatContent(
    val player: Player?,
    val rank: Int,
)
