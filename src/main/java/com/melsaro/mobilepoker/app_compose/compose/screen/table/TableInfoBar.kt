/*
 * Builds the information header shown on a poker table screen from a TableContentUiState plus
 * flags for the Run2Times state and the spell button. TableInfoBar stacks optional rows in a
 * centered Column: info icons, table name with variant and limit, blinds, cap, jackpot, bonus,
 * spell button, Run2Times label and hand number. Each row appears only when its data or flag calls
 * for it. Two private helpers build the variant and blinds strings. One remembered flag links the
 * spell button to a popup drawn outside the Column, which reports the chosen spell through
 * onActivateSpell.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.r2t.Run2TimesState
import com.melsaro.lib.domain.model.table.common.RoundStatus
import com.melsaro.lib.domain.model.table.common.TableLimit
import com.melsaro.lib.domain.model.table.common.TableVariant
import com.melsaro.lib.domain.model.table.common.player.PlayerBountySpells
import com.melsaro.lib.domain.model.table.common.player.PlayerSpell
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellVariant
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.TableContentUiState
import com.melsaro.mobilepoker.app_compose.compose.screen.table.player.PlayerActivationSpellPopup
import com.melsaro.mobilepoker.app_compose.compose.shared.toStringResourceId
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerIcon
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Composable
fun TableInfoBar(
    tableContent: TableContentUiState,
    r2tState: Run2TimesState,
    isTableR2TEnabled: Boolean,
    isR2TAlwaysOn: Boolean,
    showTableInfo: Boolean = true,
    showFeatureBannerInfoIcon: Boolean = false,
    earnedSpells: List<PlayerSpell>? = null,
    onTourneyInfoClick: () -> Unit = {},
    onFeatureBannerInfoClick: () -> Unit = {},
    onActivateSpell: (BountySpellVariant) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Local UI state for the spell popup: the spell button sets it true and the popup's dismiss
    // sets it false. Because it is remembered, it survives recomposition but resets when
    // TableInfoBar leaves the composition.
    var spellsExpanded by remember { mutableStateOf(false) }
    // A non-null tournamentDetails marks a tournament table; the flag is passed to
    // userFriendlyValue for blinds, ante, bring-in and jackpot, but not for the cap amount.
    val isTournament = tableContent.tournamentDetails != null
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {

        // The icon Row is composed only when at least one of its two icons will be shown.
        if (tableContent.tournamentDetails != null || showFeatureBannerInfoIcon) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Declared first, so the feature-banner icon sits to the left of the tournament
                // icon when both appear, separated by 8dp.
                if (showFeatureBannerInfoIcon) {
                    PokerIcon(
                        painter = AppTheme.res.painter(R.drawable.outline_info),
                        onIconAction = onFeatureBannerInfoClick
                    )
                }
                if (tableContent.tournamentDetails != null) {
                    PokerIcon(
                        painter = AppTheme.res.painter(R.drawable.tournament_info),
                        onIconAction = onTourneyInfoClick
                    )
                }
            }
        }

        // When showTableInfo is false, both the table name and the variant-plus-limit line are
        // left out, while the rows below still follow their own conditions.
        if (showTableInfo) {
            PokerText(
                text = tableContent.tableName,
                color = PokerTextColor.Accent,
                textAlign = TextAlign.Center,
                maxLines = 1,
                textStyle = AppTheme.typography.titleSmall
            )
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                PokerText(
                    text = variantText(tableContent),
                    maxLines = 1,
                    textStyle = AppTheme.typography.headlineMedium,
                )
                PokerText(
                    modifier = Modifier
                        .padding(
                            start = 4.dp,
                        ),
                    text = stringResource(tableContent.limit.toStringResourceId()),
                    maxLines = 1,
                    textStyle = AppTheme.typography.headlineMedium,
                )
            }
        }

        // A small blind of zero or less hides the whole blinds line, so the ante and bring-in
        // amounts are not shown either.
        if (tableContent.smallBlind > 0) {
            PokerText(
                text = blindsAnteText(tableContent, isTournament),
                maxLines = 1,
                textStyle = AppTheme.typography.labelMedium.copy(fontSize = 13.sp),
            )
        }

        // The cap line is chosen by the variant, not by the cap value, so a cap variant with cap 0
        // still shows a formatted zero.
        if (tableContent.variant.isAnyCapGame()) {
            PokerText(
                text = stringResource(
                    R.string.table_cap_text,
                    tableContent.currency.userFriendlyValue(
                        tableContent.cap
                    )
                ),
                maxLines = 1,
                textStyle = AppTheme.typography.labelMedium.copy(fontSize = 13.sp),
            )
        }

        if (tableContent.jackPotPrize > 0) {
            PokerText(
                text = stringResource(
                    R.string.jackpot_with_amount,
                    tableContent.currency.userFriendlyValue(
                        tableContent.jackPotPrize,
                        isTournament = isTournament
                    )
                ),
                maxLines = 1,
                textStyle = AppTheme.typography.labelMedium.copy(fontSize = 13.sp),
            )
        }

        // The bonus line appears only when bonus72Multiplier is non-null; the multiplier is passed
        // unformatted into the string resource.
        tableContent.bonus72Multiplier?.let { bonus ->
            PokerText(
                text = stringResource(
                    R.string.bonus_72_table,
                    bonus
                ),
                maxLines = 1,
                textStyle = AppTheme.typography.labelMedium.copy(fontSize = 13.sp),
                fontWeight = FontWeight.Bold
            )
        }

        // The button image reflects spellsExpanded (on while the popup is open). Its click only
        // opens the popup; closing happens solely through the popup's onDismissRequest.
        if (!earnedSpells.isNullOrEmpty()) {
            PokerImage(
                modifier = Modifier.padding(top = 4.dp),
                painter = AppTheme.res.painter(
                    if (spellsExpanded) {
                        R.drawable.spell_button_on
                    } else {
                        R.drawable.spell_button_off
                    }
                ),
                onClick = { spellsExpanded = true }
            )
        }

        // The forced label takes precedence. Otherwise the label appears only if the table has
        // Run2Times enabled: Ask selects the ask text, and every other state uses the plain text,
        // grey for Off and green otherwise.
        if (isR2TAlwaysOn) {
            PokerText(
                text = stringResource(R.string.run2time_label_forced),
                maxLines = 1,
                textStyle = AppTheme.typography.labelMedium.copy(fontSize = 13.sp),
                customTextColor = AppTheme.colors.green
            )
        } else if (isTableR2TEnabled) PokerText(
            text = stringResource(if (r2tState == Run2TimesState.Ask) R.string.run2time_label_ask else R.string.run2time_label),
            maxLines = 1,
            textStyle = AppTheme.typography.labelMedium.copy(fontSize = 13.sp),
            customTextColor = if (r2tState == Run2TimesState.Off) AppTheme.colors.grey
            else AppTheme.colors.green
        )

        // The hand number is always shown, whatever the other flags.
        PokerText(
            text = stringResource(R.string.hand_id_placeholder, tableContent.handNumber.toString()),
            fontWeight = FontWeight.Normal,
            maxLines = 1,
            textStyle = AppTheme.typography.labelMedium)
    }

    // Drawn after the Column so the popup is not laid out as one of its rows. Both checks are
    // needed, so an emptied or null list hides the popup even if spellsExpanded is still true, and
    // isNullOrEmpty lets earnedSpells be passed as a non-null list.
    if (spellsExpanded && !earnedSpells.isNullOrEmpty()) {
        PlayerActivationSpellPopup(
            spells = earnedSpells,
            isMe = true,
            onDismissRequest = { spellsExpanded = false },
            onActivate = onActivateSpell
        )
    }

}

/** Formats the blind levels with the ante string in brackets. Example: 5/10 (1) */
@Composable
private fun blindsAnteText(tableContent: TableContentUiState, isTournament: Boolean): String {
    // The big blind is computed as twice the small blind rather than read from
    // tableContent.bigBlind. For example, smallBlind 100 yields the formatted pair for 100 and
    // 200.
    var result =
        "${
            tableContent.currency.userFriendlyValue(
                tableContent.smallBlind,
                isTournament = isTournament
            )
        }/${
            tableContent.currency.userFriendlyValue(
                tableContent.smallBlind * 2,
                isTournament = isTournament
            )
        }"
    // The ante is appended only when positive, as a space and the formatted amount in brackets.
    // With ante 25, the string becomes "<100>/<200> (<25>)" in formatted units.
    if (tableContent.ante > 0) {
        result =
            result.plus(
                " (${
                    tableContent.currency.userFriendlyValue(
                        tableContent.ante,
                        isTournament = isTournament
                    )
                })"
            )
    }
    // A positive bring-in is appended after a space, wrapped in the bring_in_amount resource,
    // after any ante part.
    if (tableContent.bringIn > 0) {
        val currency = tableContent.currency
        result = result.plus(
            " ${stringResource(
                R.string.bring_in_amount,
                currency.userFriendlyValue(tableContent.bringIn, isTournament = isTournament)
            )}"
        )
    }
    return result
}

