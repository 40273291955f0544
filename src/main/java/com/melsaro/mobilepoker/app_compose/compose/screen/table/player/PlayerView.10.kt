package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melsaro.lib.domain.model.table.common.PlayerHandResult
import com.melsaro.lib.domain.model.table.common.PotWinner
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.mobilepoker.app_compose.compose.screen.table.handTypeText
import com.melsaro.mobilepoker.app_compose.compose.shared.pokerTextBackground
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

// Shows the hand type above the player; the pot winner takes precedence over the hand result.
@Composable
private fun BoxScope.PlayerHandWonBadge(
    winner: PotWinner?,
    result: PlayerHandResult?,
) {
    val (handType, cards) = when {
        winner != null -> winner.handType to winner.cards
        result != null -> result.handType to result.cards
        else -> return
    }
    val label = handTypeText(handType, cards)
    // Skipped so no empty background box is drawn.
    if (label.isEmpty()) return

    PokerText(
        text = label,
        modifier = Modifier
            .align(Alignment.TopCenter)
            .offset(y = (-8).dp)
            .pokerTextBackground()
            .padding(horizontal = 8.dp, vertical = 2.dp),
        maxLines = 1,
        style = AppTheme.typography.bodyMedium,
    )
}

@Composable
private fun BoxScope.PlayerEarnedSpells(
    player: Player,
    isNoSpellZone: Boolean,
    onAction: (PlayerAction) -> Unit,
) {
    // Returning before the remember calls drops the popup state whenever the no-spell zone
    // applies, so the popup always starts closed again afterwards.
    if (isNoSpellZone) {
        return
    }
    val spells = player.spells
    val earnedSpells = spells?.earnedSpells
    var isPopupOpened by remember { mutableStateOf(false) }
    // Remembered so the click handler stays the same instance across recompositions instead of a
    // new lambda each time.
    val handleEarnedSpellsClick = remember {
        {
            isPopupOpened = true
        }
    }

    // Drawn even when earnedSpells is null.
    PlayerEarnedSpellView(
        earnedSpells = earnedSpells,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .offset(y = 28.dp),
        onClick = handleEarnedSpellsClick,
    )

    // The open flag is not reset when the list empties, so the popup shows again once spells
    // return.
    if (!isPopupOpened || earnedSpells.isNullOrEmpty()) {
        return
    }
    // Only the local player may activate spells; other players' popups only list them.
    val canActivateSpells = player.isMe

    PlayerActivationSpellPopup(
        spells = earnedSpells,
        canActivateSpells = canActivateSpells,
        onDismiss = {
            isPopupOpened = false
        },
        onActivateSpell = { activationSpell ->
            onAction(PlayerAction.ActivateSpell(activationSpell))
        }
    )
}
