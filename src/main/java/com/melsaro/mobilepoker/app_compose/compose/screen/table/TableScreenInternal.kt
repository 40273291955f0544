/*
 * Builds the poker table screen and turns its UI events into `TableAction` values.
 * `TableScreenInternal` collects the settings flow once and passes that state both to
 * `TableContentArea`, which fills the left drawer, and to a six-argument `TableScreenInternal`
 * call that draws the main content. The same function also sets up back-press handling and the
 * keep-screen-on window flag. `handleTableScreenAction` records which drawer pane the chat and
 * settings actions select, then passes every action on to `TableActionHandler`. The many one-line
 * helpers fill each action with the active table id, the current hand number or an id taken from a
 * domain object, so callers only supply the objects they already hold.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import com.melsaro.mobilepoker.app_compose.compose.screen.table.settings.TableUiSettingsState
import android.app.Activity
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerNavigator
import com.melsaro.mobilepoker.app_compose.compose.screen.table.action.TableAction
import com.melsaro.mobilepoker.app_compose.compose.screen.table.action.TableActionHandler
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.TableUiState
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.TableViewModel
import com.melsaro.mobilepoker.app_compose.compose.screen.table.player.PlayerAction
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.drawer.PokerNavigationDrawer
import com.melsaro.mobilepoker.app_compose.compose.shared.viewmodel.banner.BannerViewModel
import com.melsaro.mobilepoker.app_compose.compose.shared.viewmodel.banner.FeatureBannerUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melsaro.lib.domain.model.table.common.EmoticonSettings
import com.melsaro.mobilepoker.app_compose.compose.screen.table.settings.TableSettings
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.melsaro.lib.data.request.ws.QuestionAnswer
import com.melsaro.lib.domain.model.table.common.AskQuestion
import com.melsaro.lib.domain.model.table.common.JackpotWon
import com.melsaro.lib.domain.model.table.common.PlayerOnTurn
import com.melsaro.lib.domain.model.table.common.PotWinner
import com.melsaro.lib.domain.model.table.common.antibot.AntiBotQuestion
import com.melsaro.lib.domain.model.tournament.TournamentDetails
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.PreActionSlot
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.BuyChipsDialogState
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.TableContentUiState

// Reads the currently selected drawer section.
private fun selectedDrawerSection(
    drawerSection: MutableState<TableDrawerSection>
): TableDrawerSection = drawerSection.value

/**
 * Entry point that turns a table action into its effects. Only the two drawer-open actions change
 * `drawerSection`, and every action then reaches `TableActionHandler.handleAction` through `with`,
 * so its extension function can be called on `action`.
 */
internal fun handleTableScreenAction(
    navigator: PokerNavigator,
    model: TableViewModel,
    bannerModel: BannerViewModel,
    drawerState: DrawerState,
    scope: CoroutineScope,
    isCantobyte: Boolean,
    drawerSection: MutableState<TableDrawerSection>,
    action: TableAction
) {
    // Any action other than the two drawer-open cases leaves the selected section unchanged.
    when (action) {
        is TableAction.OpenChatDrawer -> {
            // The section is written before delegating, so it already holds Chat when
            // `TableActionHandler` processes this same action.
            drawerSection.value = TableDrawerSection.Chat
        }

        is TableAction.OpenSettingsDrawer -> {
            // The same ordering applies here: Settings is stored before the handler runs.
            drawerSection.value = TableDrawerSection.Settings
        }

        else -> {}
    }
    // This runs for every action, including `OpenChatDrawer` and `OpenSettingsDrawer`, so those
    // two both update the section and go through the shared handler.
    with(TableActionHandler) { action.handleAction(navigator, model, bannerModel, drawerState, scope, isCantobyte) }
}

/**
 * Gives back a two-step meaning: the first press closes an open drawer, and only a press with the
 * drawer closed asks to leave the table.
 */
