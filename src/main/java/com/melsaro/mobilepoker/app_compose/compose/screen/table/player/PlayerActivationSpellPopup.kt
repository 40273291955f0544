/*
 * Renders a popup listing a player's bounty spells, one row per spell, each with a status icon,
 * the spell name and an activation button. The list is sorted once per distinct spells value and
 * drawn over a stretched text background inside a scrolling column. The button is enabled only
 * when isMe is true and the spell status is NO_ACTIVATED. A click reports the spell's variant
 * through onActivate and then closes the popup through onDismissRequest, so the caller receives
 * the choice before the dismissal.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.melsaro.lib.domain.model.table.common.player.PlayerBountySpells
import com.melsaro.lib.domain.model.table.common.player.PlayerSpell
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellStatus
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellVariant
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.activationButtonText
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.iconForStatus
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.sortedForActivationPopup
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.spellName
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

/**
 * Preview that renders the popup for the local player using the dummy earned-spells list, with
 * no-op callbacks.
 */
@Composable
private fun PlayerActivationSpellPopupPreview() {
    PlayerActivationSpellPopup(
        spells = PlayerBountySpells.dummyEarnedSpells,
        isMe = true,
        onDismissRequest = {},
        onActivate = {},
    )
}

@Composable
fun PlayerActivationSpellPopup(
    spells: List<PlayerSpell>,
    isMe: Boolean,
    onDismissRequest: () -> Unit,
    onActivate: (BountySpellVariant) -> Unit,
) {
    // Keyed on spells, so the sort reruns only when a different list is passed in, not on every
    // recomposition.
    val sortedSpells = remember(spells) { spells.sortedForActivationPopup() }

    // Placement relative to the anchor comes from AboveAnchorPopupPositionProvider, and dismissal
    // is left to the caller through onDismissRequest.
    Popup(
        popupPositionProvider = AboveAnchorPopupPositionProvider,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(
            focusable = false,
        ),
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // matchParentSize sizes the background to the Box after the Column has been measured,
            // so the stretched image covers exactly the list area and does not affect the popup's
            // size.
            PokerImage(
                painter = AppTheme.res.painter(R.drawable.text_background),
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.matchParentSize(),
            )

            // Vertical scrolling keeps every row reachable when the spell list is taller than the
            // popup's available height.
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                // Another player's spells are shown read-only: with isMe false every button is
                // disabled, and for our own player only NO_ACTIVATED spells can be triggered.
                sortedSpells.forEach { spell ->
                    val isButtonEnabled = isMe && spell.status == BountySpellStatus.NO_ACTIVATED

                    Row(
                        modifier = Modifier.padding(8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The fixed 32dp slot keeps the name column aligned across rows even
                        // though icons render at two different sizes.
                        Box(
                            modifier = Modifier.width(32.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // ACTIVATED spells get the full 32dp icon; every other status draws a
                            // 19dp icon centred in the same slot.
                            val iconSize = if (spell.status == BountySpellStatus.ACTIVATED) {
                                32.dp
                            } else {
                                19.dp
                            }

                            PokerImage(
                                painter = AppTheme.res.painter(spell.iconForStatus()),
                                modifier = Modifier.size(iconSize),
                            )
                        }

                        // weight(1f) gives the name all width left after the 32dp icon slot and
                        // the 80dp button, and maxLines = 1 keeps each row to a single line.
                        PokerText(
                            text = stringResource(id = spell.spellVariant.spellName()),
                            maxLines = 1,
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 16.dp),
                        )

                        // The button text also depends on isMe, so a viewer of another player sees
                        // a label chosen by activationButtonText for that case.
                        PokerButton(
                            enabled = isButtonEnabled,
                            text = stringResource(id = spell.activationButtonText(isMe)),
                            colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                            modifier = Modifier.width(80.dp),
                            onClick = {
                                onActivate(spell.spellVariant)
                                onDismissRequest()
                            },
                        )
                    }
                }
            }
        }
    }
}
