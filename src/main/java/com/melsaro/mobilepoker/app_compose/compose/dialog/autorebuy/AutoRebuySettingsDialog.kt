/*
 * Shows a dialog for auto-rebuy and add-on settings with two tabs, one for cash games and one for
 * tournaments, and reports the user's choices through a single save callback. The incoming values
 * seed local Compose state, and all edits change only that state until Save passes every value to
 * onSave. Dismissing calls onDismissRequest and never calls onSave, so unsaved edits are dropped.
 * For cash games, the chosen "if" condition decides which "then" amounts can be picked. An effect
 * moves the amount onto an allowed option whenever the condition changes.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.autorebuy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerCheckbox
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerRadioButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

/**
 * Design-time preview with sample values, where the cash condition FallUnderTableDefault disables
 * only the table-minimum amount; the callbacks do nothing.
 */
@Preview
@Composable
private fun AutoRebuySettingsDialogPreview() {
    AutoRebuySettingsDialog(
        cashEnabled = true,
        ifCondition = AutoRebuyIfCondition.FallUnderTableDefault,
        thenAmount = AutoRebuyThenAmount.TableDefault,
        tournamentEnabled = true,
        tournamentDoubleEnabled = false,
        tournamentAddonEnabled = true,
        onDismissRequest = {},
        onSave = { _, _, _, _, _, _ -> },
    )
}

/**
 * Auto rebuy and add-on settings (cash games / tournaments).
 */
