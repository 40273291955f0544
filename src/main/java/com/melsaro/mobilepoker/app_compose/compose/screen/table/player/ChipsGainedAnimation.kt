package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * Slides the chips-gained badge up by [translationDp] with a 2500ms tween.
 */
internal suspend fun animateChipsGained(
    offsetY: Animatable<Float, AnimationVector1D>,
    translationDp: Float,
) {
    // The animation starts from offsetY's current value, so a replay from rest needs offsetY reset
    // first; translationDp 40 ends at -40.
    offsetY.animateTo(-translationDp, animationSpec = tween(durationMillis = CHIPS_GAINED_ANIMATION_DURATION_MILLIS))
}
