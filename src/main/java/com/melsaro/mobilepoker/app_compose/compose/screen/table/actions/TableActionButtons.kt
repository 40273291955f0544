/*
 * Renders a poker table's action bar: fold, check/call and bet/raise buttons, an optional row for
 * choosing the raise amount (text field, quick-bet preset buttons and a slider), and a
 * seven-card-stud double-bet button. TableActionButtons reads PlayerOnTurn to decide what to show:
 * a negative minimumBet means the player is all-in, and a zero minimum and maximum raise means no
 * raise is possible. It keeps the chosen raise amount in state that resets for each hand. Private
 * click handlers turn presses into TableAction values sent through onTableAction. resolvePresets
 * turns preset multipliers into concrete amounts and enabled flags, and ActionButton draws either
 * a rounded rectangle or a circle with a darkened lip, depending on orientation.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.actions

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.table.common.PlayerOnTurn
import com.melsaro.lib.domain.model.table.common.RoundStatus
import com.melsaro.lib.domain.model.table.common.TableLimit
import com.melsaro.lib.domain.model.table.common.TableVariant
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.appmain.media.MediaHandler
import com.melsaro.mobilepoker.app_compose.compose.appmain.media.PokerSound
import com.melsaro.mobilepoker.app_compose.compose.appmain.media.Sound
import com.melsaro.mobilepoker.app_compose.compose.dialog.allin.AllInConfirmAction
import com.melsaro.mobilepoker.app_compose.compose.screen.table.action.TableAction
import com.melsaro.mobilepoker.app_compose.compose.shared.shape.PokerRoundedCornerShape
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerIcon
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonColors
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalMediaPlayer
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.ResourceResolver
import kotlin.math.roundToInt

/**
 * Turns each preset into a concrete chip amount and an enabled flag. Pre-flop with smallBlind 100,
 * a non-pot preset with multiplier 3 gives 100 * 2 * 3 = 600. Post-flop with a pot of 1000,
 * multiplier 0.5 gives 500. The result keeps the input order, so buttons stay in preset order.
 */
private fun resolvePresets(
    presets: List<QuickBetPreset>,
    playerOnTurn: PlayerOnTurn,
    smallBlind: Long,
    isPreFlop: Boolean,
): List<ResolvedPreset> {
    val amounts = presets.map { preset ->
        when {
            // A negative multiplier marks a max preset, which always resolves to maximumRaise
            // whatever the pot or blinds.
            preset.multiplier < 0f -> playerOnTurn.maximumRaise
            // Pre-flop blind-based presets use twice the small blind rather than the bigBlind
            // value of the caller. toLong truncates fractions, so 150 * 2 * 2.5 gives 750.
            isPreFlop && !preset.isPotBased -> (smallBlind * 2 * preset.multiplier).toLong()
            else -> (playerOnTurn.pot * preset.multiplier).toLong()
        }
    }
    val enabledList = presets.indices.map { i ->
        val amount = amounts[i]
        // Max presets and negative amounts count as enabled. Any other amount must fit the balance
        // and lie within [minimumRaise, maximumRaise]; with min 400 and max 3000, 300 is disabled
        // and 600 is enabled.
        if (presets[i].multiplier < 0f || amount < 0) return@map true
        playerOnTurn.run {
            playerBalance >= amount && minimumRaise <= amount && amount <= maximumRaise
        }
    }
    // Pre-flop presets are returned as computed; the all-in substitution below applies only after
    // the flop.
    return if (isPreFlop) {
        presets.indices.map { i ->
            ResolvedPreset(
                amount = amounts[i],
                enabled = enabledList[i],
                labelResId = presets[i].labelResId,
                label = presets[i].label,
            )
        }
    } else {
        // Affordability checks only the balance, not the raise bounds, unlike enabledList.
        val affordableList = presets.indices.map { i ->
            presets[i].multiplier < 0f || amounts[i] < 0 || playerOnTurn.playerBalance >= amounts[i]
        }
        // The maximum includes the maximumRaise that any max preset resolved to, so a max preset
        // can itself be the one picked below.
        val maxAmount = amounts.maxOrNull()
        // The last unaffordable preset with the highest amount is replaced by an all-in preset
        val allInIndex: Int? = if (maxAmount != null) {
            // Scanning from the end picks the last preset holding the top amount that the balance
            // cannot cover. For amounts [500, 1000, 1000] and balance 800, index 2 becomes all-in,
            // and index 1 stays as an unaffordable, disabled button.
            presets.indices.reversed().firstOrNull { i ->
                amounts[i] == maxAmount && !affordableList[i]
            }
        } else null
        // When an all-in slot was chosen, the other presets are enabled by affordability alone. An
        // affordable amount below minimumRaise therefore stays clickable and is clamped later in
        // onPresetClick. Without a slot, the stricter enabledList applies.
        presets.indices.map { i ->
            if (allInIndex != null && i == allInIndex) {
                // The substituted all-in preset bets maximumRaise, is always enabled and has no
                // custom label, so its text comes from the all-in string resource.
                ResolvedPreset(
                    amount = playerOnTurn.maximumRaise,
                    enabled = true,
                    labelResId = R.string.all_in,
                )
            } else {
                ResolvedPreset(
                    amount = amounts[i],
                    enabled = if (allInIndex != null) affordableList[i] else enabledList[i],
                    labelResId = presets[i].labelResId,
                    label = presets[i].label,
                )
            }
        }
    }
}

