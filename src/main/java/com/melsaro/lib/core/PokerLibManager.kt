/*
 * Connects a poker client library's websocket to shared state snapshots. Construction writes
 * device info into the configuration snapshot and then starts two coroutines on the given scope.
 * One follows the configuration snapshot, pushes socket parameters to the connection manager and
 * tries to connect. The other follows the account snapshot, updates the login status and sends
 * unsubscribe and logout requests. Incoming socket messages go to WsMessageHandler, and results
 * the repository reports through onApiMessage go to RetrofitMessageHandler.
 */
package com.melsaro.lib.core

import com.melsaro.lib.communication.handlers.RetrofitMessageHandler
import com.melsaro.lib.communication.handlers.WsMessageHandler
import com.melsaro.lib.communication.ws.core.SocketStatus
import com.melsaro.lib.communication.ws.core.WsManager
import com.melsaro.lib.core.connection.ConnectionManager
import com.melsaro.lib.core.repository.RepositoryImpl
import com.melsaro.lib.core.repository.data.PokerSnapshot
import com.melsaro.lib.data.pkrlib.PokerConfiguration
import com.melsaro.lib.data.pkrlib.PokerLibData
import com.melsaro.lib.data.request.ws.WsConnectWithAuthTokenRequest
import com.melsaro.lib.data.request.ws.WsLogoutRequest
import com.melsaro.lib.data.request.ws.WsUnsubscribeForLiveLobbySelectedRequest
import com.melsaro.lib.data.request.ws.WsUnsubscribeLiveLobbyRequest
import com.melsaro.lib.domain.model.connection.SocketState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 *
 * Essential functionalities:
 *  1. Connection
 *  2. Login
 *  3. Proper disconnecting
 *  4. Handling events by provided snapshots
 *
 **/
class PokerLibManager(
    private val pokerSnapshot: PokerSnapshot,
    private val pokerLibData: PokerLibData,
    private val wsManager: WsManager = WsManager(),
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    private val retrofitMessageHandler: RetrofitMessageHandler = RetrofitMessageHandler(pokerSnapshot),
) : AutoCloseable {

    /**
     * Declared before wsMessageHandler, which needs it; property initializers run in declaration
     * order, before the init block.
     */
    val apiRepository: RepositoryImpl = RepositoryImpl(
        wsManager = wsManager,
        pokerSnapshot = pokerSnapshot,
        onApiMessage = {result, type -> retrofitMessageHandler.handle(result, type)}
    )

    private val wsMessageHandler = WsMessageHandler(apiRepository)
    private val connectionManager = ConnectionManager()

    /**
     * Set only at the end of init, and checked only by onNetworkConnected.
     */
    private var initialized: Boolean = false

    init {
        //initialize snapshots
        pokerSnapshot.mutable.configurationSnapshot.update {
            // MutableStateFlow.update may rerun this lambda until its compare-and-set succeeds;
            // copy keeps every field but the four device values.
            it.copy(
                deviceName = pokerLibData.deviceInfo.deviceName,
                deviceId = pokerLibData.deviceInfo.deviceId,
                clientName = pokerLibData.deviceInfo.clientName,
                appVersion = pokerLibData.deviceInfo.appVersion,
            )
        }

        //initialize internal ws connection manager
        startInternalCollectingSnapshots()

        initialized = true
    }

    /**
     * need to call it at the very beginning and on network status change
     */
    fun onNetworkConnected(isConnected: Boolean){
        // A false value does nothing here: losing the network neither closes the socket nor
        // changes state.
        if(isConnected && initialized){
            connectToWsIfNeeded()
        }
    }

    /**
     * Method for updating "server params"
     */
    fun updateServerParams(
        pokerConfiguration: PokerConfiguration,
    ){
        // Token, wsUrl and device info are left as they were; only these four server fields are
        // replaced.
        pokerSnapshot.mutable.configurationSnapshot.update {
            it.copy(
                baseUrl = pokerConfiguration.baseUrl,
                skinName = pokerConfiguration.skinName,
                serverPingInterval = pokerConfiguration.serverPingInterval,
                platform = pokerConfiguration.platform,
            )
        }
    }

    override fun close() {
        // The scope is cancelled first so the collectors stop reacting before the socket and
        // connection managers are closed.
        scope.cancel()
        wsManager.close()
        connectionManager.close()
    }

    /**
     * Method for internal use for checking if we are ready to perform connect to Ws.
     * And after perform the connection, if needed.
     */
    private fun connectToWsIfNeeded(){
        val configurationSnapshot = pokerSnapshot.configurationSnapshot.value
        // No attempt is made until a non-empty wsUrl is in the configuration; updateServerParams
        // does not set it.
        if (configurationSnapshot.wsUrl.isEmpty()) return

        // Every status change first reaches connectionManager with a callback that reruns this
        // method, and only then does the when below handle it.
        wsManager.connectIfNeeded(
            webSocketUrl = configurationSnapshot.wsUrl,
            pingInterval = configurationSnapshot.serverPingInterval,
            onMessageResponse = wsMessageHandler::handle,
            onSocketStatusChange = { status ->

                val config = pokerSnapshot.configurationSnapshot.value

                connectionManager.onWsStatusChange(status){ connectToWsIfNeeded() }

                when (status) {
                    // The config used for login is read at the time of the status change, so the
                    // token current at connect time is sent.
                    SocketStatus.CONNECTED -> wsManager.sendMessageAsync(
                        WsConnectWithAuthTokenRequest(
                            token = config.token,
                            clientName = config.clientName,
                            skinName = config.skinName,
                            device = config.deviceName,
                            guid = config.deviceId,
                            platform = config.platform
                        )
                    )

                    SocketStatus.DISCONNECTED_BY_SERVER -> {
                        // A server-side disconnect closes the socket and clears snapshot data, but
                        // does not mark the connection Unavailable.
                        wsManager.close()
                        pokerSnapshot.dumpData()
                    }

                    else -> {
                        // Any status other than CONNECTED and DISCONNECTED_BY_SERVER marks the
                        // connection Unavailable.
                        pokerSnapshot.mutable.connectionSnapshot.update {
                            it.copy(state = SocketState.Unavailable())
                        }
                    }
                }
            }
        )
    }

    /**
     * Keeps the socket parameters and the login status of the connection manager in sync with the snapshots.
     */
    private fun startInternalCollectingSnapshots(){
        // Each flow gets its own coroutine because collect suspends while it follows its flow.
        scope.launch {
            apiRepository.configurationSnapshot.collect { config ->

                connectionManager.updateSocketParams(
                    token = config.token,
                    wsUrl = config.wsUrl,
                    skinName = config.skinName,
                    serverPingInterval = config.serverPingInterval,
                    platform = config.platform,
                )
                // Runs on every configuration emission, including the device-info update from
                // init.
                connectToWsIfNeeded()
            }
        }
        scope.launch {
            apiRepository.accountSnapshot.collect { account ->
                connectionManager.updateLoginStatus(account.isLoggedIn)
                // Example: isLoggedIn false with isLoggingIn true sends nothing; both false sends
                // the three requests below.
                if (!account.isLoggedIn && !account.isLoggingIn) {
                    wsManager.sendMessageAsync(WsUnsubscribeForLiveLobbySelectedRequest())
                    wsManager.sendMessageAsync(WsUnsubscribeLiveLobbyRequest())
                    wsManager.sendMessageAsync(WsLogoutRequest())
                }
            }
        }
    }
}
