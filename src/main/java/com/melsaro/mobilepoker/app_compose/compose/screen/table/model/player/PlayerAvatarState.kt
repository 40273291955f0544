/*
 * Maps each avatar state to the drawable shown for it, covering seat statuses and profitability
 * tiers.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player

import androidx.annotation.DrawableRes
import com.melsaro.mobilepoker.R

enum class PlayerAvatarState(@DrawableRes val avatarResId: Int) {
    SitOut(R.drawable.vertical_avatar_sitout),
    Fold(R.drawable.vertical_avatar_fold),
    Disconnected(R.drawable.vertical_avatar_disconnected),
    Default(R.drawable.vertical_avatar_default),
    /**
     * The four Profitability entries use avatar frame drawables rather than the vertical avatar
     * set.
     */
    ProfitabilityLoosing(R.drawable.avatar_frame_loosing),
    ProfitabilityNeutral(R.drawable.avatar_frame_neutral),
    ProfitabilityProfitable(R.drawable.avatar_frame_profitable),
    ProfitabilityShark(R.drawable.avatar_frame_shark)
}
