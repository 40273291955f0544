/*
 * Keeps the app's shared state as one MutableStateFlow per domain area and gives each a read-only
 * StateFlow view for observers. Writers reach the flows through the nested Mutable holder, either
 * with a receiver block passed to update or through the public mutable field. Readers collect the
 * StateFlow properties, which always carry the latest written value. dumpData puts every flow back
 * to a freshly built default, except configuration, which is rebuilt so that it keeps its setup
 * fields. Each flow is written on its own, so no group of areas ever changes together as one step.
 */
package com.melsaro.lib.core.repository.data

import com.melsaro.lib.core.repository.data.configuration.ConfigurationSnapshot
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

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PokerSnapshot {

    /**
     * Owns every writable flow. The StateFlow properties below wrap these same instances, so a
     * write here reaches their collectors at once.
     */
    @JvmField
    val mutable: Mutable = Mutable()

    /**
     * asStateFlow wraps the flow without copying its state, so these views track every write while
     * keeping the write methods away from callers.
     */
    val configurationSnapshot: StateFlow<ConfigurationSnapshot> = mutable.configurationSnapshot.asStateFlow()
    val accountSnapshot: StateFlow<AccountSnapshot> = mutable.accountSnapshot.asStateFlow()
    val summarySnapshot: StateFlow<SummarySnapshot> = mutable.summarySnapshot.asStateFlow()
    val notificationSnapshot: StateFlow<NotificationSnapshot> = mutable.notificationSnapshot.asStateFlow()
    val settingsSnapshot: StateFlow<SettingsSnapshot> = mutable.settingsSnapshot.asStateFlow()
    val currencySnapshot: StateFlow<CurrencySnapshot> = mutable.currencySnapshot.asStateFlow()
    /**
     * The public name is themesSnapshot, while the backing flow in Mutable is named themeSnapshot.
     */
    val themesSnapshot: StateFlow<ThemesSnapshot> = mutable.themeSnapshot.asStateFlow()
    val countrySnapshot: StateFlow<CountrySnapshot> = mutable.countrySnapshot.asStateFlow()
    val casinoSnapshot: StateFlow<CasinoSnapshot> = mutable.casinoSnapshot.asStateFlow()
    val transactionsSnapshot: StateFlow<TransactionsSnapshot> = mutable.transactionsSnapshot.asStateFlow()
    val playerSessionsSnapshot: StateFlow<PlayerSessionsSnapshot> = mutable.playerSessionsSnapshot.asStateFlow()
    val trbSnapshot: StateFlow<TrbSnapshot> = mutable.trbSnapshot.asStateFlow()
    val connectionSnapshot: StateFlow<ConnectionSnapshot> = mutable.connectionSnapshot.asStateFlow()
    val gatewaySnapshot: StateFlow<GatewaySnapshot> = mutable.gatewaySnapshot.asStateFlow()
    val onlinePlayersSnapshot: StateFlow<OnlinePlayersSnapshot> = mutable.onlinePlayersSnapshot.asStateFlow()
    val globalChatSnapshot: StateFlow<GlobalChatSnapshot> = mutable.globalChatSnapshot.asStateFlow()
    val jackpotsSnapshot: StateFlow<JackpotsSnapshot> = mutable.jackpotsSnapshot.asStateFlow()
    val bonusesSnapshot: StateFlow<BonusesSnapshot> = mutable.bonusesSnapshot.asStateFlow()
    val packagesSnapshot: StateFlow<PackagesSnapshot> = mutable.packagesSnapshot.asStateFlow()

    /**
     * Runs block on the caller's thread with Mutable as its receiver, so one lambda can write
     * several flows. Each write still lands separately, and collectors may see them one at a time.
     */
    internal fun update(block: Mutable.() -> Unit) {
        mutable.block()
    }

    /**
     * Clears session data and keeps the device and client setup, so the configuration does not
     * have to be supplied again.
     */
    fun dumpData() {
        // update retries its lambda until a compare-and-set succeeds. It copies nine fields from
        // the current value into a new ConfigurationSnapshot, and any other parameters keep their
        // constructor defaults.
        mutable.configurationSnapshot.update { value ->
            ConfigurationSnapshot(
                baseUrl = value.baseUrl,
                deviceName = value.deviceName,
                deviceId = value.deviceId,
                clientName = value.clientName,
                appVersion = value.appVersion,
                skinName = value.skinName,
                serverPingInterval = value.serverPingInterval,
                platform = value.platform,
                enabledCurrencies = value.enabledCurrencies
            )
        }
        // StateFlow drops a write whose value equals the current one. If a type's default equals
        // what the flow already holds, collectors get no new emission.
        mutable.accountSnapshot.value = AccountSnapshot()
        mutable.summarySnapshot.value = SummarySnapshot()
        mutable.notificationSnapshot.value = NotificationSnapshot()
        mutable.settingsSnapshot.value = SettingsSnapshot()
        mutable.currencySnapshot.value = CurrencySnapshot()
        mutable.themeSnapshot.value = ThemesSnapshot()
        mutable.countrySnapshot.value = CountrySnapshot()
        mutable.casinoSnapshot.value = CasinoSnapshot()
        mutable.transactionsSnapshot.value = TransactionsSnapshot()
        mutable.playerSessionsSnapshot.value = PlayerSessionsSnapshot()
        mutable.trbSnapshot.value = TrbSnapshot()
        mutable.connectionSnapshot.value = ConnectionSnapshot()
        mutable.gatewaySnapshot.value = GatewaySnapshot()
        mutable.onlinePlayersSnapshot.value = OnlinePlayersSnapshot()
        mutable.globalChatSnapshot.value = GlobalChatSnapshot()
        mutable.jackpotsSnapshot.value = JackpotsSnapshot()
        mutable.bonusesSnapshot.value = BonusesSnapshot()
        mutable.packagesSnapshot.value = PackagesSnapshot()
    }

    /**
     * Every flow starts at the same default construction that dumpData writes back, so after a
     * dump all areas other than configuration look as they did at creation.
     */
    class Mutable {
        val accountSnapshot: MutableStateFlow<AccountSnapshot> =
            MutableStateFlow(AccountSnapshot())
        val summarySnapshot: MutableStateFlow<SummarySnapshot> =
            MutableStateFlow(SummarySnapshot())
        val configurationSnapshot: MutableStateFlow<ConfigurationSnapshot> =
            MutableStateFlow(ConfigurationSnapshot())
        val notificationSnapshot: MutableStateFlow<NotificationSnapshot> =
            MutableStateFlow(NotificationSnapshot())
        val settingsSnapshot: MutableStateFlow<SettingsSnapshot> = MutableStateFlow(SettingsSnapshot())
        val themeSnapshot: MutableStateFlow<ThemesSnapshot> = MutableStateFlow(ThemesSnapshot())
        val currencySnapshot: MutableStateFlow<CurrencySnapshot> =
            MutableStateFlow(CurrencySnapshot())
        val countrySnapshot: MutableStateFlow<CountrySnapshot> = MutableStateFlow(CountrySnapshot())
        val casinoSnapshot: MutableStateFlow<CasinoSnapshot> = MutableStateFlow(CasinoSnapshot())
        val transactionsSnapshot: MutableStateFlow<TransactionsSnapshot> =
            MutableStateFlow(TransactionsSnapshot())
        val playerSessionsSnapshot: MutableStateFlow<PlayerSessionsSnapshot> =
            MutableStateFlow(PlayerSessionsSnapshot())
        val trbSnapshot: MutableStateFlow<TrbSnapshot> = MutableStateFlow(TrbSnapshot())
        val connectionSnapshot: MutableStateFlow<ConnectionSnapshot> =
            MutableStateFlow(ConnectionSnapshot())
        val gatewaySnapshot: MutableStateFlow<GatewaySnapshot> = MutableStateFlow(GatewaySnapshot())
        val onlinePlayersSnapshot: MutableStateFlow<OnlinePlayersSnapshot> =
            MutableStateFlow(OnlinePlayersSnapshot())
        val globalChatSnapshot: MutableStateFlow<GlobalChatSnapshot> =
            MutableStateFlow(GlobalChatSnapshot())
        val jackpotsSnapshot: MutableStateFlow<JackpotsSnapshot> = MutableStateFlow(JackpotsSnapshot())
        val bonusesSnapshot: MutableStateFlow<BonusesSnapshot> = MutableStateFlow(BonusesSnapshot())
        val packagesSnapshot: MutableStateFlow<PackagesSnapshot> = MutableStateFlow(PackagesSnapshot())

        /**
         * Reads the current configuration value on every access and caches nothing, so it changes
         * as soon as configurationSnapshot is written.
         */
        val baseUrl: String
            get() = configurationSnapshot.value.baseUrl
    }

    /**
     * The five NO_ constants all hold -1, so they compare equal to each other and to any other -1.
     * 0xFF is 255.
     */
    companion object {
        const val NO_PLAYER_RANK = -1
        const val NO_PLAYER_ID = -1
        const val NO_CURRENCY_ID = -1
        const val VIRTUAL_CURRENCY_ID = 0xFF
        const val NO_TOURNAMENT_ID = -1
        const val NO_TABLE_ID = -1
    }
}