/**
 * Preview of a no-limit table on the flop with the default dummy player, showing the full raise
 * row and all three buttons.
 */
@Composable
@Preview
private fun TableActionButtonsPreview() {
    val playerOnTurn = PlayerOnTurn.dummyPlayerOnTurn(
        minimumBet = 100,
        playerAlreadyBet = 0,
    )
    TableActionButtons(
        tableId = 1,
        handNumber = 100,
        playerOnTurn = playerOnTurn,
        limit = TableLimit.NoLimit,
        variant = TableVariant.TexasHoldem,
        smallBlind = 100,
        bigBlind = 200,
        currency = Currency.dummyCurrency,
        isAllInOrFold = false,
        allInConfirmationEnabled = true,
        roundStatus = RoundStatus.FLOP,
        raiseBetAmount = null,
        onTableAction = {},
    )
}

/**
 * With both raise bounds at zero, raiseNotAllowed hides the raise row and the bet button, leaving
 * only fold and check/call.
 */
@Preview
@Composable
private fun TableActionButtonsCheckOrCallOnlyPreview() {
    val playerOnTurn = PlayerOnTurn.dummyPlayerOnTurn(
        minimumBet = 100,        // check or call, no raise allowed
        maximumRaise = 0,
        minimumRaise = 0,
        playerAlreadyBet = 0,
    )
    TableActionButtons(
        tableId = 1,
        handNumber = 100,
        playerOnTurn = playerOnTurn,
        limit = TableLimit.NoLimit,
        variant = TableVariant.TexasHoldem,
        smallBlind = 100,
        bigBlind = 200,
        currency = Currency.dummyCurrency,
        isAllInOrFold = false,
        allInConfirmationEnabled = true,
        roundStatus = RoundStatus.FLOP,
        raiseBetAmount = null,
        onTableAction = {},
    )
}

/**
 * A positive sevenStudDoubleBet adds the extra double-bet row above the main buttons. The pre-flop
 * round here selects the pre-flop preset set.
 */
