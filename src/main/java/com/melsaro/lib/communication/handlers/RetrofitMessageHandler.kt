/*
 * Turns each parsed REST response into changes to the shared PokerSnapshot. handle chooses a
 * branch by request type and casts the ResponseData to the matching Api class. A private handler
 * then rewrites one or more of the mutable state flows in pokerSnapshot.mutable. Every write goes
 * through the coroutines update function, which applies each change as an atomic read-modify-write
 * on its flow. Some handlers touch several flows one after another, so observers can see one flow
 * change before the next one does.
 */
package com.melsaro.lib.communication.handlers

import com.melsaro.lib.communication.retrofit.ResponseData
import com.melsaro.lib.communication.retrofit.casino.ApiCasinoCategories
import com.melsaro.lib.communication.retrofit.casino.ApiCasinoCategoriesAndGames
import com.melsaro.lib.communication.retrofit.casino.ApiCasinoLaunchUrl
import com.melsaro.lib.communication.retrofit.client.RetrofitRequestType
import com.melsaro.lib.communication.retrofit.countries.ApiCountries
import com.melsaro.lib.communication.retrofit.forgotpassword.ApiForgotPassword
import com.melsaro.lib.communication.retrofit.gamesettings.ApiGameSettings
import com.melsaro.lib.communication.retrofit.login.ApiGameTokenResponse
import com.melsaro.lib.communication.retrofit.player.sessions.hand.ApiHandSessions
import com.melsaro.lib.communication.retrofit.player.sessions.table.ApiTableSessions
import com.melsaro.lib.communication.retrofit.player.trb.insights.ApiTrbInsights
import com.melsaro.lib.communication.retrofit.player.trb.themes.ApiTrbThemes
import com.melsaro.lib.communication.retrofit.player.trb.themesummary.ApiTrbThemeSummary
import com.melsaro.lib.communication.retrofit.themes.ApiPokerTheme
import com.melsaro.lib.communication.retrofit.transaction.ApiTransactions
import com.melsaro.lib.communication.retrofit.version.VersionCheckData
import com.melsaro.lib.core.extensions.fromCasinoCategories
import com.melsaro.lib.core.extensions.fromCasinoCategoriesAndGames
import com.melsaro.lib.core.extensions.fromCasinoLaunchUrl
import com.melsaro.lib.core.extensions.fromCountries
import com.melsaro.lib.core.extensions.fromCurrencies
import com.melsaro.lib.core.extensions.fromHandSessions
import com.melsaro.lib.core.extensions.fromSettings
import com.melsaro.lib.core.extensions.fromSkinSettings
import com.melsaro.lib.core.extensions.fromTableSessions
import com.melsaro.lib.core.extensions.fromThemes
import com.melsaro.lib.core.extensions.fromTrbSummary
import com.melsaro.lib.core.extensions.fromTrbThemes
import com.melsaro.lib.core.extensions.fromTransactions
import com.melsaro.lib.core.repository.data.PokerSnapshot
import com.melsaro.lib.domain.model.notification.NotificationType
import com.melsaro.lib.domain.model.settings.app.UpdateSettings

import kotlinx.coroutines.flow.update

class RetrofitMessageHandler(private val pokerSnapshot: PokerSnapshot) {

