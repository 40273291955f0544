/*
 * Shows a dialog, created with cancelable set to false, reporting that a bounty spell was
 * executed. It is built from one NotificationType.SpellExecuted plus a Currency that formats chip
 * amounts. SpellExecutedDialog draws the shared frame: the spell logo, an optional caster row and
 * an OK button. It hands the body to SpellExecutedContent, which picks a per-variant composable
 * from the spell variant. The sudden death, rotate seats and rob a player bodies read
 * affectedPlayers and the notification's chips, while the scan, skip blind and resurrection bodies
 * are single strings. The previews feed the dialog fake notifications built by dummySpellExecuted.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.spell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.notification.NotificationType
import com.melsaro.lib.domain.model.table.common.player.PlayerWithSpell
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellVariant
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.icon
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.logo
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.spellName
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

/**
 * Entry point. The same onDismissRequest is handed to PokerDialog and wired to the OK button, so
 * both report dismissal through one callback.
 */
@Composable
fun SpellExecutedDialog(
    spellExecuted: NotificationType.SpellExecuted,
    currency: Currency,
    onDismissRequest: () -> Unit
) {
    val variant = spellExecuted.variant
    // The spin_rays background is passed only for ROB_A_PLAYER; every other variant gets null.
    PokerDialog(
        onDismissRequest = onDismissRequest,
        background = if (variant == BountySpellVariant.ROB_A_PLAYER) R.drawable.spin_rays else null,
        cancelable = false
    ) {
        Column(
            modifier = Modifier.width(260.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PokerImage(
                modifier = Modifier.size(48.dp),
                painter = AppTheme.res.painter(variant.logo())
            )
            // The "cast by" row with avatar and name is drawn only when the notification carries
            // an initiator. A null name is formatted into the text as an empty string.
            spellExecuted.initiatorPlayer?.let { player ->
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(
                        model = player.avatar,
                        contentDescription = null,
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                    )
                    PokerText(
                        modifier = Modifier.padding(start = 8.dp),
                        text = stringResource(R.string.spell_casted_by_text, player.name.orEmpty())
                    )
                }
            }
            // The body varies by variant. The 12.dp top padding travels in through the modifier,
            // so each branch applies it to its own root element.
            SpellExecutedContent(
                spellExecuted = spellExecuted,
                currency = currency,
                modifier = Modifier.padding(top = 12.dp)
            )
            PokerButton(
                modifier = Modifier.padding(top = 16.dp),
                colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                text = stringResource(R.string.okay_text),
                onClick = onDismissRequest
            )
        }
    }
}

@Composable
private fun SpellExecutedContent(
    spellExecuted: NotificationType.SpellExecuted,
    currency: Currency,
    modifier: Modifier = Modifier
) {
    // Only six variants have a body. Any other value, such as IMMUNITY, falls to else and draws
    // nothing, leaving just the logo, the caster row and the button.
    when (spellExecuted.variant) {
        BountySpellVariant.SUDDEN_DEATH -> {
            SuddenDeathContent(spellExecuted = spellExecuted, currency = currency, modifier = modifier)
        }
        BountySpellVariant.ROTATE_SEATS -> {
            RotateSeatsContent(spellExecuted = spellExecuted, modifier = modifier)
        }
        BountySpellVariant.ROB_A_PLAYER -> {
            RobAPlayerContent(spellExecuted = spellExecuted, currency = currency, modifier = modifier)
        }
        BountySpellVariant.SCAN_SPELLS -> {
            PokerText(
                modifier = modifier,
                text = stringResource(R.string.used_spell_scan_text),
            )
        }
        BountySpellVariant.SKIP_BLIND_ONCE -> {
            PokerText(
                modifier = modifier,
                text = stringResource(R.string.used_spell_skip_blinds_text),
            )
        }
        // Resurrection names the initiator; a missing initiator or name yields an empty string in
        // the message.
        BountySpellVariant.RESURRECTION -> {
            PokerText(
                modifier = modifier,
                text = stringResource(R.string.used_spell_resurrection_text, spellExecuted.initiatorPlayer?.name.orEmpty()),
            )
        }
        else -> Unit
    }
}

/**
 * Lists the sudden-death outcome: the shortest stack among affected players, that player's chips
 * with the spell amount added, the amount everyone loses, and which players blocked the spell with
 * immunity.
 */