@Composable
@Preview
private fun TableActionButtonsSevenCardStudPreview() {
    val playerOnTurn = PlayerOnTurn.dummyPlayerOnTurn(
        minimumBet = 100,
        playerAlreadyBet = 0,
        sevenStudDoubleBet = 400
    )
    TableActionButtons(
        tableId = 1,
        handNumber = 100,
        playerOnTurn = playerOnTurn,
        limit = TableLimit.NoLimit,
        variant = TableVariant.TexasHoldem,
        smallBlind = 100,
        bigBlind = 200,
        currency = Currency.dummyCurrency,
        isAllInOrFold = false,
        allInConfirmationEnabled = true,
        roundStatus = RoundStatus.PRE_FLOP,
        raiseBetAmount = null,
        onTableAction = {},
    )
}

/**
 * isBringIn hides the fold button and labels the middle button as a bring-in with the call amount.
 */
@Composable
@Preview
private fun TableActionButtonsBringInPreview() {
    val playerOnTurn = PlayerOnTurn.dummyPlayerOnTurn(
        minimumBet = 100,
        playerAlreadyBet = 0,
        isBringIn = true,
    )
    TableActionButtons(
        tableId = 1,
        handNumber = 100,
        playerOnTurn = playerOnTurn,
        limit = TableLimit.NoLimit,
        variant = TableVariant.TexasHoldem,
        smallBlind = 100,
        bigBlind = 200,
        currency = Currency.dummyCurrency,
        isAllInOrFold = false,
        allInConfirmationEnabled = true,
        roundStatus = RoundStatus.PRE_FLOP,
        raiseBetAmount = null,
        onTableAction = {},
    )
}

/**
 * A pot-limit Omaha table whose minimumRaise equals the balance (5000) turns the bet button into
 * all-in and hides the raise row. No confirmation dialog is shown, because shouldConfirmAllIn
 * needs a no-limit table.
 */
@Composable
@Preview
private fun TableActionButtonsPotLimitOmahaAllInPreview() {
    val playerOnTurn = PlayerOnTurn.dummyPlayerOnTurn(
        minimumBet = 100,
        minimumRaise = 5000,
        playerBalance = 5000,
        playerAlreadyBet = 0,
    )
    TableActionButtons(
        tableId = 1,
        handNumber = 100,
        playerOnTurn = playerOnTurn,
        limit = TableLimit.PotLimit,
        variant = TableVariant.Omaha,
        smallBlind = 100,
        bigBlind = 200,
        currency = Currency.dummyCurrency,
        isAllInOrFold = false,
        allInConfirmationEnabled = true,
        roundStatus = RoundStatus.FLOP,
        raiseBetAmount = null,
        onTableAction = {},
    )
}

/**
 * Only raiseAmount and showRaiseAmountField are held locally. Every decision that leaves this
 * composable goes out through onTableAction, either as a direct SendBid or SendFold, or as a
 * request to open a dialog.
 */
