package com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Drawn card sizes; the player and table sizes match the legacy UI's card dimens.
 */
enum class CardSize(val width: Dp, val height: Dp) {
    Recent(14.dp, 20.dp),
    PlayerNormal(40.dp, 56.dp),
    PlayerLarge(48.dp, 68.dp),
    PlayerExtraLarge(56.dp, 80.dp),
    TableNormal(40.dp, 56.dp),
    SmallR2T(26.dp, 36.dp),
}