@Composable
private fun SuddenDeathContent(
    spellExecuted: NotificationType.SpellExecuted,
    currency: Currency,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PokerText(text = stringResource(R.string.used_spell_sudden_death_text))
        // A null affectedPlayers counts as empty. On ties, minByOrNull returns the first player
        // with the lowest chips, and it returns null when the list is empty. In the preview, Bob
        // (1200) beats Carla (8000).
        val shortestPlayer = spellExecuted.affectedPlayers.orEmpty().minByOrNull { it.chips }
        // With no affected players both shortest-stack rows are skipped, but the everyone-loses
        // row below is still shown.
        if (shortestPlayer != null) {
            SpellDetailRow(
                stringResource(R.string.shortest_stack_player),
                shortestPlayer.name.orEmpty()
            )
            // The shown figure is the player's chips plus spellExecuted.chips. With the preview's
            // Bob at 1200 and a spell amount of 500, it displays userFriendlyValue(1700).
            SpellDetailRow(
                stringResource(R.string.his_chips),
                currency.userFriendlyValue(shortestPlayer.chips + spellExecuted.chips)
            )
        }
        // Drawn unconditionally and formats only the spell amount, so it appears even when
        // affectedPlayers is null or empty.
        SpellDetailRow(
            stringResource(R.string.everyone_loses),
            currency.userFriendlyValue(spellExecuted.chips)
        )

        // Every affected player with hasUsedImmunity counts, whatever their isAffected flag. In
        // the Sudden Death preview that includes Carla.
        val immunity = spellExecuted.affectedPlayers.orEmpty().filter { it.hasUsedImmunity }
        if (immunity.isNotEmpty()) {
            val spellName = stringResource(spellExecuted.variant.spellName())
            PokerText(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(
                    R.string.suddent_death_immunity_info_message,
                    spellName
                )
            )
            // joinToString with no arguments separates names with ", ", so two immune players Bob
            // and Carla print as "Bob, Carla" in accent color.
            val immunityPlayers = immunity.joinToString { it.name.orEmpty() }
            PokerText(
                text = immunityPlayers,
                color = PokerTextColor.Accent
            )
        }
    }
}

/**
 * Shows a label followed by an accent-colored value on one row. The 4.dp top padding is chained
 * after the caller's modifier, so it adds to any padding the caller passes.
 */
@Composable
private fun SpellDetailRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(top = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        PokerText(
            text = label
        )
        PokerText(
            modifier = Modifier.padding(start = 4.dp),
            text = value,
            color = PokerTextColor.Accent
        )
    }
}

/**
 * Shows the rotate-seats icon and, when known, the targeted player's avatar. A sentence names the
 * caster and the target, and two extra lines follow if the target used immunity.
 */
@Composable
private fun RotateSeatsContent(
    spellExecuted: NotificationType.SpellExecuted,
    modifier: Modifier = Modifier
) {
    // The target is the first affected player flagged isAffected. It is null when no player is
    // flagged or affectedPlayers is null.
    val spellPlayer = spellExecuted.affectedPlayers.orEmpty().firstOrNull { it.isAffected }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PokerImage(
            modifier = Modifier.size(24.dp),
            painter = AppTheme.res.painter(BountySpellVariant.ROTATE_SEATS.icon())
        )
        if (spellPlayer != null) {
            AsyncImage(
                model = spellPlayer.avatar,
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .size(32.dp)
                    .clip(CircleShape)
            )
        }
        // Drawn even without a target, in which case the target's name slot is an empty string.
        PokerText(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(
                R.string.used_spell_rotate_seats_text,
                spellExecuted.initiatorPlayer?.name.orEmpty(),
                spellPlayer?.name.orEmpty()
            ),
        )
        if (spellPlayer != null) {
            // Immunity lines appear only for a found target whose hasUsedImmunity is true. The
            // second line names both the target and the IMMUNITY spell's display name.
            if (spellPlayer.hasUsedImmunity) {
                val spellName = stringResource(BountySpellVariant.ROTATE_SEATS.spellName())
                PokerText(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(R.string.rotate_seats_immunity_info_message, spellName)
                )
                val sectionName = stringResource(BountySpellVariant.IMMUNITY.spellName())
                PokerText(
                    text = stringResource(
                        R.string.rotate_seats_immunity_second_info_message,
                        spellPlayer.name.orEmpty(),
                        sectionName
                    )
                )
            }
        }
    }
}

/**
 * Renders a single sentence naming the robber, the victim and the formatted spellExecuted.chips
 * amount.
 */
@Composable
private fun RobAPlayerContent(
    spellExecuted: NotificationType.SpellExecuted,
    currency: Currency,
    modifier: Modifier = Modifier
) {
    // Uses the same target rule as rotate seats. With no flagged player, this composable draws
    // nothing at all.
    val spellPlayer = spellExecuted.affectedPlayers.orEmpty().firstOrNull { it.isAffected }
    if (spellPlayer != null) {
        PokerText(
            modifier = modifier,
            text = stringResource(
                R.string.robbed_player_for_amount_info,
                spellExecuted.initiatorPlayer?.name.orEmpty(),
                spellPlayer.name.orEmpty(),
                currency.userFriendlyValue(spellExecuted.chips)
            )
        )
    }
}

