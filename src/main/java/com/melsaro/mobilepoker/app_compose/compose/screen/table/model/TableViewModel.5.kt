package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.QuestionAnswer
import com.melsaro.lib.data.request.ws.WsSpellActivationRequest
import com.melsaro.lib.domain.model.table.common.antibot.AntiBotQuestion
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellVariant
import com.melsaro.mobilepoker.app_compose.compose.dialog.autorebuy.AutoRebuyIfCondition
import com.melsaro.mobilepoker.app_compose.compose.dialog.autorebuy.AutoRebuyThenAmount
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.model.LobbyStorage
import com.melsaro.mobilepoker.app_compose.repository.viewmodel.RepoViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class TableViewModel(
    private val tableStorage: TableStorage,
    private val lobbyStorage: LobbyStorage
) : RepoViewModel() {
    private val _uiTableState = MutableStateFlow(TableUiState())
    private var activeTableId = 0

    fun dismissTourneyInfoDialog() {
        _uiTableState.update { it.copy(tourneyInfoDialogVisible = false) }
    }

    fun openFallGuysDialog() {
        _uiTableState.update { it.copy(fallGuysDialogVisible = true) }
    }

    fun dismissFallGuysDialog() {
        _uiTableState.update { it.copy(fallGuysDialogVisible = false) }
    }

    fun openMysteryBountyDialog() {
        _uiTableState.update { it.copy(mysteryBountyDialogVisible = true) }
    }

    fun dismissMysteryBountyDialog() {
        _uiTableState.update { it.copy(mysteryBountyDialogVisible = false) }
    }

    fun openPlayerInfoDialog(playerId: Int) {
        _uiTableState.update { it.copy(playerInfoDialogPlayerId = playerId) }
    }

    fun dismissPlayerInfoDialog() {
        _uiTableState.update { it.copy(playerInfoDialogPlayerId = null) }
    }

    /**
     * Opening the mute confirm clears the player info dialog so only one of them shows;
     * backToPlayerInfoFromMuteConfirm reverses this.
     */
    fun openMutePlayerConfirm(playerId: Int) {
        _uiTableState.update {
            it.copy(
                mutePlayerConfirmPlayerId = playerId,
                playerInfoDialogPlayerId = null
            )
        }
    }

    fun dismissMutePlayerConfirm() {
        _uiTableState.update { it.copy(mutePlayerConfirmPlayerId = null) }
    }

    fun backToPlayerInfoFromMuteConfirm(playerId: Int) {
        _uiTableState.update {
            it.copy(
                playerInfoDialogPlayerId = playerId,
                mutePlayerConfirmPlayerId = null
            )
        }
    }

    fun savePlayerNote(playerId: Int, note: String, colorArgb: String) {
        // The note and the color go as two separate requests, and the dialog closes without
        // waiting for either.
        sendRequest { savePlayerNoteRequest(playerId, note) }
        sendRequest { savePlayerColorRequest(playerId, colorArgb) }
        dismissPlayerInfoDialog()
    }

    /**
     * isMuted picks which request is sent, mute or unmute, and the confirm closes either way.
     */
    fun confirmMutePlayer(playerId: Int, tableId: Int, isMuted: Boolean) {
        if (isMuted) {
            sendRequest { confirmMuteRequest(tableId, playerId) }
        } else {
            sendRequest { confirmUnmuteRequest(tableId, playerId) }
        }
        dismissMutePlayerConfirm()
    }

    /**
     * The add-on dialog closes right after sending, not when a response arrives.
     */
    fun acceptAddOn(tableId: Int, tournamentId: Int) {
        sendRequest { acceptAddOnRequest(tableId, tournamentId) }
        dismissAddOnDialog()
    }

    fun rejectAddOn(tableId: Int, tournamentId: Int) {
        sendRequest { rejectAddOnRequest(tableId, tournamentId) }
        dismissAddOnDialog()
    }

    fun dismissAddOnDialog() {
        _uiTableState.update { it.copy(addOnDialogVisible = false) }
    }

    fun openAutoRebuyDialog() {
        _uiTableState.update { it.copy(autoRebuyDialogVisible = true) }
    }

    fun dismissAutoRebuyDialog() {
        _uiTableState.update { it.copy(autoRebuyDialogVisible = false) }
    }

    fun saveAutoRebuySettings(
        cashEnabled: Boolean,
        ifCondition: AutoRebuyIfCondition,
        thenAmount: AutoRebuyThenAmount,
        tournamentEnabled: Boolean,
        tournamentDoubleEnabled: Boolean,
        tournamentAddonEnabled: Boolean
    ) {
        // Persist the settings
        lobbyStorage.updateAutoRebuyCashEnabled(cashEnabled)
        // The stored values are the raw value fields, not the enum objects.
        lobbyStorage.updateAutoRebuyIfCondition(ifCondition.value)
        lobbyStorage.updateAutoRebuyThenAmount(thenAmount.value)
        lobbyStorage.updateAutoRebuyTournamentEnabled(tournamentEnabled)
        lobbyStorage.updateAutoRebuyTournamentDoubleEnabled(tournamentDoubleEnabled)
        lobbyStorage.updateAutoRebuyTournamentAddonEnabled(tournamentAddonEnabled)

        // Condition sent to the tables; 0 when cash auto-rebuy is off
        val ifValue = if (cashEnabled) ifCondition.value else 0

        // Send saveAutoRebuy to every cash and tournament table the user is seated at
        val summary = summarySnapshot.value
        // Rings with a null table and tournaments with null tables are dropped, so an empty
        // summary sends nothing.
        val cashTables = summary.rings.mapNotNull { it.table }
        val tournamentTables = summary.tournaments
            .mapNotNull { it.tables }
            .flatten()
        // Cash and tournament tables all get the same ifValue, so with cash auto-rebuy off every
        // table receives 0.
        val allTables = cashTables + tournamentTables

        // Only tables where one of the seated players isMe() get the settings; tables the user
        // only watches are skipped.
        val myTables = allTables.filter { table ->
            table.players.any { it.isMe() }
        }

        myTables.forEach { table ->
            sendRequest { saveAutoRebuySettingsRequest(table, ifValue, thenAmount) }
        }
    }

    /**
     * Seat rotation is the only spell here that carries a target player; activateSpell sends none.
     */
    fun activateSeatChangeSpell(playerId: Int) {
        // The target table is activeTableId, not a parameter, and it starts at 0.
        sendRequest<MessageRequest> {
            WsSpellActivationRequest(
                tableId = activeTableId,
                targetPlayerId = playerId,
                spellId = BountySpellVariant.ROTATE_SEATS.value
            )
        }
    }

    fun activateSpell(variant: BountySpellVariant) {
        sendRequest<MessageRequest> {
            WsSpellActivationRequest(
                tableId = activeTableId,
                spellId = variant.value
            )
        }
    }

    fun dismissSpellExecuted() {
        _uiTableState.update { it.copy(spellExecutedData = null) }
    }

    fun answerAntiBotQuestion(question: AntiBotQuestion, answer: QuestionAnswer) {
        sendRequest { answerAntiBotQuestionRequest(question, answer) }
        // The answered question's id is stored so the UI can tell which question was handled.
        _uiTableState.update { it.copy(antiBotRequestId = question.id) }
    }

    fun dismissAntiBotQuestionOnTimeout(id: Int) {
        // A timeout records the id the same way an answer does, but sends nothing.
        _uiTableState.update { it.copy(antiBotRequestId = id) }
    }

    fun requestRabbitHunting(tableId: Int, handNumber: Int) {
        sendRequest { requestRabbitHuntingRequest(tableId, handNumber) }
    }

    fun sendChatMessage(tableId: Int, message: String) {
        sendRequest { sendChatMessageRequest(tableId, message) }
    }

    fun sendEmoticon(tableId: Int, emoticonId: Int) {
        sendRequest { sendEmoticonRequest(tableId, emoticonId) }
    }

    /**
     * Chat mute flags are kept in tableStorage, while auto-rebuy settings go to lobbyStorage.
     */
    fun updateChatMuteDisableGif(enabled: Boolean) = tableStorage.updateChatMuteDisableGif(enabled)
    fun updateChatMuteMuteGif(enabled: Boolean) = tableStorage.updateChatMuteMuteGif(enabled)
    fun updateChatMuteDisableBubble(enabled: Boolean) = tableStorage.updateChatMuteDisableBubble(enabled)
    fun updateChatMuteMuteBubble(enabled: Boolean) = tableStorage.updateChatMuteMuteBubble(enabled)
    fun updateChatMuteDisableChat(enabled: Boolean) = tableStorage.updateChatMuteDisableChat(enabled)

}
