package com.melsaro.lib.communication.handlers

import com.melsaro.lib.communication.ws.response.data.WsAskQuestion
import com.melsaro.lib.communication.ws.response.data.WsCasinoInfo
import com.melsaro.lib.communication.ws.response.data.WsJackpotInfo
import com.melsaro.lib.communication.ws.response.data.WsTableFilters
import com.melsaro.lib.communication.ws.response.data.WsTransactionsHistory
import com.melsaro.lib.communication.ws.response.data.servermsgdata.ServerMessage
import com.melsaro.lib.core.extensions.avatarUrl
import com.melsaro.lib.core.extensions.myId
import com.melsaro.lib.core.extensions.sendNotification
import com.melsaro.lib.core.extensions.updateRing
import com.melsaro.lib.core.extensions.updateTable
import com.melsaro.lib.core.extensions.updateTournament
import com.melsaro.lib.core.repository.RepositoryImpl
import com.melsaro.lib.core.repository.data.PokerSnapshot
import com.melsaro.lib.data.request.api.CasinoCategoriesAndGamesRequest
import com.melsaro.lib.data.request.api.CasinoCategoriesRequest
import com.melsaro.lib.data.request.ws.WsGetEmotikenPackagesRequest
import com.melsaro.lib.data.request.ws.WsGetLobbyChatHistoryRequest
import com.melsaro.lib.data.request.ws.WsSubscribeLiveLobbyRequest
import com.melsaro.lib.domain.model.OnlinePlayersSnapshot
import com.melsaro.lib.domain.model.common.ChatMessage
import com.melsaro.lib.domain.model.connection.SocketState
import com.melsaro.lib.domain.model.notification.ErrorType
import com.melsaro.lib.domain.model.notification.NotificationType
import kotlinx.coroutines.flow.update

/**
 * The repository is used both as the source of every snapshot and as the channel for outgoing
 * requests.
 */
