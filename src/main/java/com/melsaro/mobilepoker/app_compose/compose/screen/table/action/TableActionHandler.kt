/*
 * Routes each TableAction coming from the table screen to a TableViewModel or BannerViewModel
 * method, a navigator push, or a change to the left drawer. The handler is an extension on
 * TableAction inside a stateless object. Callers bring it into scope and call it on an action,
 * passing the screen's collaborators each time. Most branches pass the action's fields straight to
 * one view-model method. Some also open or close the left drawer by launching in the given scope,
 * because DrawerState's open and close are suspend calls. The leave-table branches read the
 * current uiState to choose between showing a dialog and sending the leave request right away.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.action

import androidx.compose.material3.DrawerState
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerNavKey
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerNavigator
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.TableViewModel
import com.melsaro.mobilepoker.app_compose.compose.shared.viewmodel.banner.BannerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no fields, so every call depends only on the action and the arguments passed in.
 */
object TableActionHandler {
    /**
     * Invoked on the action to dispatch. isCantobyte is read only in the LeaveTableOptionClick
     * branch, where true switches off the settings-based leave confirmation but not the tournament
     * one. Nothing is returned. Results show up through the view models' state, the navigator's
     * back stack, or the drawer's state.
     */
    fun TableAction.handleAction(
        navigator: PokerNavigator,
        tableViewModel: TableViewModel,
        bannerViewModel: BannerViewModel,
        drawerLeft: DrawerState,
        scope: CoroutineScope,
        isCantobyte: Boolean = false
    ) {
        // Binding the receiver to action lets each branch read its own subtype's fields through
        // smart casts.
        when (val action = this) {
            is TableAction.BuyChips -> {
                // The dialog is opened synchronously before the drawer starts closing. The
                // view-model update therefore does not wait for the drawer animation, which runs
                // later in the launched coroutine.
                tableViewModel.openBuyChips(action.tableId)
                scope.launch {
                    // close suspends while the drawer animates, so it must run in a coroutine. The
                    // isOpen check skips launching an animation when the drawer is already closed.
                    // This same guarded-close pattern recurs in the branches below.
                    if (drawerLeft.isOpen) drawerLeft.close()
                }
            }
            is TableAction.DismissBuyChipsDialog -> tableViewModel.dismissBuyChipsDialog()
            is TableAction.SubmitRingBuyChips -> tableViewModel.submitRingBuyChips(action.tableId, action.amount)
            is TableAction.CancelRingBuyChips ->
                tableViewModel.cancelRingBuyChips(action.tableId, action.hasMoneyOnTable)
            is TableAction.LeaveSeatFromDeposit -> tableViewModel.leaveSeatFromDeposit(action.tableId)
            is TableAction.NavigateToCashierFromDeposit -> {
                // The buy-chips dialog state is cleared before the cashier destination is pushed.
                // The navigation itself is a plain push, so the table stays on the back stack
                // beneath the cashier.
                tableViewModel.dismissBuyChipsDialog()
                navigator.push(PokerNavKey.Cashier)
            }
            is TableAction.SubmitTournamentRebuy ->
                tableViewModel.submitTournamentRebuy(
                    action.tableId,
                    action.tournamentId,
                    action.isDouble
                )
            is TableAction.RejectTournamentRebuy ->
                tableViewModel.rejectTournamentRebuy(action.tableId, action.tournamentId)
            is TableAction.ChangeAllInConfirmationSettings -> tableViewModel.updateAllInConfirmationSetting(action.enabled)
            is TableAction.ChangeAlwaysBringInSettings -> tableViewModel.updateAlwaysBringInSetting(action.enabled)
            is TableAction.ChangeAutoMuckSettings -> tableViewModel.changeAutoMuckSetting(action.enabled)
            is TableAction.ChangeAutoPostBBSettings -> tableViewModel.updateAutoPostBBSetting(action.enabled)
            is TableAction.OpenAutoRebuyDialog -> {
                // Same order as BuyChips: the view-model call happens first, then the drawer close
                // is launched without being awaited.
                tableViewModel.openAutoRebuyDialog()
                scope.launch {
                    if (drawerLeft.isOpen) drawerLeft.close()
                }
            }
            is TableAction.DismissAutoRebuyDialog -> tableViewModel.dismissAutoRebuyDialog()
            is TableAction.SaveAutoRebuySettings -> {
                // All six values come from the action as the dialog collected them and are passed
                // in this exact positional order. Reordering them here would silently swap
                // settings of the same type.
                tableViewModel.saveAutoRebuySettings(
                    action.cashEnabled,
                    action.ifCondition,
                    action.thenAmount,
                    action.tournamentEnabled,
                    action.tournamentDoubleEnabled,
                    action.tournamentAddonEnabled
                )
                // The dialog is dismissed right after the save call returns. Because nothing here
                // awaits or checks the save, the dialog closes regardless of how saving turns out.
                tableViewModel.dismissAutoRebuyDialog()
            }
            is TableAction.ChangeBBRingStackSettings -> tableViewModel.updateRingBBSetting(action.enabled)
            is TableAction.ChangeBBTournamentStackSettings -> tableViewModel.updateTournamentBBSetting(action.enabled)
            is TableAction.ChangeJumpToTableSettings -> tableViewModel.updateJumpToTableSetting(action.enabled)
            is TableAction.ChangeKeepScreenOnSettings -> tableViewModel.updateKeepScreenOnSetting(action.enabled)
            is TableAction.ChangeMuteSettings -> tableViewModel.updateMuteSetting(action.enabled)
            is TableAction.ChangeNeverRabbitHuntSettings -> tableViewModel.updateNeverRabbitHuntSetting(action.enabled)
            is TableAction.ChangeR2TState -> tableViewModel.updateR2TState(action.idTable, action.r2t)
            is TableAction.ChangeShowEmptySettings -> tableViewModel.updateShowEmptySeatsSetting(action.enabled)
            is TableAction.ChangeSortCardsSetting -> tableViewModel.updateCardSortState(action.sortCards)
            is TableAction.ChangeSwipeTableSettings -> tableViewModel.updateSwipeTableSetting(action.enabled)
            is TableAction.ChangeTimeBankSetting -> tableViewModel.updateTimeBankState(action.tableId,action.timeBank)
            is TableAction.ChangeWarnWhenFoldSettings -> tableViewModel.updateWarnWhenFoldingSetting(action.enabled)
            is TableAction.OpenAccountDetails -> navigator.push(PokerNavKey.AccountDetails)
            is TableAction.OpenChatDrawer,
            is TableAction.OpenSettingsDrawer -> scope.launch {
                // OpenChatDrawer and OpenSettingsDrawer share this branch and both only open the
                // same left drawer. This handler does not tell them apart. The isOpen check avoids
                // restarting the open animation when the drawer is already showing.
                if (!drawerLeft.isOpen) drawerLeft.open()
            }
            is TableAction.RabbitHunting -> tableViewModel.requestRabbitHunting(
                action.tableId,
                action.handNumber
            )
            is TableAction.SendChatMessage -> tableViewModel.sendChatMessage(
                action.tableId,
                action.message
            )
            is TableAction.SendEmoticon -> {
                // The emoticon is sent first, then the drawer is closed in a separate coroutine. A
                // slow close animation does not hold back the send.
                tableViewModel.sendEmoticon(action.tableId, action.emoticonId)
                scope.launch {
                    if (drawerLeft.isOpen) drawerLeft.close()
                }
            }
            is TableAction.ChangeChatMuteDisableGifSettings -> tableViewModel.updateChatMuteDisableGif(action.enabled)
            is TableAction.ChangeChatMuteMuteGifSettings -> tableViewModel.updateChatMuteMuteGif(action.enabled)
            is TableAction.ChangeChatMuteDisableBubbleSettings -> tableViewModel.updateChatMuteDisableBubble(action.enabled)
            is TableAction.ChangeChatMuteMuteBubbleSettings -> tableViewModel.updateChatMuteMuteBubble(action.enabled)
            is TableAction.ChangeChatMuteDisableChatSettings -> tableViewModel.updateChatMuteDisableChat(action.enabled)
            is TableAction.DismissPlayerHudDialog -> tableViewModel.dismissPlayerHudDialog()
            is TableAction.DismissPlayerInfoDialog -> tableViewModel.dismissPlayerInfoDialog()
            is TableAction.OpenMutePlayerConfirm -> tableViewModel.openMutePlayerConfirm(action.playerId)
            is TableAction.DismissMutePlayerConfirm -> tableViewModel.dismissMutePlayerConfirm()
            is TableAction.BackToPlayerInfoFromMuteConfirm -> tableViewModel.backToPlayerInfoFromMuteConfirm(action.playerId)
            is TableAction.SavePlayerNote -> tableViewModel.savePlayerNote(action.playerId, action.note, action.colorArgb)
            is TableAction.ConfirmMutePlayer -> tableViewModel.confirmMutePlayer(action.playerId, action.tableId, action.isMuted)
            is TableAction.TourneyInfo -> {
                // Follows the open-dialog-then-close-drawer order used by BuyChips and
                // OpenAutoRebuyDialog.
                tableViewModel.openTourneyInfoDialog()
                scope.launch {
                    if (drawerLeft.isOpen) drawerLeft.close()
                }
            }
            is TableAction.DismissTourneyInfoDialog -> tableViewModel.dismissTourneyInfoDialog()
            is TableAction.OpenFallGuysDialog -> tableViewModel.openFallGuysDialog()
            is TableAction.DismissFallGuysDialog -> tableViewModel.dismissFallGuysDialog()
            is TableAction.OpenMysteryBountyDialog -> tableViewModel.openMysteryBountyDialog()
            is TableAction.DismissMysteryBountyDialog -> tableViewModel.dismissMysteryBountyDialog()
            is TableAction.OpenFeatureBannerDialog -> bannerViewModel.openFeatureBannerDialog(action.banner, action.tableId)
            is TableAction.CloseFeatureBannerDialog -> bannerViewModel.closeFeatureBannerDialog(action.banner)
            is TableAction.AlwaysShowBanner -> bannerViewModel.alwaysShowBanner(action.banner, action.alwaysShow)
            is TableAction.SendBid -> tableViewModel.sendBid(action.tableId, action.handNumber, action.amount)
            is TableAction.SendFold -> tableViewModel.sendFold(action.tableId, action.handNumber)
            is TableAction.ChangeRaiseAmount -> tableViewModel.changeRaiseAmount(action.amount)
            is TableAction.TogglePreAction -> tableViewModel.togglePreAction(
                action.slot,
                action.currentHighestBet
            )
            is TableAction.ToggleCardToDiscard -> tableViewModel.toggleCardToDiscard(action.cardIndex)
            is TableAction.SendReplaceCards -> tableViewModel.sendReplaceCards(
                action.tableId,
                action.handNumber,
                action.cardIndices
            )
            is TableAction.ToggleCardReplacePreAction -> tableViewModel.toggleCardReplacePreAction()
            is TableAction.ShowCards -> tableViewModel.showCards(action.tableId, action.handNumber)
            is TableAction.HideCards -> tableViewModel.hideCards(action.tableId, action.handNumber)
            is TableAction.PayBigBlind -> tableViewModel.payBigBlind(action.tableId)
            is TableAction.ActivateSpell -> tableViewModel.activateSpell(action.variant)
            is TableAction.ImBack -> tableViewModel.imBack(action.tableId)
            is TableAction.DismissLeaveTableDialog -> {
                tableViewModel.dismissLeaveTableDialog()
            }
            is TableAction.LeaveTableOptionClick -> {
                // The options dialog is dismissed before deciding what happens next. Whichever
                // path is taken, that dialog is already closed when the confirm dialog opens or
                // the leave request goes out.
                tableViewModel.dismissLeaveTableDialog()
                // The snapshot is read once here. Whether the table is a tournament depends only
                // on tableContent.
                val state = tableViewModel.uiState.value
                // A null tableContent and a null tournamentDetails both count as a non-tournament
                // table.
                val isTournament = state.tableContent?.tournamentDetails != null
                // uiState.value is read a second time here. The leave-confirmation setting is
                // taken from this read, not from state.
                val settingsState = tableViewModel.uiState.value
                // Confirmation is required on every tournament table. On other tables it follows
                // the user's setting unless isCantobyte is true. For example, setting on with
                // isCantobyte false shows the confirm dialog. Setting on with isCantobyte true on
                // a ring table sends the leave request directly. Setting off on a tournament table
                // still shows the dialog.
                val showConfirm =
                    (settingsState.settingsState.value.leaveTableConfirmationState && !isCantobyte) ||
                        isTournament
                if (showConfirm) {
                    // The request is not sent here. ConfirmLeaveTable sends it once the user
                    // accepts, and DismissLeaveTableConfirm drops it.
                    tableViewModel.openLeaveTableConfirmDialog()
                } else {
                    // No confirmation step: the leave request goes out immediately with the
                    // action's tableId.
                    tableViewModel.sendLeaveTableRequest(action.tableId)
                }
            }
            is TableAction.LeaveSeatClick -> {
                // Each option from the leave-table dialog, here and in the three branches below,
                // performs its request first and then dismisses that dialog.
                tableViewModel.leaveSeat(action.tableId)
                tableViewModel.dismissLeaveTableDialog()
            }
            is TableAction.SitOutNextHandClick -> {
                // Same request-then-dismiss order as LeaveSeatClick.
                tableViewModel.sitOutNextHand(action.tableId)
                tableViewModel.dismissLeaveTableDialog()
            }
            is TableAction.SitOutNextBBClick -> {
                // Same request-then-dismiss order as LeaveSeatClick.
                tableViewModel.sitOutNextBB(action.tableId)
                tableViewModel.dismissLeaveTableDialog()
            }
            is TableAction.StartCallTimeClick -> {
                // Same request-then-dismiss order as LeaveSeatClick.
                tableViewModel.startCallTime(action.tableId)
                tableViewModel.dismissLeaveTableDialog()
            }
            is TableAction.ConfirmLeaveTable -> {
                // Sends the leave request first, then closes the confirmation dialog that
                // LeaveTableOptionClick opened.
                tableViewModel.sendLeaveTableRequest(action.tableId)
                tableViewModel.dismissLeaveTableConfirmDialog()
            }
            is TableAction.DismissLeaveTableConfirm -> tableViewModel.dismissLeaveTableConfirmDialog()
            is TableAction.SetLeaveTableConfirmationEnabled ->
                tableViewModel.updateLeaveTableConfirmationSetting(action.enabled)
            is TableAction.SetWaitingListJoined ->
                tableViewModel.setWaitingListJoined(action.tableId, action.joined)
            is TableAction.DismissJackpotCelebration ->
                tableViewModel.dismissJackpotCelebration(action.receivedAtMillis)
            is TableAction.DismissJackpotWinnersPopup ->
                tableViewModel.dismissJackpotWinnersPopup(action.receivedAtMillis)
            is TableAction.AnswerGameCommandsQuestion ->
                tableViewModel.answerGameCommandsQuestion(action.askQuestion, action.yes)
            is TableAction.DismissGameCommandsQuestionOnTimeout ->
                tableViewModel.dismissGameCommandsQuestionOnTimeout(action.answerId)
            is TableAction.DismissSpinNGoDialog -> tableViewModel.dismissSpinNGoDialog()
            is TableAction.DismissPlayAgainDialog -> tableViewModel.dismissPlayAgainDialog()
            is TableAction.SubmitPlayAgain -> tableViewModel.submitPlayAgain(action.templateId)
            is TableAction.ToggleAof -> tableViewModel.toggleAof(action.tableId)
            is TableAction.UpdateStraddle -> tableViewModel.updateStraddle(
                action.tableId,
                action.isStraddleOn
            )
            is TableAction.OpenDealerTipDialog -> tableViewModel.openDealerTipDialog()
            is TableAction.DismissDealerTipDialog -> tableViewModel.dismissDealerTipDialog()
            is TableAction.TipDealerToStrip -> tableViewModel.tipDealerToStrip(
                action.tableId,
                action.amount
            )
            is TableAction.TipDealerToReplace -> tableViewModel.tipDealerToReplace(
                action.tableId,
                action.amount
            )
            is TableAction.OpenFoldWarningDialog -> tableViewModel.openFoldWarningDialog()
            is TableAction.DismissFoldWarningDialog -> tableViewModel.dismissFoldWarningDialog()
            is TableAction.OpenAllInConfirmDialog ->
                tableViewModel.openAllInConfirmDialog(action.action, action.amount)
            is TableAction.DismissAllInConfirmDialog -> tableViewModel.dismissAllInConfirmDialog()
            is TableAction.AcceptAddOn -> tableViewModel.acceptAddOn(
                action.tableId,
                action.tournamentId
            )
            is TableAction.RejectAddOn -> tableViewModel.rejectAddOn(
                action.tableId,
                action.tournamentId
            )
            is TableAction.DismissAddOnDialog -> tableViewModel.dismissAddOnDialog()
            is TableAction.DismissSpellExecutedDialog -> tableViewModel.dismissSpellExecuted()
            is TableAction.AnswerAntiBotQuestion ->
                tableViewModel.answerAntiBotQuestion(action.question, action.answer)
            is TableAction.DismissAntiBotQuestionOnTimeout ->
                tableViewModel.dismissAntiBotQuestionOnTimeout(action.id)
            is TableAction.LeaveTableClick -> {
                // True when any entry in players is flagged isMe, meaning the user is among the
                // listed players. An empty players list gives false.
                val hasMyCards = tableViewModel.uiState.value.players.any { it.isMe }
                if (hasMyCards) {
                    // Shows the leave-table dialog, whose options come back as
                    // LeaveTableOptionClick, LeaveSeatClick, SitOutNextHandClick,
                    // SitOutNextBBClick or StartCallTimeClick. Each of those branches dismisses
                    // the dialog.
                    tableViewModel.openLeaveTableDialog()
                } else {
                    // With no player marked as the user, there are no seat options to offer, so
                    // the leave request is sent directly.
                    tableViewModel.sendLeaveTableRequest(action.tableId)
                }
                // The drawer is closed on both paths, after the dialog has been opened or the
                // request sent.
                scope.launch {
                    if (drawerLeft.isOpen) drawerLeft.close()
                }
            }
        }
    }
}