@Composable
fun TableActionButtons(
    tableId: Int,
    handNumber: Int,
    playerOnTurn: PlayerOnTurn,
    limit: TableLimit,
    variant: TableVariant,
    smallBlind: Long,
    bigBlind: Long,
    currency: Currency,
    roundStatus: RoundStatus,
    isAllInOrFold: Boolean,
    allInConfirmationEnabled: Boolean,
    raiseBetAmount: Long?,
    onTableAction: (TableAction) -> Unit,
    modifier: Modifier = Modifier,
    isPortraitMode: Boolean = true,
    quickBetPresetIds: QuickBetPresetIds = QuickBetPresetIds(),
    chipSliderEnabled: Boolean = false,
    bbDisplayModeEnabled: Boolean = false,
) {
    // A negative minimumBet marks the player as all-in. The middle button then shows an all-in
    // with the balance, and the raise row and bet button disappear.
    val isPlayerAllIn = playerOnTurn.minimumBet < 0
    // The all-in confirmation dialog applies only on no-limit tables, when the setting is on and
    // the table is not in all-in-or-fold mode.
    val shouldConfirmAllIn = !isAllInOrFold && allInConfirmationEnabled && limit.isNoLimit()

    // Raising is impossible only when both bounds are zero; a zero minimum with a non-zero maximum
    // still shows a bet button.
    val raiseNotAllowed = playerOnTurn.minimumRaise == 0L && playerOnTurn.maximumRaise == 0L
    // The raise button becomes a fixed all-in when minimumRaise is zero, or on pot-limit Omaha
    // variants when the minimum raise already equals the whole balance. In both cases free amount
    // selection is hidden.
    val showRaiseAsAllIn = playerOnTurn.minimumRaise == 0L ||
            (variant.isOmahaOrOmaha5() && limit.isPotLimit() &&
                    playerOnTurn.minimumRaise == playerOnTurn.playerBalance)

    // The amount field, presets and slider appear only when the player can choose a raise amount
    // freely, which excludes every all-in and no-raise case.
    val showBettingControls = !isPlayerAllIn && !raiseNotAllowed && !showRaiseAsAllIn
    val showBetButton = !isPlayerAllIn && !raiseNotAllowed
    // Checking is possible when nothing is owed or the player has already matched the bet; with
    // minimumBet 200 and playerAlreadyBet 200, the middle button reads Check.
    val canCheck = playerOnTurn.minimumBet == 0L ||
            playerOnTurn.minimumBet == playerOnTurn.playerAlreadyBet

    // The round counts as pre-flop only if nobody has raised beyond the big blind. With bigBlind
    // 200 and minimumBet 600 in PRE_FLOP, the post-flop, pot-based presets are used instead.
    val isPreFlop = roundStatus == RoundStatus.PRE_FLOP && playerOnTurn.minimumBet <= bigBlind
    val presets = when {
        isPreFlop && limit.isNoLimit() -> quickBetPresetIds.preFlopNoLimitPresets()
        isPreFlop -> quickBetPresetIds.preFlopLimitPresets()
        limit.isNoLimit() -> quickBetPresetIds.postFlopNoLimitPresets()
        else -> quickBetPresetIds.postFlopLimitPresets()
    }

    val mediaPlayer = LocalMediaPlayer.current
    val resourceResolver = AppTheme.res

    // Keyed on handNumber, so the amount resets at each new hand to the remembered raiseBetAmount
    // or to minimumRaise. Within one hand, new PlayerOnTurn values do not reset it.
    var raiseAmount by remember(handNumber) {
        mutableLongStateOf(raiseBetAmount ?: playerOnTurn.minimumRaise)
    }
    // Not keyed, so a collapsed raise row stays collapsed across hands for as long as this
    // composable stays in composition.
    var showRaiseAmountField by remember { mutableStateOf(true) }

    Column(modifier = modifier.padding(8.dp)) {
        if (showBettingControls) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Bottom
            ) {
                if (showRaiseAmountField) {
                    // The field and the slider both write raiseAmount and report
                    // ChangeRaiseAmount, which keeps them, the bet button label and the caller in
                    // step.
                    RaiseAmountField(
                        minRaise = playerOnTurn.minimumRaise,
                        maxRaise = playerOnTurn.maximumRaise,
                        amount = raiseAmount,
                        onAmountChange = {
                            raiseAmount = it
                            onTableAction(TableAction.ChangeRaiseAmount(amount = it))
                        },
                        bigBlind = bigBlind,
                        bbDisplayModeEnabled = bbDisplayModeEnabled,
                    )


                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Bottom,
                    ) {
                        // Resolved again on every recomposition from the current player state, so
                        // enabled flags follow balance and pot changes.
                        val resolvedPresets = resolvePresets(presets, playerOnTurn, smallBlind, isPreFlop)
                        for (preset in resolvedPresets) {
                            // A custom label wins; otherwise the preset must carry a labelResId,
                            // or the non-null assertion throws during composition.
                            val text = preset.label ?: stringResource(preset.labelResId!!)
                            QuickBetPresetButton(
                                text = text,
                                onClick = {
                                    onPresetClick(
                                        playerOnTurn = playerOnTurn,
                                        mediaPlayer = mediaPlayer,
                                        resourceResolver = resourceResolver,
                                        setRaiseAmount = { raiseAmount = it },
                                        onTableAction = onTableAction,
                                        newRaiseAmount = preset.amount,
                                    )
                                },
                                modifier = Modifier.weight(1f),
                                enabled = preset.enabled,
                            )
                        }
                    }

                    // Collapsing through the slider hides the field, presets and slider together,
                    // and the open icon below replaces them.
                    TableBetSlider(
                        minRaise = playerOnTurn.minimumRaise,
                        maxRaise = playerOnTurn.maximumRaise,
                        bigBlind = bigBlind,
                        amount = raiseAmount,
                        onAmountChange = {
                            raiseAmount = it
                            onTableAction(TableAction.ChangeRaiseAmount(amount = it))
                        },
                        onCollapseClick = { showRaiseAmountField = false },
                        chipSliderEnabled = chipSliderEnabled,
                    )
                } else {
                    // In the collapsed state only this icon remains; tapping it restores the full
                    // raise row.
                    val openIcon = AppTheme.res.painter(R.drawable.vertical_slider_open)
                    val openActiveIcon = AppTheme.res.painter(R.drawable.vertical_slider_open_active)
                    PokerIcon(
                        onIconAction = { showRaiseAmountField = true },
                        painter = openIcon,
                        pressedPainter = openActiveIcon
                    )
                }
            }
        }

        // The double-bet row appears only when the raise row could. The weight-2 spacer pushes the
        // weight-1 button into the right third of the row.
        if (playerOnTurn.sevenStudDoubleBet > 0 && showBettingControls) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(modifier = Modifier.weight(2f))
                ActionButton(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .weight(1f),
                    colors = AppTheme.res.buttonColor(PokerButtonType.TableLeft4),
                    text = if (canCheck) {
                        stringResource(
                            id = R.string.bet_with_amount,
                            bbDisplayModeEnabled.displayAmount(bigBlind, currency, playerOnTurn.sevenStudDoubleBet)
                        )
                    } else {
                        stringResource(
                            id = R.string.raise_with_amount,
                            bbDisplayModeEnabled.displayAmount(bigBlind, currency, playerOnTurn.sevenStudDoubleBet)
                        )
                    },
                    isPortraitMode = isPortraitMode,
                    onClick = {
                        onTableAction(
                            TableAction.SendBid(
                                tableId = tableId,
                                handNumber = handNumber,
                                amount = playerOnTurn.sevenStudDoubleBet
                            )
                        )
                    }
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp)
                .height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // hide fold button in the bring-in scenario
            val isBringInMayWalkScenario = playerOnTurn.isBringIn && !isPlayerAllIn
            // When the bring-in player may walk, there is no fold button, and the row holds only
            // two buttons.
            if (!isBringInMayWalkScenario) {
                ActionButton(
                    modifier = Modifier.weight(1f),
                    colors = AppTheme.res.buttonColor(PokerButtonType.TableLeft1),
                    text = stringResource(id = R.string.fold),
                    isPortraitMode = isPortraitMode,
                    onClick = { onFoldClick(canCheck, onTableAction, tableId, handNumber) }
                )
            }

            // The trailing 8dp of padding is added only when no bet button follows, so the last
            // button keeps the same margin as the row start.
            ActionButton(
                modifier = Modifier
                    .padding(start = 8.dp, end = if (showBetButton) 0.dp else 8.dp)
                    .weight(1f),
                colors = AppTheme.res.buttonColor(PokerButtonType.TableLeft2),
                text = when {
                    isPlayerAllIn -> {
                        stringResource(
                            id = R.string.all_in_with_amount_no_brackets,
                            bbDisplayModeEnabled.displayAmount(bigBlind, currency, playerOnTurn.playerBalance)
                        )
                    }
                    else -> {
                        // The label shows only the amount still owed, for example 600 - 200 = 400.
                        // onCheckOrCallClick sends the full minimumBet of 600.
                        val callAmount = playerOnTurn.minimumBet - playerOnTurn.playerAlreadyBet
                        when {
                            playerOnTurn.isBringIn -> {
                                stringResource(
                                    id = R.string.bring_in_with_amount,
                                    bbDisplayModeEnabled.displayAmount(bigBlind, currency, callAmount)
                                )
                            }
                            canCheck -> {
                                stringResource(id = R.string.check)
                            }
                            else -> {
                                stringResource(
                                    id = R.string.call_with_amount_no_brackets,
                                    bbDisplayModeEnabled.displayAmount(bigBlind, currency, callAmount)
                                )
                            }
                        }
                    }
                },
                isPortraitMode = isPortraitMode,
                onClick = {
                    onCheckOrCallClick(
                        isPlayerAllIn,
                        playerOnTurn,
                        shouldConfirmAllIn,
                        onTableAction,
                        tableId,
                        handNumber
                    )
                }
            )

            // The all-in label shows playerBalance, while the click sends maximumRaise.
            if (showBetButton) {
                ActionButton(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
                    colors = AppTheme.res.buttonColor(PokerButtonType.TableLeft3),
                    text = when {
                        showRaiseAsAllIn -> {
                            stringResource(
                                id = R.string.all_in_with_amount_no_brackets,
                                bbDisplayModeEnabled.displayAmount(bigBlind, currency, playerOnTurn.playerBalance)
                            )
                        }
                        canCheck -> {
                            stringResource(
                                id = R.string.bet_with_amount,
                                bbDisplayModeEnabled.displayAmount(bigBlind, currency, raiseAmount)
                            )
                        }
                        else -> {
                            stringResource(
                                id = R.string.raise_with_amount,
                                bbDisplayModeEnabled.displayAmount(bigBlind, currency, raiseAmount)
                            )
                        }
                    },
                    isPortraitMode = isPortraitMode,
                    onClick = {
                        onBetOrRaiseClick(
                            isRaiseAllIn = showRaiseAsAllIn,
                            playerOnTurn = playerOnTurn,
                            shouldConfirmAllIn = shouldConfirmAllIn,
                            onTableAction = onTableAction,
                            tableId = tableId,
                            handNumber = handNumber,
                            bidAmount = if (showRaiseAsAllIn) playerOnTurn.maximumRaise else raiseAmount
                        )
                    }
                )
            }
        }
    }
}

