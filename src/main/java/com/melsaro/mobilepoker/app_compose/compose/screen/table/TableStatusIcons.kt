/*
 * Draws a horizontal strip of per-table controls and turns taps on them into TableAction events
 * for the caller's onTableAction handler; the composable holds no table state itself. Each slot is
 * chosen from the boolean and enum inputs on every recomposition. Two local flags, kept with
 * remember, open the bounty popup and the straddle dialog, and each flag is cleared again through
 * that overlay's dismiss callback. The private helpers only draw stacked images and text, and pass
 * their click lambdas through to PokerImage.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.table.common.TimeBankSetting
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.action.TableAction
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

/**
 * Row of table-status icons: the AOF toggle (or the buy-chips button when the AOF toggle is not
 * shown), the ring bounty pill, the straddle toggle and the time-bank setting toggle.
 *
 * The AOF toggle is shown only when seated at an all-in-or-fold table; the buy-chips button is
 * kept in the layout but made invisible and unclickable when [showBuyChips] is false.
 *
 * The time-bank icon flips its drawable based on [timeBankState] and fires
 * [TableAction.ChangeTimeBankSetting] with the flipped value.
 *
 * Editing the straddle is delegated to [TableStraddleDialog].
 */
@Composable
fun TableStatusIcons(
    tableId: Int,
    ringBounty: Long,
    currency: Currency,
    isStraddle: Boolean,
    isStraddleEligible: Boolean,
    timeBankState: TimeBankSetting,
    isMePlaying: Boolean,
    isSeated: Boolean,
    isAllInOrFoldTable: Boolean,
    aofEnabled: Boolean,
    showBuyChips: Boolean,
    modifier: Modifier = Modifier,
    onTableAction: (TableAction) -> Unit = {},
) {
    // These flags are set true only by taps on the bounty pill and the straddle button, and set
    // false only by the matching dismiss callbacks. They are held with plain remember, so they
    // last across recompositions but are not saved with the instance state.
    var showStraddleDialog by remember { mutableStateOf(false) }
    var showBountyInfo by remember { mutableStateOf(false) }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both conditions must hold. For example, isSeated = true with isAllInOrFoldTable = false
        // falls through to the buy-chips branch, which is what the second preview shows.
        if (isSeated && isAllInOrFoldTable) {
            PokerImage(
                modifier = Modifier.padding(8.dp),
                painter = AppTheme.res.painter(if (aofEnabled) R.drawable.aof_on else R.drawable.aof_off),
                onClick = { onTableAction(TableAction.ToggleAof(tableId)) },
            )
        } else {
            // Alpha 0 keeps the image's space in the Row, so the icons after it do not shift when
            // showBuyChips changes. When it is false, onClick is null rather than a lambda, so no
            // BuyChips action is built for this slot.
            PokerImage(
                modifier = Modifier.padding(8.dp).alpha(if (showBuyChips) 1f else 0f),
                painter = AppTheme.res.painter(R.drawable.buy_chips),
                onClick = if (showBuyChips) {
                    { onTableAction(TableAction.BuyChips(tableId)) }
                } else {
                    null
                },
            )
        }

        // A bounty of zero or less removes the pill and its popup. showBountyInfo is declared
        // outside this block, so it keeps its value. If the flag was true when the bounty dropped
        // to 0, the popup appears again as soon as the bounty is positive.
        if (ringBounty > 0) {
            // The Box groups the pill and its popup, so the popup is laid out against this slot
            // rather than the whole Row.
            Box(contentAlignment = Alignment.TopStart) {
                RingBountyPill(
                    ringBounty = ringBounty,
                    currency = currency,
                    modifier = Modifier.padding(start = 4.dp),
                    onClick = { showBountyInfo = true },
                )
                if (showBountyInfo) {
                    BountyInfoPopup(onDismissRequest = { showBountyInfo = false })
                }
            }
        }

        // The straddle button and its dialog appear only when eligible. As with the bounty,
        // showStraddleDialog survives while the button is hidden.
        if (isStraddleEligible) {
            Box(contentAlignment = Alignment.TopStart) {
                StatusIconButton(
                    backgroundResId = if (isStraddle) R.drawable.straddle_background_on else R.drawable.straddle_background_off,
                    iconResId = R.drawable.straddle_icon,
                    modifier = Modifier.padding(start = 4.dp),
                    onClick = { showStraddleDialog = true },
                )
                if (showStraddleDialog) {
                    // The dialog gets the current isStraddle from the caller. A change only sends
                    // UpdateStraddle and does not close the dialog; the displayed state updates
                    // once the caller passes a new isStraddle, and only onDismissRequest clears
                    // the flag.
                    TableStraddleDialog(
                        isStraddleOn = isStraddle,
                        onCheckedChange = { towardsStraddle ->
                            onTableAction(TableAction.UpdateStraddle(tableId, towardsStraddle))
                        },
                        onDismissRequest = { showStraddleDialog = false },
                    )
                }
            }
        }

        // The time-bank button is shown only while isMePlaying is true. It always uses
        // straddle_background_off as its background; only the foreground icon reflects the
        // setting.
        if (isMePlaying) {
            StatusIconButton(
                backgroundResId = R.drawable.straddle_background_off,
                iconResId = if (timeBankState == TimeBankSetting.TIME_BANK_NEVER) {
                    R.drawable.time_bank_off_icon
                } else {
                    R.drawable.time_bank_on_icon
                },
                modifier = Modifier.padding(start = 4.dp),
                onClick = {
                    // Flip: NEVER -> ALWAYS emits ALWAYS; anything else emits NEVER.
                    val newSetting = if (timeBankState == TimeBankSetting.TIME_BANK_NEVER) {
                        TimeBankSetting.TIME_BANK_ALWAYS
                    } else {
                        TimeBankSetting.TIME_BANK_NEVER
                    }
                    onTableAction(TableAction.ChangeTimeBankSetting(tableId, newSetting))
                },
            )
        }
    }
}

