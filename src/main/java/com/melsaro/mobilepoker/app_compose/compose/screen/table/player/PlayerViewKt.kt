package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerChipsGainedEvent
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import kotlinx.coroutines.launch

// Draws the chips-gained label above a player, moving it while fading it out,
// and hides it once the fade has finished.
@Composable
private fun BoxScope.PlayerChipsGained(
    event: PlayerChipsGainedEvent?,
    currency: Currency
) {
    // A null event draws nothing and starts no animation.
    val value = event ?: return
    // Keyed on the event, so each new event starts again visible, unmoved and opaque.
    var isVisible by remember(value) { mutableStateOf(true) }
    val animatedOffsetY = remember(value) { Animatable(0f) }
    val animatedAlpha = remember(value) { Animatable(1f) }
    val density = LocalDensity.current
    // 150 px as dp. On a density of 2 that is 75 dp; the offset later turns -75 dp back into -150
    // px, so the label always rises 150 px.
    val offsetY = with(density) { 150f.toDp() }

    LaunchedEffect(value) {
        isVisible = true
        animatedOffsetY.snapTo(0f)
        animatedAlpha.snapTo(1f)

        // Launched apart so the rise and the fade run together; both take 2500 ms and end at the
        // same time.
        launch { animatedOffsetY.animateTo(-offsetY.value, tween(2500)) }
        animatedAlpha.animateTo(0f, tween(2500))

        // Set only after the fade completes, which removes the label.
        isVisible = false
    }
    if (!isVisible) return

    PokerText(
        text = currency.userFriendlyValue(value.amount, showCurrency = true),
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = 28.dp)
            .offset { IntOffset(0, animatedOffsetY.value.dp.roundToPx()) }
            .alpha(animatedAlpha.value),
        maxLines = 1,
        style = AppTheme.typography.titleSmall.copy(fontSize = 20.sp),
        fontWeight = FontWeight.Bold,
        color = AppTheme.colors.green,
    )
}
