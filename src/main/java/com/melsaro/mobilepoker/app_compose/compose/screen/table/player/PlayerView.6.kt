package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerWin72Event
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

/**
 * Seven 700 ms frames make 4.9 s in all. Even indices enlarge, so the scale goes 1.1, 1, 1.1 … and
 * ends at 1.1, but the effect is hidden right after.
 */
private const val PLAYER_WIN_72_FRAMES = 7
private const val PLAYER_WIN_72_FRAME_DURATION_MS = 700
private const val PLAYER_WIN_72_SCALE_ON = 1.1f
private const val PLAYER_WIN_72_ROTATION_DURATION_MS = 4000

@Composable
private fun BoxScope.PlayerWin72(
    event: PlayerWin72Event?,
    onActiveChanged: (Boolean) -> Unit,
) {
    // A null event draws nothing and never calls onActiveChanged.
    if (event == null) return

    // Keyed on the event, so each new event starts visible again with a fresh ring scale.
    var visible by remember(event) { mutableStateOf(true) }
    val ringScale = remember(event) { Animatable(1f) }

    // A new event cancels this run before it reaches onActiveChanged(false). The new run then
    // reports true again.
    LaunchedEffect(event) {
        visible = true
        onActiveChanged(true)
        ringScale.snapTo(1f)
        // Pulse the ring between enlarged and normal size, then hide the effect.
        repeat(PLAYER_WIN_72_FRAMES) { index ->
            val target = if (index % 2 == 0) PLAYER_WIN_72_SCALE_ON else 1f
            ringScale.animateTo(
                targetValue = target,
                animationSpec = tween(durationMillis = PLAYER_WIN_72_FRAME_DURATION_MS),
            )
        }
        visible = false
        onActiveChanged(false)
    }

    if (!visible) return

    // Composed only after the visibility check, so the rotation stops once hidden. One turn takes
    // 4000 ms, which is 90 degrees a second.
    val infiniteTransition = rememberInfiniteTransition(label = "win72Rays")
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = PLAYER_WIN_72_ROTATION_DURATION_MS,
                easing = LinearEasing,
            ),
        ),
        label = "win72RaysRotation",
    )

    PokerImage(
        modifier = Modifier
            .matchParentSize()
            .rotate(rotation),
        painter = AppTheme.res.painter(R.drawable.rays_72),
    )
    // The ring is drawn after the rays, so it sits on top of them.
    PokerImage(
        modifier = Modifier
            .matchParentSize()
            .scale(ringScale.value),
        painter = AppTheme.res.painter(R.drawable.ring_72),
    )
}

@Composable
private fun PlayerRebuyBadge(
    modifier: Modifier = Modifier,
    count: Int,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        PokerImage(
            painter = AppTheme.res.painter(R.drawable.rebuy_arrow),
        )
        PokerText(
            text = count.toString(),
            maxLines = 1,
            style = AppTheme.typography.labelMedium,
        )
    }
}
