/*
 * Holds the ring item height that the ring screen halves for spacing.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.ring

import androidx.compose.ui.unit.dp

object RingDefaults {
    val ItemHeight = 80.dp
}
