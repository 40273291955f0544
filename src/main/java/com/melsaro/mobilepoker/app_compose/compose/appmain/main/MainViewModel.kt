/*
 * Mirrors repository snapshots into read-only state flows for the main screen and sends the user's
 * answers and registrations back as requests. The init block starts one collector per snapshot,
 * plus one on the table storage's swipe setting, and each copies its field into a private mutable
 * flow. Server questions come from summary snapshots. Answering a question or letting it time out
 * records its answer id, so later snapshots that still carry that question keep it hidden. A
 * cleared notification is remembered so the same one can be skipped when it comes again.
 */
package com.melsaro.mobilepoker.app_compose.compose.appmain.main

import androidx.lifecycle.viewModelScope
import com.melsaro.lib.data.request.ws.WsRespondServerQuestionRequest
import com.melsaro.lib.data.request.ws.WsTournamentRegistrationRequest
import com.melsaro.lib.data.request.ws.YesNoResponse
import com.melsaro.lib.domain.Repository
import com.melsaro.lib.domain.model.SummarySnapshot
import com.melsaro.lib.domain.model.account.Details
import com.melsaro.lib.domain.model.connection.SocketState
import com.melsaro.lib.domain.model.notification.NotificationType
import com.melsaro.lib.domain.model.table.Table
import com.melsaro.lib.domain.model.table.common.AskQuestion
import com.melsaro.lib.domain.model.tournament.TournamentDetails
import com.melsaro.mobilepoker.app_compose.app.AppController
import com.melsaro.mobilepoker.app_compose.compose.appmain.permission.NotificationPermissionState
import com.melsaro.mobilepoker.app_compose.repository.viewmodel.RepoViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainViewModel(
    repository: Repository,
    appController: AppController,
) : RepoViewModel(repository) {

    private val _permissionState = MutableStateFlow<NotificationPermissionState?>(null)
    private val _notificationState = MutableStateFlow<NotificationType?>(null)
    private val _settingsValid = MutableStateFlow(false)
    private val _isLoggedIn = MutableStateFlow(false)
    private val _socketConnection = MutableStateFlow<SocketState>(SocketState.Unavailable())
    private val _openTables = MutableStateFlow<List<Table>>(emptyList())
    /**
     * -1 stands for no active table until setActiveTable is called.
     */
    private val _activeTableId = MutableStateFlow(-1)
    private val _swipeToChangeTable = MutableStateFlow(false) // current setting
    private val _jumpToTableEnabled = MutableStateFlow(false)
    private val _accountDetails = MutableStateFlow<Details?>(null)
    private val _askQuestion = MutableStateFlow<AskQuestion?>(null)

    val isLoggedIn: StateFlow<Boolean> = _isLoggedIn
    val notifications: StateFlow<NotificationType?> = _notificationState
    val notificationPermissionState: StateFlow<NotificationPermissionState?> = _permissionState
    val settingsValidState: StateFlow<Boolean> = _settingsValid
    val socketConnection: StateFlow<SocketState> = _socketConnection
    val openTables: StateFlow<List<Table>> = _openTables
    val activeTableId: StateFlow<Int> = _activeTableId
    val swipeToChangeTable: StateFlow<Boolean> = _swipeToChangeTable
    val jumpToTableEnabled: StateFlow<Boolean> = _jumpToTableEnabled
    val accountDetails: StateFlow<Details?> = _accountDetails
    val askQuestion: StateFlow<AskQuestion?> = _askQuestion

    init {
        launch(connectionSnapshot) { snapshot ->
            _socketConnection.update { snapshot.state }
        }

        launch(accountSnapshot) { snapshot ->
            _isLoggedIn.update { snapshot.isLoggedIn }
        }

        launch(notificationSnapshot) { snapshot ->
            _notificationState.update { snapshot.type }
        }

        launch(settingsSnapshot) { snapshot ->
            _settingsValid.update { snapshot.settingsValid }
        }

        launch(summarySnapshot) { snapshot ->
            _openTables.update { snapshot.getAllOpenTables() }
        }

        // This is a second, independent collector on accountSnapshot, so login state and details
        // update in separate coroutines.
        launch(accountSnapshot) { snapshot ->
            _accountDetails.update { snapshot.details }
            _jumpToTableEnabled.update { snapshot.settings.isJumpToTableEnabled }
        }

        // Runs on every summary snapshot, so a question that no longer appears in any ring or
        // tournament drops out of the state on the next update.
        launch(summarySnapshot) { snapshot ->
            refreshAskQuestion(snapshot)
        }

        viewModelScope.launch {
            appController.tableStorage.swipeToChangeTableFlow.collect { value ->
                _swipeToChangeTable.update { value }
            }
        }
    }

    private var lastShownNotification: NotificationType? = null
    /**
     * Holds only the latest dismissed id, so dismissing a new question replaces the old one.
     */
    private var dismissedAskQuestionAnswerId: Int? = null

    /**
     * Rings are searched before tournaments, and the first question found wins. A question in
     * "GameCommands" display mode never reaches the state here, and neither does the last
     * dismissed one. For example, if answer id 7 was dismissed and a snapshot still carries
     * question 7, the state stays null.
     */
    private fun refreshAskQuestion(summaries: SummarySnapshot) {
        val question = summaries.rings.firstNotNullOfOrNull { it.details.askQuestion }
            ?: summaries.tournaments.firstNotNullOfOrNull { it.details.askQuestion }
        _askQuestion.update {
            if (question == null || question.displayMode == "GameCommands") {
                null
            } else if (dismissedAskQuestionAnswerId != null && question.answerId == dismissedAskQuestionAnswerId) {
                null
            } else {
                question
            }
        }
    }

    fun answerYesNoQuestion(askQuestion: AskQuestion, yes: Boolean) {
        sendRequest {
            // A table id of 0 counts as absent. With tableId 0 and tournamentId 55 the request
            // targets 55. With tableId 12 it targets 12.
            val tableOrTournamentId = askQuestion.tableId.takeIf { it != 0 } ?: askQuestion.tournamentId
            val response = if (yes) YesNoResponse.YES
            else YesNoResponse.NO
            WsRespondServerQuestionRequest(
                askQuestion.answerId,
                tableOrTournamentId,
                yesNoResponse = response,
            )
        }
        // Dismissal happens right after handing the request to sendRequest, so the dialog closes
        // without waiting for a server reply.
        dismissAskQuestion(askQuestion.answerId)
    }

    fun answerTextQuestion(askQuestion: AskQuestion, text: String) {
        sendRequest {
            val tableOrTournamentId = askQuestion.tableId.takeIf { it != 0 } ?: askQuestion.tournamentId
            WsRespondServerQuestionRequest(
                askQuestion.answerId,
                tableOrTournamentId,
                text,
            )
        }
        dismissAskQuestion(askQuestion.answerId)
    }

    /**
     * Hides the question the same way an answer does, but sends nothing.
     */
    fun dismissAskQuestionOnTimeout(answerId: Int) {
        dismissAskQuestion(answerId)
    }

    private fun dismissAskQuestion(answerId: Int) {
        dismissedAskQuestionAnswerId = answerId
        // Clears the state only if the question shown now is the dismissed one, so a different
        // question that arrived in between stays visible.
        _askQuestion.update {
            if (it != null && it.answerId == answerId) null else it
        }
    }

    fun setActiveTable(tableId: Int) {
        _activeTableId.value = tableId
    }

    /**
     * Reads the current snapshot value once instead of collecting it, and returns null when no
     * tournament has this id.
     */
    fun findTournamentDetails(tournamentId: Int): TournamentDetails? =
        summarySnapshot.value.tournaments.firstOrNull { it.details.id == tournamentId }?.details

    /**
     * Uses the tournament's first table and returns null if the tournament is missing or has no
     * tables.
     */
    fun findTournamentTableId(tournamentId: Int): Int? =
        summarySnapshot.value.tournaments.firstOrNull { it.details.id == tournamentId }?.tables?.firstOrNull()?.id

    fun registerForReEntry(tournamentId: Int) {
        sendRequest {
            WsTournamentRegistrationRequest(
                tournamentId,
                0L,
            )
        }
    }

    fun onNotificationPermissionChanged(state: NotificationPermissionState) {
        _permissionState.value = state
    }

    fun login(username: String, password: String, isWebLogin: Boolean) {
        repository.login(username, password, isWebLogin)
    }

    fun clearNotification(notification: NotificationType) {
        // Recorded before clearing so shouldShowNotification can reject this same notification if
        // a later snapshot repeats it.
        lastShownNotification = notification
        // The screen shows the state's notification, so a cleared one leaves the screen.
        _notificationState.compareAndSet(notification, null)
    }

    /**
     * Compares only against the last cleared notification, so any other value, including one shown
     * earlier, counts as new.
     */
    fun shouldShowNotification(notification: NotificationType) = lastShownNotification != notification
}
