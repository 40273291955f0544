/*
 * Draws two overlays pinned to the bottom centre of a player's seat Box: a gained-chips amount
 * that floats upward while fading, and a clickable bounty badge. The chips label is driven by one
 * event; its visibility flag and two Animatables are remembered per event, and a LaunchedEffect
 * keyed on the same event resets them, plays them, then hides the label. The badge picks one icon
 * from the player's active spell, celebrity flag or neither, may follow it with the bounty amount,
 * and reports taps through the PlayerAction callback.
 */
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
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerExtendedData
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.activeBountySpell
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.icon
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.isHiddenSpell
import com.melsaro.mobilepoker.app_compose.compose.shared.pokerTextBackground
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.R

// Draws the chips-gained label above a player, moving it while fading it out,
// and hides it once the fade has finished.
@Composable
internal fun BoxScope.PlayerChipsGained(
    event: PlayerChipsGainedEvent?,
    currency: Currency
) {
    // A null event draws nothing and starts no animation.
    val value = event ?: return
    // Keying on the event gives each new event fresh state; an event equal to the previous one
    // keeps the old state and does not replay.
    var isVisible by remember(value) { mutableStateOf(true) }
    val animatedOffsetY = remember(value) { Animatable(0f) }
    val animatedAlpha = remember(value) { Animatable(1f) }
    val density = LocalDensity.current
    // The pixel distance becomes dp here, and the offset modifier turns the animated dp back into
    // pixels: at density 2, a 60 px translation is 30 dp, animates toward -30, and is placed at
    // -60 px, so the lift is the same number of pixels on any screen.
    val offsetY = with(density) { CHIPS_GAINED_TRANSLATION_PX.toDp() }

    // Cancelled and restarted whenever the event changes, so a new event interrupts a running
    // animation before it reaches the hide step.
    LaunchedEffect(value) {
        // Reset first so every run starts visible, unmoved and fully opaque.
        isVisible = true
        animatedOffsetY.snapTo(0f)
        animatedAlpha.snapTo(1f)

        // The lift runs in a child coroutine so it plays alongside the fade; both use the same
        // duration and finish together.
        launch { animatedOffsetY.animateTo(-offsetY.value, tween(CHIPS_GAINED_ANIMATION_DURATION_MILLIS)) }
        // This call suspends until the fade ends, which is what delays the hide below.
        animatedAlpha.animateTo(0f, tween(CHIPS_GAINED_ANIMATION_DURATION_MILLIS))

        isVisible = false
    }
    // Once hidden, the label stays gone until a different event arrives.
    if (!isVisible) return

    // The offset lambda reads the animated value during placement, and negative values move the
    // text up from its 28 dp bottom padding.
    PokerText(
        text = currency.userFriendlyValue(value.amount, withCurrencySymbol = true),
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = 28.dp)
            .offset { IntOffset(0, animatedOffsetY.value.dp.roundToPx()) }
            .alpha(animatedAlpha.value),
        maxLines = 1,
        textStyle = AppTheme.typography.titleSmall.copy(fontSize = 20.sp),
        fontWeight = FontWeight.Bold,
        customTextColor = AppTheme.colors.green,
    )
}


/**
 * Draws the bounty badge: one small icon, then the amount when allowed, with a tap on the badge
 * sending BountyClick. The icon is chosen in order: an active spell first, then a pulsing
 * celebrity target, then the plain target.
 */
@Composable
internal fun BoxScope.PlayerBounty(
    player: Player,
    data: PlayerExtendedData,
    callback: (PlayerAction) -> Unit,
) {
    // Bottom padding sits outside the text background and end padding inside it, so the gap at the
    // end is part of the badge while the gap below is not.
    Box(
        modifier = Modifier.padding(bottom = 4.dp)
            .pokerTextBackground()
            .padding(end = 4.dp)
            .align(Alignment.BottomCenter)
            .clickable { callback(PlayerAction.BountyClick) },
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // The text colour depends only on celebrity status, even when a spell icon replaces
            // the celebrity target.
            val bountyTextColor =
                if (player.isCelebrity) AppTheme.colors.player_view_bounty_celebrity_text_color else AppTheme.colors.player_view_bounty_normal_text_color
            // Is given the no-spell-zone flag; a null result falls through to the target icons.
            val activeSpell = player.activeBountySpell(data.isNoSpellZone)
            if (activeSpell != null) {
                // Hidden spells show the generic spell indicator instead of their variant's own
                // icon.
                val iconDrawable =
                    if (activeSpell.isHiddenSpell()) R.drawable.spell_indicator else activeSpell.spellVariant.icon()
                PokerImage(
                    modifier = Modifier.size(10.dp),
                    painter = AppTheme.res.painter(iconDrawable),
                )
            } else if (player.isCelebrity) {
                // The infinite transition exists only while this branch is composed, so
                // non-celebrity players and players with a spell icon run no pulse.
                val transition = rememberInfiniteTransition(label = "celebrityBountyPulse")
                // Overlay alpha fades in, holds, and fades out within each two-second cycle
                val pulseAlpha by transition.animateFloat(
                    initialValue = 0f,
                    targetValue = 0f,
                    animationSpec = infiniteRepeatable(
                        animation = keyframes {
                            // Alpha is zero at both ends of the cycle and stays zero from 1500 to
                            // 2000 ms, so each repeat starts without a jump.
                            durationMillis = 2_000
                            0f at 0
                            1f at 500
                            1f at 1_000
                            0f at 1_500
                        },
                    ),
                    label = "celebrityBountyPulseAlpha",
                )
                // Stacks the overlay on the base target at the same 10 dp size so only the overlay
                // pulses.
                Box {
                    PokerImage(
                        modifier = Modifier.size(10.dp),
                        painter = AppTheme.res.painter(R.drawable.target_celebrity),
                    )
                    PokerImage(
                        modifier = Modifier.size(10.dp).alpha(pulseAlpha),
                        painter = AppTheme.res.painter(R.drawable.target_celebrity_overlay),
                    )
                }
            } else {
                PokerImage(
                    modifier = Modifier.size(10.dp),
                    painter = AppTheme.res.painter(R.drawable.target),
                )
            }
            // When this flag is false only the icon shows; the amount is formatted with the data's
            // currency, without the currency-symbol flag used for chips gained.
            if (data.isBountyValueVisible) {
                PokerText(
                    text = data.currency.userFriendlyValue(player.bounty),
                    textStyle = AppTheme.typography.displayMedium,
                    customTextColor = bountyTextColor,
                )
            }
        }
    }
}
