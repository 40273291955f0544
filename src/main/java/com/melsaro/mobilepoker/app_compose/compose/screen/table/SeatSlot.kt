package com.melsaro.mobilepoker.app_compose.compose.screen.table

import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.SeatSide

/**
 * Позиция одного слота мест за столом.
 * Координаты — доли от размера контейнера.
 */
private data class SeatSlot(
    val xFraction: Float,
    val yFraction: Float,
    val seatSide: SeatSide,
)
