/*
 * Immutable state for the lobby settings screen, holding profile data, bonus flags, balances,
 * player counts, menu visibility flags and page URLs. Its methods resolve values for the chosen
 * currency by matching that currency's id against the per-currency lists, and each lookup takes
 * the first matching entry.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.settings

import com.melsaro.lib.domain.model.account.AccountStatus
import com.melsaro.lib.domain.model.account.Balance
import com.melsaro.lib.domain.model.account.BalanceType
import com.melsaro.lib.domain.model.account.PlayerLevelStatus
import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.r2t.Run2TimesState
import com.melsaro.lib.domain.model.settings.app.BonusEnabled
import com.melsaro.lib.domain.model.settings.app.RakebackLevel
import com.melsaro.lib.domain.model.settings.app.RakebackLevelStructure
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue

/**
 * Every property has a default, so a bare instance renders with empty text, zero counts, no
 * selected currency and every show flag on except showVerified.
 */
data class LobbyUiSettingsState(
    val username: String = "",
    val selectedCurrency: Currency? = null,
    val virtualCurrency: Currency? = null,
    val verified: Boolean = false,
    val useDocumentsVerification: Boolean = false,
    val accountStatus: AccountStatus = AccountStatus.Unverified,
    val showVerified: Boolean = false,
    val isRakeBackEnabled: Boolean = false,
    val rafBonusesEnabled: List<BonusEnabled> = emptyList(),
    val fbdBonusesEnabled: List<BonusEnabled> = emptyList(),
    val balances: List<Balance> = emptyList(),
    val onlinePlayers: Int = 0,
    val idlePlayers: Int = 0,
    val playersOnTables: Int = 0,
    val playersPlayingTournaments: Int = 0,
    val playersPlayingRing: Int = 0,
    val r2t: Run2TimesState = Run2TimesState.NotSet,
    val showCashier: Boolean = true,
    val showTransactionHistory: Boolean = true,
    val showBonusesAndTickets: Boolean = true,
    val showTrueRakeback: Boolean = true,
    val showReferFriend: Boolean = true,
    val showShop: Boolean = true,
    val showLegal: Boolean = true,
    val showChangeTheme: Boolean = true,
    val showCustomizeTable: Boolean = true,
    val showSliderShortcutsCustomization: Boolean = true,
    val showHandHistory: Boolean = true,
    val showChangePassword: Boolean = true,
    val showSelfExclude: Boolean = true,
    val showReportIssue: Boolean = true,
    val showAbout: Boolean = true,
    val avatarUrl: String = "",
    val showLeaderboard: Boolean = true,
    val showContactSupport: Boolean = true,
    val leaderboardUrl: String = "",
    val responsibleGamingUrl: String = "",
    val termsUrl: String = "",
    val privacyUrl: String = "",
    private val rakeBackStructure: List<RakebackLevelStructure> = emptyList(),
    private val playerLevelStatuses: List<PlayerLevelStatus> = emptyList(),
) {
    // Returns false when no currency is selected, when no entry has that currency's id, or when
    // the first matching entry is disabled.
    fun isReferrerAFriendBonusEnabled(): Boolean =
        selectedCurrency?.let { currency ->
            rafBonusesEnabled.find { it.currencyId == currency.id }
        }?.isEnabled ?: false

    // Uses the same lookup as the referral check, but reads fbdBonusesEnabled instead of
    // rafBonusesEnabled.
    fun isBonusEnabled(): Boolean =
        selectedCurrency?.let { currency ->
            fbdBonusesEnabled.find { it.currencyId == currency.id }
        }?.isEnabled ?: false


    // Returns null when no status has the selected currency's id.
    fun getPlayerLevelStatus() = playerLevelStatuses.find {
        it.currencyId == selectedCurrency?.id
    }

    // Returns the levels of the first structure whose currency equals the selected currency's id,
    // or null when none matches.
    fun getRakeBackLevels() = rakeBackStructure.find {
        it.currency == selectedCurrency?.id
    }?.levels

    // Runs the same structure lookup, then picks the level whose number equals the given status's
    // level; for example, a status at level 3 yields the entry with level 3, or null if either
    // lookup finds nothing.
    fun rakeBackLevel(playerLevelStatus: PlayerLevelStatus) = rakeBackStructure.find {
        it.currency == selectedCurrency?.id
    }?.levels?.find {
        it.level == playerLevelStatus.level
    }


    // A missing balance is shown as a formatted zero
    fun getAvailableCash(): String {
        // An empty string means no currency is selected, while a selected currency with no Cash
        // entry gives the formatted value of 0L.
        return selectedCurrency?.let { currency ->
            currency.userFriendlyValue(
                balances.find { it.type == BalanceType.Cash && it.currencyId == currency.id }?.value ?: 0L
            )
        } ?: ""
    }

    // Reads the CashOnTable balance, with the same empty-string and zero fallbacks as
    // getAvailableCash.
    fun getCashInPlay(): String {
        return selectedCurrency?.let { currency ->
            currency.userFriendlyValue(
                balances.find { it.type == BalanceType.CashOnTable && it.currencyId == currency.id }?.value ?: 0L
            )
        } ?: ""
    }

    // Loyalty points are formatted with the selected currency's userFriendlyValue, like the cash
    // amounts.
    fun getLoyaltyPoints(): String {
        return selectedCurrency?.let { currency ->
            currency.userFriendlyValue(
                balances.find { it.type == BalanceType.Points && it.currencyId == currency.id }?.value ?: 0L
            )
        } ?: ""
    }

    // Uses virtualCurrency rather than selectedCurrency and applies no balance-type filter, so the
    // first balance of any type with that currency's id is shown.
    fun getDiamonds(): String {
        return virtualCurrency?.let { currency ->
            currency.userFriendlyValue(
                balances.find { it.currencyId == currency.id }?.value ?: 0L
            )
        } ?: ""
    }
}
