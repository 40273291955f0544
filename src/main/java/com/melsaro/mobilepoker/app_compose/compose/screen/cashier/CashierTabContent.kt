package com.melsaro.mobilepoker.app_compose.compose.screen.cashier

import androidx.compose.runtime.Composable
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerTabKey
import com.melsaro.mobilepoker.app_compose.compose.screen.cashier.deposit.CashierDepositScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.cashier.history.CashierHistoryScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.cashier.transfer.CashierTransferScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.cashier.verify.CashierVerifyScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.cashier.withdraw.CashierWithdrawScreen

// Shows the screen that belongs to the selected cashier tab.
internal val cashierTabContent: @Composable (
    PokerTabKey.Cashier,
) -> Unit = { tab ->
    when (tab) {
        is PokerTabKey.Cashier.Deposit -> CashierDepositScreen()
        is PokerTabKey.Cashier.Withdraw -> CashierWithdrawScreen()
        is PokerTabKey.Cashier.History -> CashierHistoryScreen()
        is PokerTabKey.Cashier.Transfer -> CashierTransferScreen()
        is PokerTabKey.Cashier.Verify -> CashierVerifyScreen()
    }
}