/**
 * Two affected players hold 1200 and 8000 chips, and the spell chips default to 500. The
 * shortest-stack row therefore shows Bob with a value of 1700, and Carla's hasUsedImmunity makes
 * the immunity lines appear.
 */
@Preview(showBackground = true, name = "Executed - Sudden Death")
@Composable
private fun SpellExecutedDialogSuddenDeathPreview() {
    val spellExecuted = dummySpellExecuted(
        variant = BountySpellVariant.SUDDEN_DEATH,
        affectedPlayers = listOf(
            PlayerWithSpell.dummyPlayerWithSpell(
                playerId = 2,
                name = "Bob",
                chips = 1200,
                isAffected = false,
                true
            ),
            PlayerWithSpell.dummyPlayerWithSpell(
                playerId = 3,
                name = "Carla",
                chips = 8000,
                hasUsedImmunity = true
            )
        )
    )
    SpellExecutedDialog(
        spellExecuted = spellExecuted,
        currency = Currency.dummyCurrency,
        onDismissRequest = {}
    )
}

/**
 * One flagged target, Bob, so the avatar and the sentence with Alice as caster and Bob as target
 * are drawn.
 */
@Preview(showBackground = true, name = "Executed - Rotate Seats")
@Composable
private fun SpellExecutedDialogRotateSeatsPreview() {
    val spellExecuted = dummySpellExecuted(
        variant = BountySpellVariant.ROTATE_SEATS,
        affectedPlayers = listOf(
            PlayerWithSpell.dummyPlayerWithSpell(
                playerId = 2,
                name = "Bob",
                isAffected = true
            )
        )
    )
    SpellExecutedDialog(
        spellExecuted = spellExecuted,
        currency = Currency.dummyCurrency,
        onDismissRequest = {}
    )
}

/**
 * The ROB_A_PLAYER variant also exercises the spin_rays background in the dialog frame.
 */
@Preview(showBackground = true, name = "Executed - Rob A Player")
@Composable
private fun SpellExecutedDialogRobAPlayerPreview() {
    val spellExecuted = dummySpellExecuted(
        variant = BountySpellVariant.ROB_A_PLAYER,
        affectedPlayers = listOf(
            PlayerWithSpell.dummyPlayerWithSpell(
                playerId = 2,
                name = "Bob",
                isAffected = true
            )
        )
    )
    SpellExecutedDialog(
        spellExecuted = spellExecuted,
        currency = Currency.dummyCurrency,
        onDismissRequest = {}
    )
}

/**
 * The scan, skip-blind and resurrection previews pass no affected players, since their bodies read
 * only the variant and the initiator.
 */
@Preview(showBackground = true, name = "Executed - Scan Spells")
@Composable
private fun SpellExecutedDialogScanSpellsPreview() {
    val spellExecuted = dummySpellExecuted(variant = BountySpellVariant.SCAN_SPELLS)
    SpellExecutedDialog(
        spellExecuted = spellExecuted,
        currency = Currency.dummyCurrency,
        onDismissRequest = {}
    )
}

@Preview(showBackground = true, name = "Executed - Skip Blind Once")
@Composable
private fun SpellExecutedDialogSkipBlindOncePreview() {
    val spellExecuted = dummySpellExecuted(variant = BountySpellVariant.SKIP_BLIND_ONCE)
    SpellExecutedDialog(
        spellExecuted = spellExecuted,
        currency = Currency.dummyCurrency,
        onDismissRequest = {}
    )
}

@Preview(showBackground = true, name = "Executed - Resurrection")
@Composable
private fun SpellExecutedDialogResurrectionPreview() {
    val spellExecuted = dummySpellExecuted(variant = BountySpellVariant.RESURRECTION)
    SpellExecutedDialog(
        spellExecuted = spellExecuted,
        currency = Currency.dummyCurrency,
        onDismissRequest = {}
    )
}

/**
 * Builds a preview notification whose initiator is always Alice with id 1. Chips default to 500,
 * and value and text are fixed at 0 and null because no composable here reads them.
 */
private fun dummySpellExecuted(
    variant: BountySpellVariant,
    affectedPlayers: List<PlayerWithSpell> = emptyList(),
    chips: Long = 500
): NotificationType.SpellExecuted {
    return NotificationType.SpellExecuted(
        variant = variant,
        initiatorPlayer = PlayerWithSpell.dummyPlayerWithSpell(playerId = 1, name = "Alice"),
        affectedPlayers = affectedPlayers,
        chips = chips,
        value = 0L,
        text = null
    )
}