/**
 * Status button made of a background image (which handles the click) with a padded icon on top.
 */
@Composable
private fun StatusIconButton(
    @DrawableRes backgroundResId: Int,
    @DrawableRes iconResId: Int,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The background image comes first in the Box, so it is drawn underneath the icon. It is
        // the only layer given onClick.
        PokerImage(
            painter = AppTheme.res.painter(backgroundResId),
            onClick = onClick,
        )
        PokerImage(
            modifier = Modifier.padding(8.dp),
            painter = AppTheme.res.painter(iconResId),
        )
    }
}

/**
 * Draws the bounty button image with a centred two-line label on top of it, the bounty title and
 * then the amount. The click lambda goes only to the image underneath.
 */
@Composable
private fun RingBountyPill(
    ringBounty: Long,
    currency: Currency,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        PokerImage(
            painter = AppTheme.res.painter(R.drawable.bounty_button),
            onClick = onClick,
        )
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PokerText(
                text = stringResource(R.string.bounty),
                maxLines = 1,
                textStyle = AppTheme.typography.bodyMedium,
                customTextColor = AppTheme.colors.table_button_bounty_text_color,
            )
            // The raw Long amount is formatted through currency.userFriendlyValue. maxLines = 1
            // keeps the label at two lines in total, so the pill's height stays fixed.
            PokerText(
                text = currency.userFriendlyValue(ringBounty),
                maxLines = 1,
                textStyle = AppTheme.typography.bodyMedium,
                customTextColor = AppTheme.colors.table_button_bounty_text_color,
            )
        }
    }
}

@Composable
private fun BountyInfoPopup(
    onDismissRequest: () -> Unit,
) {
    // The popup is aligned TopEnd inside the Box that wraps the pill. Its onDismissRequest is the
    // caller's lambda, which resets showBountyInfo.
    Popup(
        alignment = Alignment.TopEnd,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(focusable = false),
    ) {
    }
}

/**
 * Three stacked cases. The first is seated at an AOF table with a 200 bounty and the time bank on.
 * The second is seated at a non-AOF table, so the buy-chips icon shows, with no bounty and the
 * time bank off. The third is not seated and not playing with showBuyChips false, so the first
 * slot is only an empty gap and the straddle button is the only visible icon.
 */
@Preview
@Composable
private fun TableStatusIconsPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TableStatusIcons(
            tableId = 1,
            ringBounty = 200L,
            currency = Currency.dummyCurrency,
            isStraddle = true,
            isStraddleEligible = true,
            timeBankState = TimeBankSetting.TIME_BANK_ALWAYS,
            isMePlaying = true,
            isSeated = true,
            isAllInOrFoldTable = true,
            aofEnabled = true,
            showBuyChips = true,
        )

        TableStatusIcons(
            tableId = 1,
            ringBounty = 0L,
            currency = Currency.dummyCurrency,
            isStraddle = false,
            isStraddleEligible = true,
            timeBankState = TimeBankSetting.TIME_BANK_NEVER,
            isMePlaying = true,
            isSeated = true,
            isAllInOrFoldTable = false,
            aofEnabled = true,
            showBuyChips = true,
        )

        TableStatusIcons(
            tableId = 1,
            ringBounty = 0L,
            currency = Currency.dummyCurrency,
            isStraddle = false,
            isStraddleEligible = true,
            timeBankState = TimeBankSetting.TIME_BANK_NEVER,
            isMePlaying = false,
            isSeated = false,
            isAllInOrFoldTable = false,
            aofEnabled = true,
            showBuyChips = false,
        )
    }
}