@Composable
fun AutoRebuySettingsDialog(
    cashEnabled: Boolean,
    ifCondition: AutoRebuyIfCondition,
    thenAmount: AutoRebuyThenAmount,
    tournamentEnabled: Boolean,
    tournamentDoubleEnabled: Boolean,
    tournamentAddonEnabled: Boolean,
    onDismissRequest: () -> Unit,
    onSave: (
        cashEnabled: Boolean,
        ifCondition: AutoRebuyIfCondition,
        thenAmount: AutoRebuyThenAmount,
        tournamentEnabled: Boolean,
        tournamentDoubleEnabled: Boolean,
        tournamentAddonEnabled: Boolean,
    ) -> Unit,
) {
    // The tab choice is local only: it is not passed in, not saved, and starts on Cash each time
    // the dialog enters composition.
    var tab by remember { mutableStateOf(AutoRebuyTab.Cash) }
    // Each of these shadows the parameter of the same name and uses it only as the first value,
    // since remember has no key. If the caller passes new values while the dialog is showing, they
    // are ignored until the dialog leaves composition and comes back.
    var cashEnabled by remember { mutableStateOf(cashEnabled) }
    var ifCondition by remember { mutableStateOf(ifCondition) }
    var thenAmount by remember { mutableStateOf(thenAmount) }
    var tournamentEnabled by remember { mutableStateOf(tournamentEnabled) }
    var tournamentDoubleEnabled by remember { mutableStateOf(tournamentDoubleEnabled) }
    var tournamentAddonEnabled by remember { mutableStateOf(tournamentAddonEnabled) }

    // The minimum amount is allowed only when the trigger is running out of chips or falling under
    // the table minimum, since a higher trigger would top up to less than the stack that set it
    // off.
    val thenMinEnabled = ifCondition == AutoRebuyIfCondition.OutOfChips ||
        ifCondition == AutoRebuyIfCondition.FallUnderTableMin
    // Allowed amounts by condition: OutOfChips and FallUnderTableMin allow minimum, default and
    // maximum; FallUnderTableDefault allows default and maximum; FallUnderTableMax allows only
    // maximum.
    val thenDefaultEnabled = ifCondition != AutoRebuyIfCondition.FallUnderTableMax

    // Move the selected amount off an option that the new condition disables
    LaunchedEffect(ifCondition) {
        // The effect also runs on first composition, so a bad pair passed in is corrected as well.
        // For example, with TableMinimum chosen, picking FallUnderTableDefault gives TableDefault,
        // and picking FallUnderTableMax gives TableMaximum.
        if (!thenMinEnabled && thenAmount == AutoRebuyThenAmount.TableMinimum) {
            // TableMaximum is the last resort because it is the one amount that is always enabled.
            thenAmount = if (thenDefaultEnabled) AutoRebuyThenAmount.TableDefault else AutoRebuyThenAmount.TableMaximum
        } else if (!thenDefaultEnabled && thenAmount == AutoRebuyThenAmount.TableDefault) {
            // This case is reached only under FallUnderTableMax, where default is blocked and
            // minimum is not the current choice.
            thenAmount = AutoRebuyThenAmount.TableMaximum
        }
    }

    // Dismissing here leaves the caller's values unchanged, because onSave is called only from the
    // Save button.
    PokerDialog(
        onDismissRequest = onDismissRequest,
        title = stringResource(R.string.auto_buy_in_and_add_ons),
    ) {
        // A fixed width keeps the dialog the same size when the tab content changes.
        Column(modifier = Modifier.width(280.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                // Both labels set the local tab; only the selected one uses the accent colour.
                AutoRebuyTabLabel(
                    title = stringResource(R.string.tab_cash_games),
                    isSelected = tab == AutoRebuyTab.Cash,
                    onClick = { tab = AutoRebuyTab.Cash },
                )
                AutoRebuyTabLabel(
                    title = stringResource(R.string.tab_tournaments),
                    isSelected = tab == AutoRebuyTab.Tournaments,
                    onClick = { tab = AutoRebuyTab.Tournaments },
                )
            }
            // Only this middle section scrolls, so the tab row and the Save button stay visible
            // when the cash options are long.
            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                // Only the selected tab's controls are composed. Edits survive a tab switch
                // because each control is rebuilt from the dialog-level variables, passed as
                // initialState.
                when (tab) {
                    AutoRebuyTab.Cash -> {
                        PokerCheckbox(
                            initialState = cashEnabled,
                            text = stringResource(R.string.auto_re_buy),
                            onCheckedChange = { cashEnabled = it },
                        )
                        // Turning cash rebuy off only hides the if/then choices. ifCondition and
                        // thenAmount keep their values and are still passed to onSave.
                        if (cashEnabled) {
                            PokerText(
                                modifier = Modifier.padding(top = 8.dp),
                                text = stringResource(R.string.if_text),
                            )
                            // Each condition radio writes straight to ifCondition, which restarts
                            // the LaunchedEffect above.
                            AutoRebuyIfRadio(
                                condition = AutoRebuyIfCondition.OutOfChips,
                                selectedCondition = ifCondition,
                                text = stringResource(R.string.auto_rebuy_if_item_out_of_chips),
                                onSelect = { ifCondition = it },
                            )
                            AutoRebuyIfRadio(
                                condition = AutoRebuyIfCondition.FallUnderTableMin,
                                selectedCondition = ifCondition,
                                text = stringResource(R.string.auto_rebuy_if_item_table_min),
                                onSelect = { ifCondition = it },
                            )
                            AutoRebuyIfRadio(
                                condition = AutoRebuyIfCondition.FallUnderTableDefault,
                                selectedCondition = ifCondition,
                                text = stringResource(R.string.auto_rebuy_if_item_table_default),
                                onSelect = { ifCondition = it },
                            )
                            AutoRebuyIfRadio(
                                condition = AutoRebuyIfCondition.FallUnderTableMax,
                                selectedCondition = ifCondition,
                                text = stringResource(R.string.auto_rebuy_if_item_table_max),
                                onSelect = { ifCondition = it },
                            )

                            PokerText(
                                modifier = Modifier.padding(top = 8.dp),
                                text = stringResource(R.string.auto_add_chips_to),
                            )
                            // The enabled flags are worked out from ifCondition on every
                            // recomposition, so they change as soon as a new condition is picked.
                            AutoRebuyThenRadio(
                                amount = AutoRebuyThenAmount.TableMinimum,
                                selectedAmount = thenAmount,
                                enabled = thenMinEnabled,
                                text = stringResource(R.string.auto_rebuy_then_table_minimum),
                                onSelect = { thenAmount = it },
                            )
                            AutoRebuyThenRadio(
                                amount = AutoRebuyThenAmount.TableDefault,
                                selectedAmount = thenAmount,
                                enabled = thenDefaultEnabled,
                                text = stringResource(R.string.auto_rebuy_then_table_default),
                                onSelect = { thenAmount = it },
                            )
                            // Always enabled, which is what lets the effect above fall back to it.
                            AutoRebuyThenRadio(
                                amount = AutoRebuyThenAmount.TableMaximum,
                                selectedAmount = thenAmount,
                                enabled = true,
                                text = stringResource(R.string.auto_rebuy_then_table_maximum),
                                onSelect = { thenAmount = it },
                            )
                        }
                    }
                    AutoRebuyTab.Tournaments -> {
                        PokerCheckbox(
                            initialState = tournamentEnabled,
                            text = stringResource(R.string.auto_re_buy),
                            onCheckedChange = { tournamentEnabled = it },
                        )
                        PokerCheckbox(
                            modifier = Modifier.padding(top = 8.dp),
                            initialState = tournamentDoubleEnabled,
                            text = stringResource(R.string.auto_re_buy_2x),
                            onCheckedChange = { tournamentDoubleEnabled = it },
                        )
                        PokerCheckbox(
                            modifier = Modifier.padding(top = 8.dp),
                            initialState = tournamentAddonEnabled,
                            text = stringResource(R.string.auto_add_on),
                            onCheckedChange = { tournamentAddonEnabled = it },
                        )
                    }
                }
            }
            // Save sends the local values in the same order as the onSave parameters. It does not
            // call onDismissRequest itself, so closing the dialog is up to the caller.
            PokerButton(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                text = stringResource(R.string.save),
                onClick = {
                    onSave(
                        cashEnabled,
                        ifCondition,
                        thenAmount,
                        tournamentEnabled,
                        tournamentDoubleEnabled,
                        tournamentAddonEnabled,
                    )
                },
            )
        }
    }
}

