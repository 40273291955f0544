package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.model.table.common.AskQuestion
import com.melsaro.lib.domain.model.table.common.PlayerOnTurn
import com.melsaro.mobilepoker.app_compose.compose.dialog.allin.AllInConfirmAction
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.PreActionSlot
import com.melsaro.mobilepoker.app_compose.compose.screen.table.settings.TableUiSettingsState
import com.melsaro.mobilepoker.app_compose.repository.viewmodel.RepoViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class TableViewModel(
    private val tableStorage: TableStorage,
) : RepoViewModel() {
    private val _uiTableState: MutableStateFlow<TableUiState> = MutableStateFlow(TableUiState())
    private val _uiTableSettings: MutableStateFlow<TableUiSettingsState> =
        MutableStateFlow(TableUiSettingsState())

    /**
     * Tapping the armed slot again disarms it and the stored bet goes back to 0. Any other slot
     * replaces the armed one and records the highest bet at that moment, e.g. 200 if arming
     * happens while the highest bet is 200.
     */
    fun togglePreAction(slot: PreActionSlot, currentHighestBet: Long) {
        // update may re-run this lambda on contention, so it must only read and copy state.
        _uiTableState.update {
            if (it.preActionSlot == slot) it.copy(
                preActionSlot = null,
                preActionHighestBetAtArm = 0L,
            )
            else it.copy(
                preActionSlot = slot,
                preActionHighestBetAtArm = currentHighestBet,
            )
        }
    }

    /** Без отправки — просто снимает armed-состояние. */
    private fun clearPreAction() {
        _uiTableState.update {
            it.copy(
                preActionSlot = null,
                preActionHighestBetAtArm = 0L,
            )
        }
    }

    /**
     * Whatever the slot, at most one outcome happens: a fold, a bid, an all-in confirmation
     * dialog, or nothing.
     */
    private fun firePreAction(
        tableId: Int,
        handNumber: Int,
        slot: PreActionSlot,
        playerOnTurn: PlayerOnTurn,
        bigBlind: Long,
        playerCanOnlyAllIn: Boolean,
    ) {
        when (slot) {
            PreActionSlot.CHECK_OR_FOLD -> {
                // Если к игроку доехал бет — fold; иначе check.
                if (playerOnTurn.theHighestBet > playerOnTurn.playerAlreadyBet) {
                    sendFold(tableId, handNumber)
                } else if (playerOnTurn.playerAlreadyBet == bigBlind) {
                    // BB уже спасён — ставить нечего.
                } else {
                    sendBid(tableId, handNumber, playerOnTurn.minimumBet)
                }
            }

            PreActionSlot.CHECK_OR_CALL -> {
                // Отрицательная минималка — шлём maximumRaise (с подтверждением all-in, если оно
                // включено), иначе minimumBet.
                val canCheck = playerOnTurn.minimumBet < 0L
                val amount = if (canCheck) playerOnTurn.maximumRaise else playerOnTurn.minimumBet
                // With confirmation on, nothing is sent here; the amount waits in state for the
                // dialog.
                if (canCheck && _uiTableSettings.value.allInConfirmationState) {
                    openAllInConfirmDialog(AllInConfirmAction.Check, amount)
                } else {
                    sendBid(tableId, handNumber, amount)
                }
            }

            PreActionSlot.CALL_ANY -> {
                // Так же, как CHECK_OR_CALL: при отрицательной минималке шлём maximumRaise,
                // иначе minimumBet.
                val amount = if (playerOnTurn.minimumBet < 0L) {
                    playerOnTurn.maximumRaise
                } else {
                    playerOnTurn.minimumBet
                }
                // Same test as the amount choice above, so the dialog only ever shows
                // maximumRaise.
                if (playerOnTurn.minimumBet < 0L && _uiTableSettings.value.allInConfirmationState) {
                    openAllInConfirmDialog(AllInConfirmAction.Check, amount)
                } else {
                    sendBid(tableId, handNumber, amount)
                }
            }

            PreActionSlot.RAISE_ANY -> {
                // Если игроку доступен только allin — шлём maximumRaise, иначе minimumRaise.
                val amount = if (playerCanOnlyAllIn) {
                    playerOnTurn.maximumRaise
                } else {
                    playerOnTurn.minimumRaise
                }
                sendBid(tableId, handNumber, amount)
            }

            // Always maximumRaise, whether or not playerCanOnlyAllIn is set.
            PreActionSlot.ALL_IN -> sendBid(tableId, handNumber, playerOnTurn.maximumRaise)
        }
    }

    /**
     * Indices live in a set, so a second tap on the same card removes it and duplicates cannot
     * occur.
     */
    fun toggleCardToDiscard(cardIndex: Int) {
        _uiTableState.update {
            it.copy(
                selectedCardsToDiscard =
                    if (it.selectedCardsToDiscard.contains(cardIndex)) {
                        it.selectedCardsToDiscard.minus(cardIndex)
                    } else {
                        it.selectedCardsToDiscard.plus(cardIndex)
                    }
            )
        }
    }

    /**
     * The indices sent come from the argument, not from selectedCardsToDiscard, and the selection
     * is emptied right after the request is handed to sendRequest.
     */
    fun sendReplaceCards(tableId: Int, handNumber: Int, cardIndices: Set<Int>) {
        sendRequest {
            repository.sendReplaceCards(tableId, handNumber, cardIndices)
        }
        _uiTableState.update {
            it.copy(selectedCardsToDiscard = emptySet())
        }
    }

    fun toggleCardReplacePreAction() {
        _uiTableState.update {
            it.copy(cardReplacePreActionArmed = !it.cardReplacePreActionArmed)
        }
    }

    fun showCards(tableId: Int, handNumber: Int) {
        sendRequest { repository.showCards(tableId, handNumber) }
    }

    fun hideCards(tableId: Int, handNumber: Int) {
        sendRequest { repository.hideCards(tableId, handNumber) }
    }

    fun payBigBlind(tableId: Int) {
        // Set before the request and never reset by this class.
        _uiTableState.update {
            it.copy(isPlayerTryingToPayBigBlind = true)
        }
        sendRequest { repository.payBigBlind(tableId) }
    }

    fun imBack(tableId: Int) {
        sendRequest { repository.imBack(tableId) }
    }

    fun openLeaveTableDialog() {
        _uiTableState.update {
            it.copy(isLeaveTableDialogOpen = true)
        }
    }

    fun dismissLeaveTableDialog() {
        _uiTableState.update {
            it.copy(isLeaveTableDialogOpen = false)
        }
    }

    fun leaveSeat(tableId: Int) {
        sendRequest { repository.leaveSeat(tableId) }
    }

    fun sitOutNextHand(tableId: Int) {
        sendRequest { repository.sitOutNextHand(tableId) }
    }

    fun sitOutNextBB(tableId: Int) {
        sendRequest { repository.sitOutNextBB(tableId) }
    }

    fun startCallTime(tableId: Int) {
        sendRequest { repository.startCallTime(tableId) }
    }

    fun openLeaveTableConfirmDialog() {
        _uiTableState.update { it.copy(isLeaveTableConfirmDialogOpen = true) }
    }

    fun dismissLeaveTableConfirmDialog() {
        _uiTableState.update { it.copy(isLeaveTableConfirmDialogOpen = false) }
    }

    fun updateLeaveTableConfirmationSetting(enabled: Boolean) {
        // Writes to tableStorage only; no UI state changes here.
        tableStorage.updateLeaveTableConfirmation(enabled)
    }

    fun sendLeaveTableRequest(tableId: Int) {
        sendRequest { repository.sendLeaveTableRequest(tableId) }
    }

    fun setWaitingListJoined(tableId: Int, joined: Boolean) {
        sendRequest { repository.setWaitingListJoined(tableId, joined) }
    }

    /**
     * Запоминает [receivedAtMillis] закрытой анимации джекпота.
     */
    fun dismissJackpotCelebration(receivedAtMillis: Long) {
        // Holds only the last dismissed timestamp; each call overwrites it.
        _uiTableState.update { it.copy(dismissedJackpotCelebrationAt = receivedAtMillis) }
    }

    /**
     * Запоминает [receivedAtMillis] закрытой модалки победителей джекпота.
     */
    fun dismissJackpotWinnersPopup(receivedAtMillis: Long) {
        _uiTableState.update { it.copy(dismissedJackpotWinnersPopupAt = receivedAtMillis) }
    }

    /**
     * Отправляет ответ на вопрос игровой команды и закрывает диалог.
     */
    fun answerGameCommandsQuestion(askQuestion: AskQuestion, yes: Boolean) {
        sendRequest {
            repository.answerGameCommandsQuestion(askQuestion, yes)
        }
        // The question is marked dismissed right after the answer is handed to sendRequest.
        dismissGameCommandsQuestion(askQuestion.answerId)
    }

    /**
     * Закрывает диалог вопроса без отправки ответа.
     */
    fun dismissGameCommandsQuestionOnTimeout(answerId: Int) {
        dismissGameCommandsQuestion(answerId)
    }

    private fun dismissGameCommandsQuestion(answerId: Int) {
        // Only the most recent answerId is kept, so dismissing a new question overwrites the old
        // one.
        _uiTableState.update { it.copy(dismissedGameCommandsAnswerId = answerId) }
    }

    fun dismissSpinNGoDialog() {
        _uiTableState.update { it.copy(isSpinNGoDialogOpen = false) }
    }

    /** Скрывает "Play Again?" модалку без отправки в BO. */
    fun dismissPlayAgainDialog() {
        _uiTableState.update { it.copy(isPlayAgainDialogOpen = false) }
    }

    /**
     * Submit "Play Again?" — шлёт в BO выбранный [templateId] и закрывает диалог.
     */
    fun submitPlayAgain(templateId: Long) {
        sendRequest { repository.submitPlayAgain(templateId) }
        // The dialog closes right after the request is handed to sendRequest.
        dismissPlayAgainDialog()
    }

    /** Открывает диалог предупреждения о fold. */
    fun openFoldWarningDialog() {
        _uiTableState.update { it.copy(isFoldWarningDialogOpen = true) }
    }

    fun dismissFoldWarningDialog() {
        _uiTableState.update { it.copy(isFoldWarningDialogOpen = false) }
    }

    fun openAllInConfirmDialog(action: AllInConfirmAction, amount: Long) {
        _uiTableState.update {
            it.copy(
                pendingAllInConfirmAction = action,
                pendingAllInAmount = amount,
            )
        }
    }

    fun dismissAllInConfirmDialog() {
        // Only the action is cleared; pendingAllInAmount keeps its last value until the next open
        // overwrites it.
        _uiTableState.update {
            it.copy(
                pendingAllInConfirmAction = null,
            )
        }
    }

    fun openPlayerHudDialog(playerId: Int) {
        _uiTableState.update { it.copy(playerHudPlayerId = playerId) }
    }

    fun dismissPlayerHudDialog() {
        _uiTableState.update { it.copy(playerHudPlayerId = null) }
    }

    fun openTourneyInfoDialog() {
        _uiTableState.update { it.copy(isTourneyInfoDialogOpen = true) }
    }

}