    /**
     * The caller must pair each type with a result of the matching class, or the as cast throws
     * ClassCastException. A type with no branch here is ignored without error.
     */
    fun handle(result: ResponseData, type: RetrofitRequestType) {
        when (type) {
            // This result is accepted but changes no state.
            RetrofitRequestType.VERIFY_GOOGLE_PAY -> {
            }

            RetrofitRequestType.GAME_TOKEN -> handleGameToken(result as ApiGameTokenResponse)
            RetrofitRequestType.GAME_SETTINGS -> handleSettings(result as ApiGameSettings)
            // The security-code request and the reset request both go to the same handler, so both
            // show up as a SecurityCode notification.
            RetrofitRequestType.GET_SECURITY_CODE -> {
                handleForgotPasswordResponse(result as ApiForgotPassword)
            }

            RetrofitRequestType.RESET_PASSWORD_WITH_SECURITY_CODE -> {
                handleForgotPasswordResponse(result as ApiForgotPassword)
            }

            RetrofitRequestType.THEMES -> handleThemes(result as ApiPokerTheme)
            RetrofitRequestType.COUNTRIES -> handleCountries(result as ApiCountries)
            RetrofitRequestType.CASINO_CATEGORIES -> handleCasinoCategories(result as ApiCasinoCategories)
            RetrofitRequestType.CASINO_CATEGORIES_AND_GAMES -> handleCasinoCategoriesAndGames(result as ApiCasinoCategoriesAndGames)
            RetrofitRequestType.CASINO_LAUNCH_URL -> handleCasinoLaunchUrl(result as ApiCasinoLaunchUrl)
            RetrofitRequestType.TRANSACTIONS -> handleTransactions(result as ApiTransactions)
            RetrofitRequestType.TABLE_SESSIONS -> handleTableSessions(result as ApiTableSessions)
            RetrofitRequestType.HAND_SESSIONS -> handleHandSessions(result as ApiHandSessions)
            RetrofitRequestType.TRB_THEMES -> handleTrbThemes(result as ApiTrbThemes)
            RetrofitRequestType.TRB_THEME_SUMMARY -> handleTrbThemeSummary(result as ApiTrbThemeSummary)
            RetrofitRequestType.TRB_INSIGHTS -> handleTrbInsights(result as ApiTrbInsights)
            RetrofitRequestType.VERSION_CHECK -> handleVersionCheck(result as VersionCheckData)
        }
    }

    private fun handleGameToken(response: ApiGameTokenResponse) {
        with(pokerSnapshot.mutable) {
            // The token and websocket URL are written whatever the code is. A missing field
            // becomes an empty string, which replaces any earlier value.
            configurationSnapshot.update {
                it.copy(token = response.token.orEmpty(), wsUrl = response.url.orEmpty())
            }
            // Any nonzero code ends the login attempt, and a zero code leaves it as it was.
            if (response.code != 0) {
                accountSnapshot.update {
                    it.copy(isLoggingIn = false)
                }
            }
        }
    }

    private fun handleSettings(response: ApiGameSettings) {
        with(pokerSnapshot.mutable) {
            // Splits the comma-separated list without trimming: "USD,EUR" gives ["USD","EUR"], but
            // "USD, EUR" gives ["USD"," EUR"]. If settings or its currencies field is null, the
            // list is set to null, which clears the old one.
            configurationSnapshot.update { it.copy(enabledCurrencies = response.settings?.currencies?.split(",")) }

            response.currencies?.let { currencies ->
                val enabledCurrencies =
                    configurationSnapshot.value.enabledCurrencies
                currencySnapshot.update {
                    it.fromCurrencies(
                        currencies,
                        enabledCurrencies,
                        hideSymbol = response.skinInfo?.skinSettingsData?.shouldHideCurrencySymbol == true,
                        shortenNumbers = response.skinInfo?.skinSettingsData?.shouldShortenNumbers == true
                    )
                }
            }

            // General settings are applied before skin settings. Each update works on the result
            // of the one before it.
            response.settings?.let { settings ->
                settingsSnapshot.update { it.fromSettings(baseUrl, settings) }
            }

            response.skinInfo?.skinSettingsData?.let { settings ->
                settingsSnapshot.update { it.fromSkinSettings(settings) }
            }

            // When emoticons are present, they replace the whole stored list as a new mutable
            // list; when they are null, the old list stays.
            response.emoticons?.let { emoticons ->
                packagesSnapshot.update { packages ->
                    packages.copy(emoticons = emoticons.map { it.toDomain() }.toMutableList())
                }
            }
        }
    }

