/*
 * Applies server settings, skin, currency, external-alignment and time-bank messages to the shared
 * poker snapshot held by the repository, and turns bug-report and alignment-URL replies into
 * notifications. Each handler reads the state flows under pokerSnapshot.mutable and replaces their
 * value through update, so each handler touches only its own flows. handleCurrenciesInfo reads the
 * current configuration and app settings at call time, so currency formatting follows whatever
 * settings were applied before it. The time-bank handlers act only when the message's player id
 * matches the local account.
 */
package com.melsaro.lib.communication.handlers

import com.melsaro.lib.communication.retrofit.gamesettings.WsSkinInfo
import com.melsaro.lib.communication.ws.response.data.WsCurrency
import com.melsaro.lib.communication.ws.response.data.WsHideShowPoints
import com.melsaro.lib.communication.ws.response.data.WsSettings
import com.melsaro.lib.communication.ws.response.data.servermsgdata.ServerMessage
import com.melsaro.lib.core.extensions.myId
import com.melsaro.lib.core.extensions.sendNotification
import com.melsaro.lib.core.extensions.fromSettings
import com.melsaro.lib.core.extensions.fromSkinSettings
import com.melsaro.lib.core.extensions.fromCurrencies
import com.melsaro.lib.core.extensions.updateTable
import com.melsaro.lib.core.repository.RepositoryImpl
import com.melsaro.lib.domain.model.notification.ErrorType
import com.melsaro.lib.domain.model.notification.NotificationType
import com.melsaro.lib.domain.model.table.common.TimeBankSetting
import com.melsaro.lib.domain.model.table.common.TimeBankSettingEnabled
import kotlinx.coroutines.flow.update

class WsSettingsMessageHandler(
    repository: RepositoryImpl
) {
    /**
     * Captured once at construction; all handlers below read and write through this one reference.
     */
    private val pokerSnapshot = repository.pokerSnapshot

    fun handleSettings(settings: WsSettings) {
        val settingsSnapshot = pokerSnapshot.mutable.settingsSnapshot
        // update recomputes from the latest value and retries if another writer changed it
        // meanwhile, so concurrent handlers don't lose each other's changes.
        settingsSnapshot.update {
            it.fromSettings(
                baseUrl = pokerSnapshot.mutable.baseUrl,
                settings = settings
            )
        }
    }

    fun handleSkinsInfo(skinsInfo: WsSkinInfo) {
        // A message without skin data returns early and leaves the settings unchanged rather than
        // clearing them.
        val updatedSkins = skinsInfo.skinSettingsData ?: return

        val settingsSnapshot = pokerSnapshot.mutable.settingsSnapshot
        settingsSnapshot.update {
            it.fromSkinSettings(skinSettings = updatedSkins)
        }
    }

    fun handleHideShowPoints(hideShowPointsList: List<WsHideShowPoints>) {
        val currencySnapshot = pokerSnapshot.mutable.currencySnapshot
        // Currencies with no matching entry keep their current showPoints, and for duplicate ids
        // find takes the first match. Example: with currencies 1 and 2 and a list holding only id
        // 2 with show=false, currency 1 is untouched and currency 2 gets showPoints=false. An
        // empty list leaves every currency as it was.
        currencySnapshot.update { snapshot ->
            snapshot.copy(
                snapshot.currencies
                    .map { currency ->
                        hideShowPointsList
                            .find { it.currencyId == currency.id }
                            ?.let { hideShowPoints ->
                                currency.copy(
                                    showPoints = hideShowPoints.show
                                )
                            } ?: currency
                    }
            )
        }
    }

    fun handleCurrenciesInfo(currencies: List<WsCurrency>) {
        // Read once, outside the update lambda, so the values used are those current when the
        // message arrives.
        val enabledCurrencies = pokerSnapshot.mutable.configurationSnapshot.value.enabledCurrencies
        // Packs the two flags into a list in a fixed order: index 0 is shouldHideCurrencySymbol
        // and index 1 is shouldShortenNumbers, matching the argument order passed to
        // fromCurrencies below.
        val settings = pokerSnapshot.mutable.settingsSnapshot.value.let { settings ->
            settings.appSettings.run {
                listOf(shouldHideCurrencySymbol, shouldShortenNumbers)
            }
        }

        val currencySnapshot = pokerSnapshot.mutable.currencySnapshot
        currencySnapshot.update {
            it.fromCurrencies(currencies, enabledCurrencies, settings[0], settings[1])
        }
    }

    fun handleExternalAlignment(messageResponse: ServerMessage) {
        val settingsSnapshot = pokerSnapshot.mutable.settingsSnapshot
        // Any positive value enables external alignment, while zero or a negative value disables
        // it, e.g. 1 gives true and 0 or -1 give false. Only this one lobby flag changes; the rest
        // of appSettings is copied as is.
        settingsSnapshot.update { snapshot ->
            snapshot.copy(
                appSettings = snapshot.appSettings.run {
                    copy(
                        lobbySettings = lobbySettings.copy(
                            isExternalAlignmentEnabled = messageResponse.value > 0L
                        )
                    )
                }
            )
        }
    }

    fun handleTimeBankSettingsUpdate(messageResponse: ServerMessage) {
        val accountSnapshot = pokerSnapshot.mutable.accountSnapshot
        // Messages for other players are ignored, so only the local player's table entry changes.
        if (messageResponse.idPlayer == accountSnapshot.myId()) {
            val summarySnapshot = pokerSnapshot.mutable.summarySnapshot
            // value2 selects the time-bank setting and value its enabled state; both are narrowed
            // with toInt, which truncates a Long outside Int range, before mapping through from.
            summarySnapshot.updateTable(tableId = messageResponse.idTable) { table ->
                table.copy(
                    timeBankSetting = TimeBankSetting.from(messageResponse.value2.toInt()),
                    timeBankEnabled = TimeBankSettingEnabled.from(messageResponse.value.toInt())
                )
            }
        }
    }

    fun handleTimeBankSettings(messageResponse: ServerMessage) {
        val accountSnapshot = pokerSnapshot.mutable.accountSnapshot
        if (messageResponse.idPlayer == accountSnapshot.myId()) {
            val summarySnapshot = pokerSnapshot.mutable.summarySnapshot
            // Unlike handleTimeBankSettingsUpdate, the enabled state here is not mapped from
            // value: -1 means disabled, and any other value, including 0, means enabled.
            summarySnapshot.updateTable(messageResponse.idTable) { table ->
                table.copy(
                    timeBankSetting = TimeBankSetting.from(messageResponse.value2.toInt()),
                    timeBankEnabled = if (messageResponse.value == -1L) TimeBankSettingEnabled.TIME_BANK_DISABLED else TimeBankSettingEnabled.TIME_BANK_ENABLED
                )
            }
        }
    }

    fun handleBugReported(messageResponse: ServerMessage) {
        val notificationSnapshot = pokerSnapshot.mutable.notificationSnapshot
        // isSuccess is true only for value 0, and the same value is still passed to
        // ErrorType.from, so the success code goes through that mapping too.
        notificationSnapshot.sendNotification(
            NotificationType.BugReported(
                isSuccess = messageResponse.value == 0L,
                error = ErrorType.from(messageResponse.value.toInt())
            )
        )
    }

    fun handlePlayerAlignmentUrl(messageResponse: ServerMessage) {
        val notificationSnapshot = pokerSnapshot.mutable.notificationSnapshot
        // A message with no text still sends the notification, with an empty url.
        notificationSnapshot.sendNotification(
            NotificationType.OpenExternalAlignmentUrl(
                url = messageResponse.text ?: ""
            )
        )
    }
}
