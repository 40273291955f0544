/*
 * Exposes the state held in a PokerSnapshot through the Repository interface and turns user
 * actions into outgoing requests. HTTP-style requests run makeCall on the IO dispatcher, and any
 * non-null response is passed with the request's type to the onApiMessage callback. Websocket
 * messages are handed to WsManager in the same way. login and logout write directly to the mutable
 * account snapshot. login and requestSettings read client, device and skin details from the
 * configuration snapshot when they build their requests.
 */
package com.melsaro.lib.core.repository

import com.melsaro.lib.communication.retrofit.ResponseData
import com.melsaro.lib.communication.retrofit.client.RetrofitMessageRequest
import com.melsaro.lib.communication.retrofit.client.RetrofitRequestType
import com.melsaro.lib.communication.ws.core.WsManager
import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.core.repository.data.PokerSnapshot
import com.melsaro.lib.data.request.api.CountriesRequest
import com.melsaro.lib.data.request.api.GameSettingsRequest
import com.melsaro.lib.data.request.api.GameTokenRequest
import com.melsaro.lib.data.request.api.ThemesApiRequest
import com.melsaro.lib.data.request.api.VersionCheckRequest
import com.melsaro.lib.domain.Repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RepositoryImpl (
    private val wsManager: WsManager,
    val pokerSnapshot: PokerSnapshot,
    private val onApiMessage: (ResponseData, RetrofitRequestType) -> (Unit),
): Repository {
    /**
     * Each property is read from pokerSnapshot once at construction, so it stays bound to that
     * snapshot object for the life of this instance.
     */
    override val accountSnapshot = pokerSnapshot.accountSnapshot
    val configurationSnapshot = pokerSnapshot.configurationSnapshot
    override val summarySnapshot = pokerSnapshot.summarySnapshot
    override val notificationSnapshot = pokerSnapshot.notificationSnapshot
    override val settingsSnapshot = pokerSnapshot.settingsSnapshot
    override val currencySnapshot = pokerSnapshot.currencySnapshot
    override val themesSnapshot = pokerSnapshot.themesSnapshot
    override val countrySnapshot = pokerSnapshot.countrySnapshot
    override val casinoSnapshot = pokerSnapshot.casinoSnapshot
    override val transactionsSnapshot = pokerSnapshot.transactionsSnapshot
    override val playerSessionsSnapshot = pokerSnapshot.playerSessionsSnapshot
    override val trbSnapshot = pokerSnapshot.trbSnapshot
    override val connectionSnapshot = pokerSnapshot.connectionSnapshot
    override val gatewaySnapshot = pokerSnapshot.gatewaySnapshot
    override val onlinePlayersSnapshot = pokerSnapshot.onlinePlayersSnapshot
    override val globalChatSnapshot = pokerSnapshot.globalChatSnapshot
    override val jackpotsSnapshot = pokerSnapshot.jackpotsSnapshot
    override val bonusesSnapshot = pokerSnapshot.bonusesSnapshot
    override val packagesSnapshot = pokerSnapshot.packagesSnapshot

    override fun sendRequest(request: RetrofitMessageRequest) {
        // The method returns before the call finishes. Each call gets a fresh scope, so nothing
        // here cancels it, and a null result from makeCall is dropped without reaching
        // onApiMessage.
        CoroutineScope(Dispatchers.IO).launch {
            request.makeCall()?.let { onApiMessage(it, request.type) }
        }
    }

    override fun sendRequest(messageRequest: MessageRequest) {
        CoroutineScope(Dispatchers.IO).launch {
            wsManager.sendMessageAsync(messageRequest)
        }
    }

    override fun login(
        username: String, password: String, isWebLogin: Boolean
    ) {
        val configuration = configurationSnapshot.value

        val accountSnapshot = pokerSnapshot.mutable.accountSnapshot
        // isLoggingIn is set before the token request is launched, so observers see the pending
        // state at once.
        accountSnapshot.value = accountSnapshot.value.copy(isLoggingIn = true)

        // The two credentials go into different parameter pairs depending on the login kind. With
        // isWebLogin=true, aliasParam=username and tokenParam=password, while usernameParam and
        // passwordParam are null; with false, it is the reverse.
        val appUsername = if (isWebLogin) { null } else { username }
        val appPassword = if (isWebLogin) { null } else { password }
        val webUsername = if (isWebLogin) { username } else { null }
        val webPassword = if (isWebLogin) { password } else { null }

        sendRequest(GameTokenRequest(
            usernameParam = appUsername, aliasParam = webUsername,
            passwordParam = appPassword, tokenParam = webPassword,
            clientNameParam = configuration.clientName, deviceNameParam = configuration.deviceName,
            guidParam = configuration.deviceId, platformParam = configuration.platform, skinNameParam = configuration.skinName,
            versionParam = configuration.appVersion
        ))
    }
    override fun logout() {
        val accountSnapshot = pokerSnapshot.mutable.accountSnapshot
        // Logout only resets local account flags; no request is sent.
        accountSnapshot.value = accountSnapshot.value.copy(isLoggedIn = false, isLoggingIn = false)
    }

    override fun requestSettings() {
        val configuration = configurationSnapshot.value

        // The four requests are launched independently, so their responses can reach onApiMessage
        // in any order.
        sendRequest(GameSettingsRequest(
            skinName = configuration.skinName,
            appVersion = configuration.appVersion,
            platform = configuration.platform.toString()
        ))
        sendRequest(VersionCheckRequest(
            version = configuration.appVersion,
            platform = configuration.platform.toString(),
            skin = configuration.skinName
        ))
        sendRequest(ThemesApiRequest(configuration.skinName))
        sendRequest(CountriesRequest())

    }
}
