/*
 * Holds the cashier screen's display state: tab-title visibility for each orientation, which of
 * the five cashier tabs are enabled, the balance text and the sound to play. The helper methods
 * derive the start tab and the tab list from the same enable flags.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.cashier

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.appmain.media.PokerSound
import com.melsaro.mobilepoker.app_compose.compose.appmain.media.Sound
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerTabKey

data class CashierUiState(
    val showTabTitlePortrait: Boolean = false,
    val showTabTitleLandscape: Boolean = false,

    val enableDeposit: Boolean = false,
    val enableWithdraw: Boolean = false,
    val enableHistory: Boolean = false,
    val enableTransfer: Boolean = false,
    val enableVerify: Boolean = false,

    val availableBalance : String = "",

    val playSound: Boolean = true,
    val cashierSound: Sound = Sound(
        sound = PokerSound.Cashier,
        fallbackResId = R.raw.ka_ching,
    )
){
    /**
     * Both title flags default to false, so titles stay hidden until settings turn them on.
     */
    fun shouldShowTabTitle(isLandscape: Boolean) = when (isLandscape) {
        true -> showTabTitleLandscape
        false -> showTabTitlePortrait
    }

    /**
     * Returns the first enabled tab in Deposit, Withdraw, History, Transfer, Verify order. For
     * example, History and Verify enabled gives History. With nothing enabled it still returns
     * Deposit.
     */
    fun getStartScreen(): PokerTabKey.Cashier {
        return when {
            enableDeposit -> PokerTabKey.Cashier.Deposit
            enableWithdraw -> PokerTabKey.Cashier.Withdraw
            enableHistory -> PokerTabKey.Cashier.History
            enableTransfer -> PokerTabKey.Cashier.Transfer
            enableVerify -> PokerTabKey.Cashier.Verify
            else -> PokerTabKey.Cashier.Deposit
        }
    }

    /**
     * Uses the same order as getStartScreen, so a non-empty list starts with the start tab. For
     * example, History and Verify gives [History, Verify].
     */
    fun getCashierTabs(): List<PokerTabKey.Cashier> {
        return buildList {
            if (enableDeposit) this += PokerTabKey.Cashier.Deposit
            if (enableWithdraw) this += PokerTabKey.Cashier.Withdraw
            if (enableHistory) this += PokerTabKey.Cashier.History
            if (enableTransfer) this += PokerTabKey.Cashier.Transfer
            if (enableVerify) this += PokerTabKey.Cashier.Verify
        }
    }

    companion object{
        /** Provide easy testing/preview data */
        val mock: CashierUiState = CashierUiState(
            showTabTitlePortrait = true,
            showTabTitleLandscape = true,
            enableDeposit = true,
            enableWithdraw = true,
            enableHistory = true,
            enableTransfer = true,
            enableVerify = true,
            availableBalance = "12",
            playSound = false,
        )
    }
}
