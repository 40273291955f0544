package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import coil.compose.AsyncImage
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerExtendedData
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.SeatSide
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.toDrawableResId
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.toVpipDrawableResId
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

// Badges drawn around a player's box: dealer, straddle, age, flag, note, HUD VPIP, pro and mute marks.
@Composable
private fun PlayerBoxImages(
    scope: BoxScope,
    player: Player,
    data: PlayerExtendedData,
    onAction: (PlayerAction) -> Unit
) {
    // Only SeatSide.Left counts as left; every other side gets the non-left placement passed to
    // each badge below.
    val isLeft = data.seatSide == SeatSide.Left

    if (player.isDealer)
        PokerImage(
            modifier = PlayerBoxImageType.Dealer(isLeft).modifier(scope),
            painter = AppTheme.res.painter(R.drawable.dealer)
        )

    if (player.postedStraddle)
        PokerImage(
            modifier = PlayerBoxImageType.Straddle(isLeft).modifier(scope),
            painter = AppTheme.res.painter(R.drawable.straddle_player)
        )

    // No age badge when the age maps to no drawable (null).
    toDrawableResId(player.age)?.let { ageDrawable ->
        PokerImage(
            modifier = PlayerBoxImageType.PlayerAge(isLeft).modifier(scope),
            painter = AppTheme.res.painter(ageDrawable)
        )
    }

    // An empty URL skips the flag rather than requesting an empty image; it has no content
    // description.
    if(player.countryImageUrl.isNotEmpty())
        AsyncImage(
            model = player.countryImageUrl,
            modifier = PlayerBoxImageType.PlayerFlag(isLeft).modifier(scope),
            contentDescription = null,
        )

    data.note?.let { note ->
        PokerImage(
            modifier = PlayerBoxImageType.PlayerNote(isLeft).modifier(scope),
            painter = AppTheme.res.painter(note.toDrawableResId())
        )
    }

    // The HUD badge is the only clickable one, and it appears only when a HUD statistic exists.
    data.playerHudStatistic?.let { hudStatistic ->
        Box(modifier = PlayerBoxImageType.PlayerHudVPIP(isLeft).modifier(scope).clickable {
            onAction(PlayerAction.HudVpipClick)
        }, contentAlignment = Alignment.Center) {
            // Both children are centered in the Box and the text comes second, so the VPIP number
            // draws on top of its background image.
            PokerImage(painter = AppTheme.res.painter(hudStatistic.toVpipDrawableResId()))
            PokerText(
                text = hudStatistic.vpipPercentage.toString(),
                style = AppTheme.typography.labelMedium
            )
        }
    }

    if (player.isProPlayer)
        PokerImage(
            modifier = PlayerBoxImageType.PlayerProMark(isLeft).modifier(scope),
            painter = AppTheme.res.painter(R.drawable.pro)
        )

    if (player.isMuted)
        PokerImage(
            modifier = PlayerBoxImageType.PlayerMute(isLeft).modifier(scope),
            painter = AppTheme.res.painter(R.drawable.mute)
        )
}