/**
 * The receiver is the big-blind display flag. Amounts are shown in big blinds only when that flag
 * is on and bigBlind is positive; otherwise they use the currency format.
 */
private fun Boolean.displayAmount(bigBlind: Long, currency: Currency, amount: Long): String {
    return if (this && bigBlind > 0) formatBbAmount(amount, bigBlind) else currency.userFriendlyValue(amount)
}

/**
 * Folding when a free check is available opens a warning dialog instead of folding at once.
 */
private fun onFoldClick(
    canCheck: Boolean,
    onTableAction: (TableAction) -> Unit,
    tableId: Int,
    handNumber: Int,
) {
    if (canCheck) {
        onTableAction(TableAction.OpenFoldWarningDialog())
    } else {
        onTableAction(TableAction.SendFold(tableId, handNumber))
    }
}

private fun onCheckOrCallClick(
    isPlayerAllIn: Boolean,
    playerOnTurn: PlayerOnTurn,
    shouldConfirmAllIn: Boolean,
    onTableAction: (TableAction) -> Unit,
    tableId: Int,
    handNumber: Int,
) {
    // An all-in player bids maximumRaise; otherwise the bid is the total minimumBet the player
    // must reach, not the difference still owed.
    val bidAmount = if (isPlayerAllIn) playerOnTurn.maximumRaise else playerOnTurn.minimumBet

    // The all-in case is deferred to the confirmation dialog with the Check action and
    // maximumRaise; the bid is sent only from there.
    if (isPlayerAllIn && shouldConfirmAllIn) {
        onTableAction(
            TableAction.OpenAllInConfirmDialog(
                AllInConfirmAction.Check,
                amount = playerOnTurn.maximumRaise
            )
        )
    } else {
        onTableAction(
            TableAction.SendBid(
                tableId = tableId,
                handNumber = handNumber,
                amount = bidAmount
            )
        )
    }
}