    /**
     * Success means a code of exactly zero. A null message becomes an empty string.
     */
    private fun handleForgotPasswordResponse(response: ApiForgotPassword) {
        with(pokerSnapshot.mutable) {
            notificationSnapshot.update {
                it.copy(
                    type = NotificationType.SecurityCode(
                        success = response.code == 0,
                        message = response.message.orEmpty()
                    )
                )
            }
        }
    }

    private fun handleThemes(response: ApiPokerTheme) {
        with(pokerSnapshot.mutable) {
            // If pokerThemes is null, null is passed on to fromThemes.
            themeSnapshot.update { it.fromThemes(response.pokerThemes?.pokerThemesList) }
        }
    }

    private fun handleCountries(response: ApiCountries) {
        with(pokerSnapshot.mutable) {
            countrySnapshot.update { it.fromCountries(response.countryList) }
        }
    }

    private fun handleCasinoCategories(response: ApiCasinoCategories) {
        with(pokerSnapshot.mutable) {
            casinoSnapshot.update { it.fromCasinoCategories(response.casinoCategoryList) }
        }
    }

    private fun handleCasinoCategoriesAndGames(response: ApiCasinoCategoriesAndGames) {
        with(pokerSnapshot.mutable) {
            casinoSnapshot.update { it.fromCasinoCategoriesAndGames(response.casinoCategoryAndGamesList) }
        }
    }

    private fun handleCasinoLaunchUrl(response: ApiCasinoLaunchUrl) {
        with(pokerSnapshot.mutable) {
            // An invalid response leaves both the token and the casino state as they were.
            if (response.isValid()) {
                // The session token is replaced by the launch token, which becomes empty if it is
                // null. This happens before the casino state gets the launch URL.
                configurationSnapshot.update { it.copy(token = response.token.orEmpty()) }
                casinoSnapshot.update { it.fromCasinoLaunchUrl(response) }
            }
        }
    }

    private fun handleTransactions(response: ApiTransactions) {
        with(pokerSnapshot.mutable) {
            transactionsSnapshot.update { it.fromTransactions(response.transactions) }
        }
    }

    private fun handleTableSessions(response: ApiTableSessions) {
        with(pokerSnapshot.mutable) {
            // Table sessions and hand sessions share playerSessionsSnapshot and are merged by
            // separate functions, so each response changes only what its own function writes.
            playerSessionsSnapshot.update { it.fromTableSessions(response.tableSessionList) }
        }
    }

    private fun handleHandSessions(response: ApiHandSessions) {
        with(pokerSnapshot.mutable) {
            playerSessionsSnapshot.update { it.fromHandSessions(response.handSessionList) }
        }
    }

    private fun handleTrbThemes(response: ApiTrbThemes) {
        with(pokerSnapshot.mutable) {
            // TRB themes, theme summary and insights all write into trbSnapshot, each through its
            // own update.
            trbSnapshot.update { it.fromTrbThemes(response.trbThemeList) }
        }
    }

    private fun handleTrbThemeSummary(response: ApiTrbThemeSummary) {
        with(pokerSnapshot.mutable) {
            trbSnapshot.update { it.fromTrbSummary(response) }
        }
    }

    private fun handleTrbInsights(response: ApiTrbInsights) {
        with(pokerSnapshot.mutable) {
            // The insights field is replaced whole on each response.
            trbSnapshot.update { it.copy(trbInsights = response.toTrbInsights()) }
        }
    }

    private fun handleVersionCheck(versionCheck: VersionCheckData) {
        with(pokerSnapshot.mutable) {
            // Builds a new UpdateSettings from scratch, so all three fields come from this
            // response. A null install URL or required version becomes an empty string.
            settingsSnapshot.update {
                it.copy(
                    appSettings = it.appSettings.copy(
                        updateSettings = UpdateSettings(
                            updateRequired = versionCheck.updateRequired,
                            installUrl = versionCheck.installUrl.orEmpty(),
                            versionRequired = versionCheck.versionRequired.orEmpty(),
                        )
                    )
                )
            }
        }
    }
}
