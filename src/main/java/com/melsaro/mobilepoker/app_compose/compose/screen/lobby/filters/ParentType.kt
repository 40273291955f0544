/*
 * Lists five filter group kinds, each pairing a fixed numeric id from 1 to 5 with a string
 * resource for its title.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.filters

import androidx.annotation.StringRes
import com.melsaro.mobilepoker.R

enum class ParentType(val id: Int, @StringRes val titleResId: Int) {
    GameType(1, R.string.game_type),
    LimitType(2, R.string.limits),
    SpeedType(3, R.string.speeds),
    StakeType(4, R.string.stakes),
    PrivacyType(5, R.string.privacy)
}