private fun onBetOrRaiseClick(
    isRaiseAllIn: Boolean,
    playerOnTurn: PlayerOnTurn,
    shouldConfirmAllIn: Boolean,
    onTableAction: (TableAction) -> Unit,
    tableId: Int,
    handNumber: Int,
    bidAmount: Long,
) {
    // Any bid that reaches the balance also counts as all-in, for example a slider pushed to a
    // 5000 balance, so it goes through confirmation too.
    val isAllInButton = isRaiseAllIn || bidAmount >= playerOnTurn.playerBalance
    if (shouldConfirmAllIn && isAllInButton) {
        // The dialog always carries maximumRaise, even when bidAmount came from the slider.
        onTableAction(
            TableAction.OpenAllInConfirmDialog(
                AllInConfirmAction.Raise,
                amount = playerOnTurn.maximumRaise
            )
        )
    } else {
        onTableAction(
            TableAction.SendBid(
                tableId = tableId,
                handNumber = handNumber,
                amount = bidAmount
            )
        )
    }
}

/**
 * Pressing a preset only selects an amount: it updates local state, tells the caller and plays the
 * pre-bet sound, and it never sends a bid.
 */
private fun onPresetClick(
    playerOnTurn: PlayerOnTurn,
    mediaPlayer: MediaHandler,
    resourceResolver: ResourceResolver,
    setRaiseAmount: (Long) -> Unit,
    onTableAction: (TableAction) -> Unit,
    newRaiseAmount: Long,
) {
    // Keeps the preset inside the legal raise range. With min 400 and max 3000, a preset of 200
    // becomes 400 and 5000 becomes 3000.
    val finalAmount = newRaiseAmount.coerceIn(
        minimumValue = playerOnTurn.minimumRaise,
        maximumValue = playerOnTurn.maximumRaise,
    )

    // Local state is set first so the bet button label updates together with the reported amount.
    setRaiseAmount(finalAmount)
    onTableAction(TableAction.ChangeRaiseAmount(finalAmount))
    mediaPlayer.playSound(
        resourceResolver,
        Sound(PokerSound.PreBet, R.raw.pre_bet, false, true)
    )
}