/**
 * Radio for one trigger condition: it shows as selected when it matches the current condition and
 * passes its own condition to onSelect when tapped.
 */
@Composable
private fun AutoRebuyIfRadio(
    condition: AutoRebuyIfCondition,
    selectedCondition: AutoRebuyIfCondition,
    text: String,
    onSelect: (AutoRebuyIfCondition) -> Unit,
) {
    PokerRadioButton(
        selected = selectedCondition == condition,
        item = condition,
        text = text,
        onOptionSelected = onSelect,
    )
}

/**
 * Radio for one top-up amount. When disabled, it is drawn in the inactive colour and taps are
 * ignored, so the choice cannot move onto it. A disabled option can still show as selected until
 * the effect in the dialog moves the choice elsewhere.
 */
@Composable
private fun AutoRebuyThenRadio(
    amount: AutoRebuyThenAmount,
    selectedAmount: AutoRebuyThenAmount,
    enabled: Boolean,
    text: String,
    onSelect: (AutoRebuyThenAmount) -> Unit,
) {
    PokerRadioButton(
        selected = selectedAmount == amount,
        item = amount,
        text = text,
        type = if (enabled) PokerTextColor.Main else PokerTextColor.Inactive,
        onOptionSelected = { if (enabled) onSelect(it) },
    )
}

/**
 * Clickable text used as a tab. The padding comes before clickable, so the 16dp gap at the end is
 * outside the touch area.
 */
@Composable
private fun AutoRebuyTabLabel(
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    PokerText(
        modifier = modifier
            .padding(end = 16.dp)
            .clickable(onClick = onClick),
        text = title,
        color = if (isSelected) PokerTextColor.Accent else PokerTextColor.Main,
    )
}
