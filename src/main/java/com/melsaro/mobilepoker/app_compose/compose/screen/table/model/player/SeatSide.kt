/*
 * Three seat sides; declaration order gives the ordinals Left 0, Right 1 and Middle 2.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player

enum class SeatSide {
    Left,
    Right,
    Middle
}