/**
 * Shows the same colours in both shapes next to each other for comparison.
 */
@Preview
@Composable
private fun ActionButtonPreview() {
    val colors = AppTheme.res.buttonColor(PokerButtonType.TableLeft3)
    Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        ActionButton(
            modifier = Modifier
                .weight(1f)
                .height(56.dp),
            colors = colors,
            text = "Portrait",
            isPortraitMode = true,
            onClick = {},
        )
        ActionButton(
            modifier = Modifier
                .weight(1f)
                .height(56.dp),
            colors = colors,
            text = "Landscape 200",
            isPortraitMode = false,
            onClick = {},
        )
    }
}

@Composable
private fun ActionButton(
    modifier: Modifier = Modifier,
    colors: PokerButtonColors,
    text: String,
    isPortraitMode: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Portrait mode uses the rounded rectangle and landscape uses the circle; both take the same
    // colours and enabled rule.
    if (isPortraitMode) {
        TableActionButton(
            modifier = modifier,
            colors = colors,
            text = text,
            enabled = enabled,
            onClick = onClick,
        )
    } else {
        TableActionCircleButton(
            modifier = modifier,
            colors = colors,
            text = text,
            enabled = enabled,
            onClick = onClick,
        )
    }
}

@Composable
private fun TableActionButton(
    modifier: Modifier = Modifier,
    colors: PokerButtonColors,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // One interaction source feeds both clickable and the pressed state. With indication set to
    // null, the colour change is the only press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState().value
    // Priority order is disabled, then pressed, then default; a disabled button never shows the
    // pressed colour.
    val buttonStyleColor = when {
        !enabled -> colors.disabledButtonColor
        isPressed -> colors.pressedButtonColor
        else -> colors.defaultButtonColor
    }
    val shape = PokerRoundedCornerShape.buttonDefault(fullyRoundedCorners = false)
    // The gradient runs from endColor at the top to startColor at the bottom, with a 2.5dp border
    // in endColor drawn along the same clip shape.
    Box(
        modifier = modifier
            .clip(shape = shape)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(buttonStyleColor.endColor, buttonStyleColor.startColor)
                )
            )
            .border(
                width = 2.5.dp,
                color = buttonStyleColor.endColor,
                shape = shape,
            )
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
            .defaultMinSize(
                minWidth = ButtonDefaults.MinWidth,
                minHeight = ButtonDefaults.MinHeight
            ),
        contentAlignment = Alignment.Center
    ) {
        PokerText(text = text, customTextColor = buttonStyleColor.textColor)
    }
}