internal class WsGeneralMessageHandler(
    private val repository: RepositoryImpl,
) {

    /**
     * Read once at construction. Writes go through its mutable side, while handleAppReadyToUse
     * reads settings and casinos through the read-only side.
     */
    private val pokerSnapshot = repository.pokerSnapshot

    /**
     * update on a MutableStateFlow can run the lambda more than once when writers race, so each
     * lambda here only derives a value from its argument.
     */
    fun handleTableFilters(tableFilters: WsTableFilters) {

        // Only tableFilters is replaced; all other settings are copied over unchanged.
        pokerSnapshot.mutable.settingsSnapshot.update {
            it.copy(
                appSettings = it.appSettings.copy(
                    lobbySettings = it.appSettings.lobbySettings.copy(
                        tableFilters = tableFilters.toDomain()
                    )
                )
            )
        }
    }

    /**
     * Replaces the whole casino list; casinos from an earlier message that are missing here are
     * dropped.
     */
    fun handleCasinosInfo(casinos: List<WsCasinoInfo>) {

        val pokerMutableSnapshot = pokerSnapshot.mutable

        pokerMutableSnapshot.casinoSnapshot.update { snapshot ->
            snapshot.copy(
                casinoInfo = casinos.map {
                    // The username is read from the account snapshot at the moment of conversion,
                    // so every casino in this batch gets the same username, whatever is stored
                    // then.
                    it.toDomain(pokerMutableSnapshot.accountSnapshot.value.details.username)
                }.toMutableList()
            )
        }
    }

    /**
     * Full replacement, unlike handleJackpotsUpdateInfo, which only merges prize pools into the
     * jackpots already held.
     */
    fun handleJackpotsInfo(jackpots: List<WsJackpotInfo>) {
        pokerSnapshot.mutable.jackpotsSnapshot.update { snapshot ->
            snapshot.copy(
                jackpots = jackpots.map {
                    it.toDomain()
                }.toMutableList()
            )
        }
    }

    /**
     * Only jackpots already stored are changed, and only their prizePool. Example: stored ids 1
     * and 2, incoming ids 2 and 3, gives 1 unchanged, 2 with the new pool, and 3 ignored. Stored
     * order is kept, and with duplicate incoming ids the first one wins.
     */
    fun handleJackpotsUpdateInfo(wsJackpots: List<WsJackpotInfo>) {
        pokerSnapshot.mutable.jackpotsSnapshot.update { snapshot ->
            snapshot.copy(
                jackpots = snapshot.jackpots.map { jackpot ->
                    val wsJackpot = wsJackpots.firstOrNull { it.id == jackpot.id }
                    wsJackpot?.let {
                        jackpot.copy(prizePool = wsJackpot.prizePool)
                    } ?: jackpot
                }.toMutableList()
            )
        }
    }

    fun handleAskQuestion(wsAskQuestion: WsAskQuestion) {

        val pokerMutableSnapshot = pokerSnapshot.mutable
        val askGeneralQuestion = wsAskQuestion.toDomain()
        // Zero means no id, and the first branch that matches wins. A question with tableId 5 and
        // tournamentId 9 goes only to ring 5. With both ids at 0 it becomes a general
        // notification.
        when {
            askGeneralQuestion.tableId != 0 -> {
                pokerMutableSnapshot.summarySnapshot.updateRing(askGeneralQuestion.tableId) {
                    it.copy(details = it.details.copy(askQuestion = askGeneralQuestion))
                }
            }

            askGeneralQuestion.tournamentId != 0 -> {
                pokerMutableSnapshot.summarySnapshot.updateTournament(askGeneralQuestion.tournamentId) {
                    it.copy(details = it.details.copy(askQuestion = askGeneralQuestion))
                }
            }

            else -> {
                pokerMutableSnapshot.notificationSnapshot.sendNotification(
                    NotificationType.AskGeneralQuestion(askQuestion = askGeneralQuestion)
                )
            }
        }

    }

    /**
     * Replaces the transaction history as a whole rather than appending to it.
     */
    fun handleTransactionsHistory(transactions: List<WsTransactionsHistory>) {
        pokerSnapshot.mutable.transactionsSnapshot.update { snapshot ->
            snapshot.copy(
                transactionsHistory = transactions.map {
                    it.toDomain()
                }.toMutableList()
            )
        }
    }

    fun handleCasinoAuthToken(messageResponse: ServerMessage) {
        val pokerMutableSnapshot = pokerSnapshot.mutable
        // The token is stored before the notification goes out, so anything reacting to it already
        // sees the new token. A null text stores an empty token, which handleAppReadyToUse treats
        // as having no token.
        pokerMutableSnapshot.configurationSnapshot.update {
            it.copy(
                token = messageResponse.text ?: "",
            )
        }
        pokerMutableSnapshot.notificationSnapshot.sendNotification(
            NotificationType.CasinoAuthTokenReceived(
                messageResponse.text ?: "",
                messageResponse.text2 ?: ""
            )
        )
    }

    fun handleChat(messageResponse: ServerMessage) {

        val pokerMutableSnapshot = pokerSnapshot.mutable
        // Built positionally. The third argument is true when the message carries no player data.
        // The emoticon is looked up by value among the loaded packages and is null if none
        // matches. The packages are requested in handleConnection.
        val rawChatMessage = ChatMessage(
            messageResponse.idPlayer,
            messageResponse.text ?: "",
            messageResponse.playerData == null,
            messageResponse.playerData?.name ?: "",
            messageResponse.playerData?.rank ?: 0,
            avatarUrl(pokerMutableSnapshot.baseUrl, messageResponse.playerData?.avatar ?: ""),
            messageResponse.date ?: "",
            messageResponse.value.toInt(),
            messageResponse.values?.getOrNull(0)?.toInt() ?: 0,
            messageResponse.idPlayer == pokerMutableSnapshot.accountSnapshot.myId(),
            pokerMutableSnapshot.packagesSnapshot.value.emoticons.firstOrNull {
                it.id == messageResponse.value.toInt()
            }
        )

        // An idTable of 0 routes the message to the lobby-wide chat; any other id goes to that
        // table.
        if (messageResponse.idTable == 0) {
            pokerMutableSnapshot.globalChatSnapshot.update {
                it.copy(messages = it.messages + rawChatMessage)
            }
        } else {
            // Taken once, outside the update lambda, so a retried lambda uses the same timestamp.
            val currentTimeMillis = System.currentTimeMillis()
            pokerMutableSnapshot.summarySnapshot.updateTable(messageResponse.idTable) { table ->
                // Table chat takes nick and rank from the seated player
                val playerInTable = table.players.find { it.id == rawChatMessage.playerId }
                // Only the copy appended to the table takes seat data. A sender who is not seated
                // gets an empty name and NO_PLAYER_RANK. emoticonCount is overwritten, and only
                // one timestamp advances: own messages set myEmoticonTimestamp, and everyone
                // else's set globalEmoticonTimestamp.
                table.copy(
                    emoticonSettings = table.emoticonSettings.copy(
                        emoticonCount = rawChatMessage.emoticonCount,
                        globalEmoticonTimestamp = if (!rawChatMessage.isMe) currentTimeMillis else table.emoticonSettings.globalEmoticonTimestamp,
                        myEmoticonTimestamp = if (rawChatMessage.isMe) currentTimeMillis else table.emoticonSettings.myEmoticonTimestamp,
                    ),
                    chatMessages = table.chatMessages + rawChatMessage.copy(
                        senderName = playerInTable?.nickName ?: "",
                        senderRank = playerInTable?.rank ?: PokerSnapshot.NO_PLAYER_RANK
                    )
                )
            }
        }
    }

    /**
     * values[0..2] hold the connected, ring and tournament player counts, and value holds the idle
     * player count. Any missing entry counts as 0.
     */
    fun handleOnlinePlayerStats(messageResponse: ServerMessage) {
        // The previous value is ignored, so each message fully replaces all four counts.
        pokerSnapshot.mutable.onlinePlayersSnapshot.update {
            OnlinePlayersSnapshot(
                connected = messageResponse.values?.getOrNull(0)?.toInt() ?: 0,
                ring = messageResponse.values?.getOrNull(1)?.toInt() ?: 0,
                tournament = messageResponse.values?.getOrNull(2)?.toInt() ?: 0,
                idle = messageResponse.value.toInt()
            )
        }
    }

    fun handleReinstall(messageResponse: ServerMessage) {
        // A null text becomes an empty url, and isForceUpdate is passed through unchanged.
        pokerSnapshot.mutable.notificationSnapshot.sendNotification(
            NotificationType.Reinstall(
                url = messageResponse.text ?: "",
                isForce = messageResponse.isForceUpdate
            )
        )
    }

    fun handleMessageAsked(messageResponse: ServerMessage) {
        // The generic value fields are passed through unconverted: value becomes tournamentId,
        // value2 the duration and value3 the priority.
        pokerSnapshot.mutable.notificationSnapshot.sendNotification(
            NotificationType.MessageAsked(
                text = messageResponse.text ?: "",
                tournamentId = messageResponse.value,
                duration = messageResponse.value2,
                priority = messageResponse.value3
            )
        )
    }

    fun handleError(messageResponse: ServerMessage) {
        // Plain errors take the same path as connection messages, but send no requests afterwards.
        sendError(messageResponse)
    }

    fun handleConnection(messageResponse: ServerMessage) {

        // A connection message is checked for an error first. A login error still notifies and
        // clears the login flags, and the two requests below are sent whatever the error type.
        sendError(messageResponse)

        repository.sendRequest(WsSubscribeLiveLobbyRequest())
        repository.sendRequest(WsGetEmotikenPackagesRequest())
    }

    /**
     * The account is marked logged in and the socket Connected before any request goes out.
     */
    fun handleAppReadyToUse() {

        val pokerMutableSnapshot = pokerSnapshot.mutable
        pokerMutableSnapshot.accountSnapshot.update {
            it.copy(isLoggedIn = true, isLoggingIn = false)
        }
        pokerMutableSnapshot.connectionSnapshot.update {
            it.copy(state = SocketState.Connected())
        }

        // The token comes from handleCasinoAuthToken. If that message has not arrived yet, the
        // token is empty and no casino requests are sent.
        val token = pokerMutableSnapshot.configurationSnapshot.value.token
        val isTileLobbyEnabled = pokerSnapshot.settingsSnapshot.value.appSettings.lobbySettings.isTileLobbyEnabled
        // Both requests go out only when the tile lobby is enabled, the casino has a name and a
        // token exists. The categories-and-games request carries no casino name, so it is sent
        // once per qualifying casino with the same arguments each time.
        pokerSnapshot.casinoSnapshot.value.casinoInfo.forEach { casino ->
            if (isTileLobbyEnabled && casino.name.isNotEmpty() && token.isNotEmpty()) {
                repository.sendRequest(
                    request = CasinoCategoriesRequest(
                        token = token,
                        casinoName = casino.name
                    )
                )
                repository.sendRequest(
                    request = CasinoCategoriesAndGamesRequest(
                        token = token,
                        categoryId = null,
                    )
                )
            }
        }
        // Sent in every case, whether or not any casino requests went out.
        repository.sendRequest(WsGetLobbyChatHistoryRequest())

    }

    /**
     * UNKNOWN errors raise no notification. The listed login and device errors also clear
     * isLoggedIn, which undoes handleAppReadyToUse. The notification goes out before that
     * reset.
     */
    private fun sendError(
        messageResponse: ServerMessage
    ) {
        val pokerMutableSnapshot = pokerSnapshot.mutable
        // Every later decision depends on this classification, both whether to notify and whether
        // to reset login.
        val errorType = messageResponse.errorType()
        // A null text yields an empty message, so the notification still goes out.
        val errorMessage = messageResponse.text ?: ""

        if (errorType != ErrorType.UNKNOWN) {
            pokerMutableSnapshot.notificationSnapshot.sendNotification(
                NotificationType.Error(
                    errorType = errorType,
                    message = errorMessage
                )
            )
        }

        // Any type not listed leaves the account state untouched, including UNKNOWN.
        when (errorType) {
            ErrorType.LOGIN_USER_NOT_FOUND,
            ErrorType.LOGIN_WRONG_PASSWORD,
            ErrorType.LOGIN_BLACK_LIST,
            ErrorType.LOGIN_ACCOUNT_LOCKED,
            ErrorType.LOGIN_RESTRICTED_ACCOUNT,
            ErrorType.LOGIN_SELF_EXCLUSION,
            ErrorType.LOGIN_CONNECTION_DETECTED_IN_ANOTHER_DEVICE,
            ErrorType.LOGIN_BLOCKED_COUNTRY,
            ErrorType.LOGIN_EMAIL_NOT_CONFIRMED,
            ErrorType.LOGIN_SKIN_MISMATCH,
            ErrorType.ACCOUNT_NOT_VERIFIED,
            ErrorType.CONNECTION_FROM_ANOTHER_DEVICE,
            ErrorType.DEVICE_USED_WITH_ANOTHER_ACCOUNT -> {
                // isLoggingIn is cleared too, so an attempt still in progress also ends in the
                // logged-out state.
                pokerMutableSnapshot.accountSnapshot.update {
                    it.copy(
                        isLoggedIn = false,
                        isLoggingIn = false,
                    )
                }
            }

            else -> Unit
        }
    }
}