private fun onTableBackPressed(
    drawerState: DrawerState,
    scope: CoroutineScope,
    onTableAction: (TableAction) -> Unit,
    tableUiState: TableUiState,
) {
    if (drawerState.isOpen) {
        // `DrawerState.close()` suspends while it animates, so it must run in a coroutine and not
        // directly in the back callback.
        scope.launch { drawerState.close() }
    } else {
        // The leave request names `tableUiState.activeTable`, so the table that is active at the
        // moment of the press is the one being left.
        onTableAction(TableAction.LeaveTableClick(tableUiState.activeTable))
    }
}

/**
 * Body of the keep-screen-on `DisposableEffect`. It sets or clears the window flag from the
 * current setting and returns the effect's dispose handler.
 */
private fun applyKeepScreenOn(
    activity: Activity?,
    settingsState: State<TableUiSettingsState>,
    disposableEffect: DisposableEffectScope,
): DisposableEffectResult =
    run {
        // This reads the setting's latest value. The caller keys the effect on that same value, so
        // a change in the setting reruns this branch.
        if (settingsState.value.keepScreenOnState) {
            // With no `Activity` available, the safe calls make both branches do nothing and leave
            // the window untouched.
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // Disposal always clears the flag. When the key changes from true to false, the old effect
        // clears it, and then the new effect clears it again. When the key changes from false to
        // true, the old effect clears it and the new one adds it back. Leaving the screen always
        // removes the flag.
        disposableEffect.onDispose { activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
    }

/**
 * Internal composable for table screen.
 *
 * @param drawerLeft Drawer state.
 * @param drawerSection Drawer section.
 * @param uiTableState Table UI state.
 * @param tourneyInfoBannerState Tournament info banner state.
 * @param ringInfoBannerState Ring info banner state.
 * @param onDrawerSectionChange Drawer section change listener.
 * @param onTableAction Table action listener.
 * @param onPlayerAction Player action listener.
 *
 */
@Composable
internal fun TableScreenInternal(
    drawerLeft: DrawerState,
    drawerSection: TableDrawerSection,
    uiTableState: TableUiState,
    tourneyInfoBannerState: FeatureBannerUiState? = null,
    ringInfoBannerState: FeatureBannerUiState? = null,
    onDrawerSectionChange: (drawerSection: TableDrawerSection) -> Unit = {},
    onTableAction: (action: TableAction) -> Unit = {},
    onPlayerAction: (localPos: Int, player: Player?, action: PlayerAction) -> Unit = { _, _, _ -> },
) {
    // Collected once here and handed down as `State`, so the drawer content and the main content
    // read the same settings snapshot. `collectAsStateWithLifecycle` collects only while the
    // lifecycle is at least STARTED.
    val settingsState = uiTableState.settingsState.collectAsStateWithLifecycle()
    // This scope belongs to the composition and is used only by the back handler to launch the
    // suspending drawer close.
    val scope = rememberCoroutineScope()
    // back closes the open drawer, otherwise leaves the table
    BackHandler {
        onTableBackPressed(drawerLeft, scope, onTableAction, uiTableState)
    }
    // apply real settings(KeepScreenOn)
    val activity = LocalActivity.current
    // Keyed on the boolean and on the activity, so the effect is disposed and rerun only when one
    // of them changes, not on every recomposition.
    DisposableEffect(settingsState.value.keepScreenOnState, activity) {
        applyKeepScreenOn(activity, settingsState, this)
    }
    // The drawer content gets the selected section and the section-change callback. The main
    // content gets the banner states and the player callback. Both receive the same
    // `settingsState`.
    PokerNavigationDrawer(
        drawerLeftState = drawerLeft,
        drawerLeftContent = {
            TableContentArea(
                drawerSection,
                uiTableState,
                onTableAction,
                settingsState,
                onDrawerSectionChange,
            )
        },
        content = {
            TableScreenInternal(
                uiTableState,
                onTableAction,
                tourneyInfoBannerState,
                ringInfoBannerState,
                settingsState,
                onPlayerAction,
            )
        },
    )
}


// Drawer body of the table screen: the settings panel, or the chat tab row
// followed by the pane for the selected chat section.
@Composable
internal fun TableContentArea(
    section: TableDrawerSection,
    state: TableUiState,
    onAction: (TableAction) -> Unit,
    uiSettingsState: State<TableUiSettingsState>,
    onSectionSelected: (TableDrawerSection) -> Unit,
) {
    // Settings replaces the whole drawer body. Every other section shows the chat tab row above a
    // section-specific pane.
    when (section) {
        TableDrawerSection.Settings -> {
            TableSettings(
                uiSettingsState = uiSettingsState.value,
                tableId = state.activeTable,
                onTableAction = onAction,
            )
        }

        else -> {
            // This column is the drawer body for every section except Settings, including History
            // and PlayerStatistics.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The four flags are passed by position in this order: text, bubble, emoticons,
                // and a combined flag. `chatDisabled` overrides all of them. The fourth is true if
                // emoticons or bubbles remain enabled. For example, with chatDisabled=false,
                // chatEmoticonsDisabled=true and chatTextBubbleDisabled=false, the flags are (text
                // depends, true, false, true).
                TableChatTabRow(
                    section,
                    !uiSettingsState.value.chatDisabled && !uiSettingsState.value.chatTextDisabled,
                    !uiSettingsState.value.chatDisabled && !uiSettingsState.value.chatTextBubbleDisabled,
                    !uiSettingsState.value.chatDisabled && !uiSettingsState.value.chatEmoticonsDisabled,
                    !uiSettingsState.value.chatDisabled && (!uiSettingsState.value.chatEmoticonsDisabled || !uiSettingsState.value.chatTextBubbleDisabled),
                    onSectionSelected,
                )
                // Only QuickChat, GifChat, Mute, History and PlayerStatistics have their own
                // branch. Chat and any other section fall into the final branch.
                when (section) {
                    TableDrawerSection.QuickChat -> {
                        // Quick chat sends an emoticon id straight away. The branch passes only
                        // the emoticon list and no count or cost settings.
                        TableQuickChat(
                            emoticons = state.emoticons,
                            onSendEmoticon = { id -> onAction(TableAction.SendEmoticon(tableId = state.activeTable, emoticonId = id)) },
                        )
                    }

                    // The GIF pane also gets the remaining count, the extra cost and the delays,
                    // which the quick pane does not receive.
                    TableDrawerSection.GifChat -> {
                        TableGifChat(
                            emoticons = state.emoticons,
                            remainingEmoticonCount = state.tableContent?.remainingEmoticonCount
                                ?: EmoticonSettings.UNLIMITED_EMOTICON,
                            extraEmoticonCost = uiSettingsState.value.extraEmoticonCost,
                            chargeExtraEmoticon = uiSettingsState.value.chargeExtraEmoticon,
                            emoticonDelayGlobal = uiSettingsState.value.emoticonDelayGlobal,
                            emoticonDelayPerPlayer = uiSettingsState.value.emoticonDelayPerPlayer,
                            onSendEmoticon = { id -> onAction(TableAction.SendEmoticon(tableId = state.activeTable, emoticonId = id)) },
                        )
                    }

                    // The mute pane shows the five stored mute flags and sends its changes through
                    // the same `onAction` callback.
                    TableDrawerSection.Mute -> {
                        TableChatMute(
                            disableGif = uiSettingsState.value.chatMuteDisableGifState,
                            muteGif = uiSettingsState.value.chatMuteMuteGifState,
                            disableBubble = uiSettingsState.value.chatMuteDisableBubbleState,
                            muteBubble = uiSettingsState.value.chatMuteMuteBubbleState,
                            disableChat = uiSettingsState.value.chatMuteDisableChatState,
                            onTableAction = onAction,
                        )
                    }

                    // Both sections share one placeholder pane and send no actions.
                    TableDrawerSection.History,
                    TableDrawerSection.PlayerStatistics,
                    -> {
                        TableChatComingSoon()
                    }

                    else -> {
                        // The text chat pane. When `tableContent` is null, `isAllInOngoing` is
                        // taken as false, and sent messages are tagged with the active table id.
                        TableChat(
                            chatMessages = state.chatMessages,
                            isChatBanned = uiSettingsState.value.isChatBanned,
                            chatTextDisabled = uiSettingsState.value.chatTextDisabled,
                            isAllInOngoing = state.tableContent?.isAllInOngoing ?: false,
                            onSendMessage = { message ->
                                onAction(
                                    TableAction.SendChatMessage(tableId = state.activeTable, message = message),
                                )
                            },
                        )
                    }
                }
            }
        }
    }
}


// Small action callbacks and composable content that the table screen
// builds from its UI state.

internal fun dismissJackpotCelebration(onAction: (TableAction) -> Unit, jackpotWon: JackpotWon) {
    // The jackpot's received time in milliseconds is the only key the dismiss action carries, so
    // it picks out which celebration to dismiss.
    onAction(TableAction.DismissJackpotCelebration(jackpotWon.jackpotReceivedTimeInMillis))
}

internal fun dismissJackpotWinnersPopup(onAction: (TableAction) -> Unit, jackpotWon: JackpotWon) {
    // The winners popup is dismissed by the same timestamp key as the celebration, but through a
    // separate action.
    onAction(TableAction.DismissJackpotWinnersPopup(jackpotWon.jackpotReceivedTimeInMillis))
}

internal fun answerAntiBotQuestion(onAction: (TableAction) -> Unit, question: AntiBotQuestion, answer: QuestionAnswer) {
    // A chosen answer and a skip, below, share one action type and differ only in the
    // `QuestionAnswer` value.
    onAction(TableAction.AnswerAntiBotQuestion(question, answer))
}

internal fun skipAntiBotQuestion(onAction: (TableAction) -> Unit, question: AntiBotQuestion) {
    // Skipping is sent as an answer with `QuestionAnswer.SKIPPED`, not as a dismissal.
    onAction(TableAction.AnswerAntiBotQuestion(question, QuestionAnswer.SKIPPED))
}

internal fun dismissAntiBotQuestionOnTimeout(onAction: (TableAction) -> Unit, question: AntiBotQuestion) {
    // A timeout sends only the question id, unlike answering, which passes the whole question
    // object.
    onAction(TableAction.DismissAntiBotQuestionOnTimeout(question.id))
}

internal fun joinWaitingList(onAction: (TableAction) -> Unit, tableUiState: TableUiState) {
    // Joining and leaving the waiting list use the same action, with true to join and false to
    // leave.
    onAction(TableAction.SetWaitingListJoined(tableUiState.activeTable, true))
}

internal fun leaveWaitingList(onAction: (TableAction) -> Unit, tableUiState: TableUiState) {
    onAction(TableAction.SetWaitingListJoined(tableUiState.activeTable, false))
}

internal fun imBack(onAction: (TableAction) -> Unit, tableUiState: TableUiState) {
    onAction(TableAction.ImBack(tableUiState.activeTable))
}

internal fun rabbitHunting(onAction: (TableAction) -> Unit, tableUiState: TableUiState, contentState: TableContentUiState) {
    // Rabbit hunting, show cards and hide cards all carry the current `handNumber`, which ties the
    // request to one hand.
    onAction(TableAction.RabbitHunting(tableUiState.activeTable, contentState.handNumber))
}

internal fun showCards(onAction: (TableAction) -> Unit, tableUiState: TableUiState, contentState: TableContentUiState) {
    onAction(TableAction.ShowCards(tableUiState.activeTable, contentState.handNumber))
}

internal fun hideCards(onAction: (TableAction) -> Unit, tableUiState: TableUiState, contentState: TableContentUiState) {
    onAction(TableAction.HideCards(tableUiState.activeTable, contentState.handNumber))
}

internal fun payBigBlind(onAction: (TableAction) -> Unit, tableUiState: TableUiState) {
    // Paying the big blind needs only the active table id.
    onAction(TableAction.PayBigBlind(tableUiState.activeTable))
}

internal fun acceptGameCommandsQuestion(onAction: (TableAction) -> Unit, question: AskQuestion) {
    // Accepting and declining, below, send the same action and differ only in the boolean.
    onAction(TableAction.AnswerGameCommandsQuestion(question, true))
}

internal fun declineGameCommandsQuestion(onAction: (TableAction) -> Unit, question: AskQuestion) {
    onAction(TableAction.AnswerGameCommandsQuestion(question, false))
}

internal fun dismissGameCommandsQuestionOnTimeout(onAction: (TableAction) -> Unit, question: AskQuestion) {
    // The timeout dismissal uses the question's `answerId`, not the question object.
    onAction(TableAction.DismissGameCommandsQuestionOnTimeout(question.answerId))
}

internal fun togglePreAction(onAction: (TableAction) -> Unit, playerOnTurn: PlayerOnTurn, slot: PreActionSlot) {
    // The pre-action toggle carries `playerOnTurn.theHighestBet` along with the slot.
    onAction(TableAction.TogglePreAction(slot, playerOnTurn.theHighestBet))
}

// Fold warning: bid the minimum instead of folding.
internal fun bidFromFoldWarning(
    onAction: (TableAction) -> Unit,
    tableUiState: TableUiState,
    contentState: TableContentUiState,
    playerOnTurn: PlayerOnTurn
) {
    // The minimum bet is sent first and the dialog is dismissed second, so the bid action is
    // queued before the dismissal in the callback order.
    onAction(TableAction.SendBid(tableUiState.activeTable, contentState.handNumber, playerOnTurn.minimumBet))
    onAction(TableAction.DismissFoldWarningDialog())
}

internal fun foldFromFoldWarning(onAction: (TableAction) -> Unit, tableUiState: TableUiState, contentState: TableContentUiState) {
    // Same ordering as the bid path: fold first, then close the warning dialog.
    onAction(TableAction.SendFold(tableUiState.activeTable, contentState.handNumber))
    onAction(TableAction.DismissFoldWarningDialog())
}

internal fun confirmAllIn(onAction: (TableAction) -> Unit, tableUiState: TableUiState, handNumber: Int) {
    // The hand number comes from the caller. The amount is always
    // tableUiState.allInConfirmAmount, not a value passed in.
    onAction(TableAction.SendBid(tableUiState.activeTable, handNumber, tableUiState.allInConfirmAmount))
    // The dialog is closed only after the all-in bid has been dispatched.
    onAction(TableAction.DismissAllInConfirmDialog())
}

internal fun acceptAddOn(onAction: (TableAction) -> Unit, tableUiState: TableUiState, tournamentDetails: TournamentDetails) {
    // Accepting and rejecting the add-on identify it by the active table and the tournament id.
    onAction(TableAction.AcceptAddOn(tableUiState.activeTable, tournamentDetails.id))
}

internal fun rejectAddOn(onAction: (TableAction) -> Unit, tableUiState: TableUiState, tournamentDetails: TournamentDetails) {
    onAction(TableAction.RejectAddOn(tableUiState.activeTable, tournamentDetails.id))
}

internal fun openMutePlayerConfirm(onAction: (TableAction) -> Unit, player: Player) {
    onAction(TableAction.OpenMutePlayerConfirm(player.id))
}

internal fun savePlayerNote(onAction: (TableAction) -> Unit, player: Player, note: String, colorArgb: String) {
    onAction(TableAction.SavePlayerNote(player.id, note, colorArgb))
}

internal fun confirmMutePlayer(onAction: (TableAction) -> Unit, player: Player, tableUiState: TableUiState) {
    // Passes the player's current `isMuted` state, so the receiver knows whether this confirmation
    // mutes or unmutes.
    onAction(TableAction.ConfirmMutePlayer(player.id, tableUiState.activeTable, player.isMuted))
}

internal fun backToPlayerInfoFromMuteConfirm(onAction: (TableAction) -> Unit, player: Player) {
    onAction(TableAction.BackToPlayerInfoFromMuteConfirm(player.id))
}

internal fun tipDealerToStrip(onAction: (TableAction) -> Unit, tableUiState: TableUiState, amount: Long) {
    // Both dealer-tip actions send the amount unchanged with the active table id.
    onAction(TableAction.TipDealerToStrip(tableUiState.activeTable, amount))
}

internal fun tipDealerToReplace(onAction: (TableAction) -> Unit, tableUiState: TableUiState, amount: Long) {
    onAction(TableAction.TipDealerToReplace(tableUiState.activeTable, amount))
}

internal fun submitRingBuyChips(onAction: (TableAction) -> Unit, ringBuyChips: BuyChipsDialogState.RingBuyChips, amount: Long) {
    // The buy-chips request uses the dialog's own `tableId`, not `activeTable`.
    onAction(TableAction.SubmitRingBuyChips(ringBuyChips.tableId, amount))
}

// The flag tells whether the player still has money on the table.
internal fun cancelRingBuyChips(onAction: (TableAction) -> Unit, ringBuyChips: BuyChipsDialogState.RingBuyChips) {
    // Any positive balance gives true. For example, `moneyOnTable` = 0 gives false and
    // `moneyOnTable` = 250 gives true.
    onAction(TableAction.CancelRingBuyChips(ringBuyChips.tableId, ringBuyChips.moneyOnTable > 0L))
}

internal fun leaveSeatFromDeposit(onAction: (TableAction) -> Unit, depositNow: BuyChipsDialogState.DepositNow) {
    // Leaving the seat from the deposit dialog also uses the dialog's `tableId`.
    onAction(TableAction.LeaveSeatFromDeposit(depositNow.tableId))
}

internal fun submitTournamentRebuy(
    onAction: (TableAction) -> Unit,
    tournamentRebuy: BuyChipsDialogState.TournamentRebuy,
    tournamentId: Int,
    isDouble: Boolean
) {
    // The tournament id is passed in separately from the dialog state. `isDouble` selects a double
    // rebuy.
    onAction(TableAction.SubmitTournamentRebuy(tournamentRebuy.tableId, tournamentId, isDouble))
}

internal fun rejectTournamentRebuy(onAction: (TableAction) -> Unit, tournamentRebuy: BuyChipsDialogState.TournamentRebuy, tournamentId: Int) {
    // Rejecting a rebuy carries the same table and tournament pair as submitting one.
    onAction(TableAction.RejectTournamentRebuy(tournamentRebuy.tableId, tournamentId))
}

internal fun leaveTableOptionClick(onAction: (TableAction) -> Unit, tableUiState: TableUiState) {
    // This helper and the seat, sit-out and call-time helpers below each send a single action
    // tagged with the active table.
    onAction(TableAction.LeaveTableOptionClick(tableUiState.activeTable))
}

internal fun leaveSeatClick(onAction: (TableAction) -> Unit, tableUiState: TableUiState) {
    onAction(TableAction.LeaveSeatClick(tableUiState.activeTable))
}

internal fun sitOutNextHandClick(onAction: (TableAction) -> Unit, tableUiState: TableUiState) {
    onAction(TableAction.SitOutNextHandClick(tableUiState.activeTable))
}

internal fun sitOutNextBBClick(onAction: (TableAction) -> Unit, tableUiState: TableUiState) {
    onAction(TableAction.SitOutNextBBClick(tableUiState.activeTable))
}

internal fun startCallTimeClick(onAction: (TableAction) -> Unit, tableUiState: TableUiState) {
    onAction(TableAction.StartCallTimeClick(tableUiState.activeTable))
}

internal fun openFeatureBannerDialog(onAction: (TableAction) -> Unit, tableUiState: TableUiState, featureBannerState: FeatureBannerUiState?) {
    // A null banner state sends nothing, so callers may pass an absent banner without checking it
    // first.
    if (featureBannerState != null) {
        onAction(TableAction.OpenFeatureBannerDialog(tableUiState.activeTable, featureBannerState.featureBanner))
    }
}

/**
 * Declared on `ColumnScope` so that `Modifier.align(CenterHorizontally)` is available. It centres
 * the hand-won banner horizontally, with 4 dp of top padding, using the winners stored in
 * `potWinnersState`.
 */
@Composable
private fun ColumnScope.tableHandWonBanner(
    contentState: TableContentUiState,
    animatedVisibilityScope: AnimatedVisibilityScope,
    tableUiState: TableUiState,
    potWinnersState: MutableState<List<PotWinner>>
) {
    TableHandWonBanner(
        winners = potWinnersState.value,
        players = tableUiState.players,
        variant = contentState.variant,
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = 4.dp)
    )
}