/**
 * The lip is the bottom strip of this depth in dp where the darker layer shows below the face.
 */
private const val CIRCLE_LIP_DEPTH_DP = 3
/**
 * The multiplier applied to the HSV value (brightness) of endColor to get the lip colour.
 */
private const val CIRCLE_LIP_DARKEN_FACTOR = 0.6f

@Composable
private fun TableActionCircleButton(
    modifier: Modifier = Modifier,
    colors: PokerButtonColors,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState().value
    val buttonStyleColor = when {
        !enabled -> colors.disabledButtonColor
        isPressed -> colors.pressedButtonColor
        else -> colors.defaultButtonColor
    }
    // Recomputed only when endColor changes, for example when switching between pressed and
    // default colours.
    val lipColor = remember(buttonStyleColor.endColor) {
        buttonStyleColor.endColor.darkenForLip()
    }
    Box(
        modifier = modifier
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The bottom layer fills the whole circle in the lip colour.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(color = lipColor, shape = CircleShape),
        )
        // The face is inset from the bottom by the lip depth, leaving a crescent of lip colour
        // visible. Its gradient runs from startColor at the top to endColor at the bottom, the
        // reverse of the rectangular button.
        Box(
            modifier = Modifier
                .matchParentSize()
                .padding(bottom = CIRCLE_LIP_DEPTH_DP.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(buttonStyleColor.startColor, buttonStyleColor.endColor)
                    ),
                    shape = CircleShape,
                ),
        )
        // Text is centred and limited to two lines to fit inside the circle.
        PokerText(
            modifier = Modifier.padding(horizontal = 4.dp),
            text = text,
            textAlign = TextAlign.Center,
            maxLines = 2,
            customTextColor = buttonStyleColor.textColor,
        )
    }
}

/**
 * Converts to 0–255 RGB, changes to HSV, scales only the value component and rebuilds the colour
 * with the same alpha. A pure white with value 1.0 becomes value 0.6, a mid grey, while hue and
 * saturation stay the same.
 */
private fun Color.darkenForLip(): Color {
    val hsv = FloatArray(3)
    val r = (red * 255).roundToInt()
    val g = (green * 255).roundToInt()
    val b = (blue * 255).roundToInt()
    AndroidColor.RGBToHSV(r, g, b, hsv)
    hsv[2] *= CIRCLE_LIP_DARKEN_FACTOR
    val a = (alpha * 255).roundToInt()
    return Color(AndroidColor.HSVToColor(a, hsv))
}