@Composable
private fun variantText(tableContent: TableContentUiState): String {
    // The variant name is the base string. When mix rotation data exists it gets a 1-based
    // position prefix and a progress suffix.
    var result = stringResource(tableContent.variant.toStringResourceId())
    val rotationIndex = tableContent.mixRotateIndex
    val handNumberInRotation = tableContent.mixHandNumberInRotation
    val rotateEvery = tableContent.mixRotateEvery
    // All three rotation values must be non-null for the rotation format. If any is missing, only
    // the name is returned, with ", DB" for double board.
    if (rotationIndex == null || handNumberInRotation == null || rotateEvery == null) {
        if (tableContent.isDoubleBoard) result = "$result, DB"
        return result
    }
    if (tableContent.isDoubleBoard) result = "$result, DB"

    // rotationIndex is zero-based, so 1 is added. For example, index 0, hand 3 of 5 with double
    // board gives "1. <variant>, DB (3/5)".
    return "${rotationIndex + 1}. $result (${handNumberInRotation}/${rotateEvery})"
}

/**
 * Preview of two states: a Hold'em table with ante, earned spells and Run2Times in Ask state, and
 * a cap variant with Run2Times disabled and no spells.
 */
@Composable
@Preview
private fun TableInfoBarPreview() {
    Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Ante 25 exercises the bracketed ante, and a non-empty earnedSpells list shows the spell
        // button.
        TableInfoBar(
            tableContent = TableContentUiState(
                tableName = "Aggressive Aces",
                variant = TableVariant.TexasHoldem,
                limit = TableLimit.NoLimit,
                smallBlind = 100,
                bigBlind = 200,
                ante = 25,
                bringIn = 0,
                handNumber = 123456,
                roundStatus = RoundStatus.FLOP,
                currency = Currency.dummyCurrency,
                cap = 0,
                rabbitHuntingActive = false,
            ),
            r2tState = Run2TimesState.Ask,
            isTableR2TEnabled = true,
            isR2TAlwaysOn = false,
            earnedSpells = PlayerBountySpells.dummyEarnedSpells
        )


        // Cap 3000 with TexasHoldemCap shows the cap line. isTableR2TEnabled and isR2TAlwaysOn are
        // both false, so no Run2Times label is drawn.
        TableInfoBar(
            tableContent = TableContentUiState(
                tableName = "Cap Crushers",
                variant = TableVariant.TexasHoldemCap,
                limit = TableLimit.NoLimit,
                smallBlind = 50,
                bigBlind = 100,
                ante = 0,
                bringIn = 0,
                handNumber = 42,
                roundStatus = RoundStatus.PRE_FLOP,
                currency = Currency.dummyCurrency,
                cap = 3000,
                rabbitHuntingActive = true,
            ),
            r2tState = Run2TimesState.Off,
            isTableR2TEnabled = false,
            isR2TAlwaysOn = false
        )
    }
}
