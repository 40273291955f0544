/*
 * Defines the contract between the app and its data source: each area of state is exposed as a
 * StateFlow of a snapshot, and a small set of commands starts work. Every command returns Unit, so
 * callers learn outcomes only by collecting the snapshot flows, not from the call itself.
 */
package com.melsaro.lib.domain

import com.melsaro.lib.communication.retrofit.client.RetrofitMessageRequest
import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.domain.model.AccountSnapshot
import com.melsaro.lib.domain.model.BonusesSnapshot
import com.melsaro.lib.domain.model.CasinoSnapshot
import com.melsaro.lib.domain.model.ConnectionSnapshot
import com.melsaro.lib.domain.model.CountrySnapshot
import com.melsaro.lib.domain.model.CurrencySnapshot
import com.melsaro.lib.domain.model.GatewaySnapshot
import com.melsaro.lib.domain.model.GlobalChatSnapshot
import com.melsaro.lib.domain.model.JackpotsSnapshot
import com.melsaro.lib.domain.model.NotificationSnapshot
import com.melsaro.lib.domain.model.OnlinePlayersSnapshot
import com.melsaro.lib.domain.model.PackagesSnapshot
import com.melsaro.lib.domain.model.PlayerSessionsSnapshot
import com.melsaro.lib.domain.model.SettingsSnapshot
import com.melsaro.lib.domain.model.SummarySnapshot
import com.melsaro.lib.domain.model.ThemesSnapshot
import com.melsaro.lib.domain.model.TransactionsSnapshot
import com.melsaro.lib.domain.model.TrbSnapshot
import kotlinx.coroutines.flow.StateFlow

interface Repository {
    /**
     * A StateFlow always holds a current value, so a new collector gets the latest snapshot at
     * once and after that only changed values.
     */
    val accountSnapshot: StateFlow<AccountSnapshot>
    val bonusesSnapshot: StateFlow<BonusesSnapshot>
    val countrySnapshot : StateFlow<CountrySnapshot>
    val currencySnapshot: StateFlow<CurrencySnapshot>
    val connectionSnapshot: StateFlow<ConnectionSnapshot>
    val summarySnapshot: StateFlow<SummarySnapshot>
    val transactionsSnapshot: StateFlow<TransactionsSnapshot>
    val onlinePlayersSnapshot: StateFlow<OnlinePlayersSnapshot>
    val casinoSnapshot: StateFlow<CasinoSnapshot>
    val globalChatSnapshot: StateFlow<GlobalChatSnapshot>
    val trbSnapshot: StateFlow<TrbSnapshot>
    val jackpotsSnapshot: StateFlow<JackpotsSnapshot>
    val packagesSnapshot: StateFlow<PackagesSnapshot>
    val themesSnapshot: StateFlow<ThemesSnapshot>
    val notificationSnapshot: StateFlow<NotificationSnapshot>
    val playerSessionsSnapshot: StateFlow<PlayerSessionsSnapshot>

    val settingsSnapshot: StateFlow<SettingsSnapshot>
    val gatewaySnapshot: StateFlow<GatewaySnapshot>


    /**
     * isWebLogin defaults to false, so callers that pass only credentials get the non-web variant.
     */
    fun login(username: String, password: String, isWebLogin: Boolean = false)

    fun logout()

    fun requestSettings()

    /**
     * Overload for Retrofit requests; the argument's declared type decides at compile time which
     * sendRequest runs.
     */
    fun sendRequest(request: RetrofitMessageRequest)

    /**
     * Overload for MessageRequest subclasses such as WsWithdrawalRequest.
     */
    fun sendRequest(messageRequest: MessageRequest)
}
