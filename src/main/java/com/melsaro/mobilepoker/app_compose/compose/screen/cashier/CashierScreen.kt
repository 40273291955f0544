/*
 * Shows the cashier: a recent-tables bar, the available balance and a set of cashier tabs whose
 * content sits above a tab bar. CashierScreen gets a CashierViewModel from the factory in
 * LocalViewModelFactory and collects its uiState. It turns each CashierAction into a view model
 * call or a table opening, then passes the state and that handler to CashierScreenInternal, which
 * only lays out the UI and sends actions back. The content area and the tab bar share one
 * PokerTabScreensNavigator, which is rebuilt when the start screen changes. The Content extension
 * maps each cashier tab key to its screen.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.cashier

import androidx.compose.ui.tooling.preview.Preview
import com.melsaro.mobilepoker.app_compose.compose.screen.cashier.verify.CashierVerifyScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.cashier.transfer.CashierTransferScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.cashier.history.CashierHistoryScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.cashier.withdraw.CashierWithdrawScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.cashier.deposit.CashierDepositScreen
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerTabKey
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.content.res.Configuration
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerNavKey
import com.melsaro.mobilepoker.app_compose.compose.screen.recentbar.RecentBar
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.tab.PokerTabScreens
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.tab.PokerTabScreensNavigator
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.tab.PokerTabs
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.toolbar.PokerScreenWithBackToolbar
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalMediaPlayer
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalNavigator
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalOpenTablesHandler
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalViewModelFactory

@Composable
fun CashierScreen() {
    // collectAsStateWithLifecycle collects the uiState flow only while the lifecycle is at least
    // started.
    val viewModel: CashierViewModel = viewModel(factory = LocalViewModelFactory.current)
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    val tableHandler = LocalOpenTablesHandler.current

    PokerScreenWithBackToolbar(stringResource(R.string.cashier)) {
        // Remembered on tableHandler, navigator and viewModel, so CashierScreenInternal gets the
        // same lambda instance across recompositions until one of those changes.
        val onAction = remember(tableHandler, navigator, viewModel) {
            { action: CashierAction ->
                when (action) {
                    CashierAction.PlaySound -> viewModel.soundPlayed()
                    is CashierAction.OpenTable -> {
                        // PokerNavKey.Table carries no id, so the chosen table reaches the table
                        // screen only through the handler, which is set before the push.
                        tableHandler.onTableSelected(action.tableId)
                        navigator.push(PokerNavKey.Table)
                    }
                }
            }
        }
        CashierScreenInternal(state, onAction)
    }
}

@Composable
private fun CashierScreenInternal(state: CashierUiState, onAction: (CashierAction) -> Unit) {
    // Keyed on the start screen, so the tab navigator is rebuilt when state.startScreen changes,
    // such as when settings arrive after the first composition.
    val startScreen = state.getStartScreen()
    val screenNavigationState = remember(startScreen) { PokerTabScreensNavigator(startScreen) }

    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // While playSound is set, the sound plays during composition and CashierAction.PlaySound is
    // sent, which calls viewModel.soundPlayed().
    if (state.playSound) {
        LocalMediaPlayer.current.playSound(AppTheme.res, state.cashierSound)
        onAction(CashierAction.PlaySound)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Wraps a recent-table tap as CashierAction.OpenTable; because it is keyed on onAction,
        // which is itself remembered, RecentBar gets a stable callback.
        val onRecentTableClick = remember(onAction) {
            { tableId: Int -> onAction(CashierAction.OpenTable(tableId)) }
        }
        RecentBar(onOpenTable = onRecentTableClick)
        HorizontalDivider()
        Spacer(modifier = Modifier.height(40.dp))
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {
            PokerText(text = stringResource(R.string.your_available_balance))
            Spacer(modifier = Modifier.width(4.dp))
            PokerText(text = state.availableBalance, color = PokerTextColor.Accent)
        }
        // weight(1f) gives the tab content all the height left after the recent bar, divider,
        // spacer, balance row and tab bar. It shares screenNavigationState with PokerTabs, so
        // selecting a tab switches the content shown here.
        PokerTabScreens(
            modifier = Modifier.weight(1f),
            tabNavigator = screenNavigationState,
            tabList = state.getCashierTabs(),
        ) { tab ->
            tab.Content()
        }
        // Whether tab titles show depends on the state and on orientation, through
        // shouldShowTabTitle(isLandscape).
        PokerTabs(
            modifier = Modifier.fillMaxWidth(),
            showTabTitle = state.shouldShowTabTitle(isLandscape),
            pokerTabScreensNavigator = screenNavigationState,
            tabList = state.getCashierTabs(),
        )
    }

}

@Preview
@Composable
private fun CashierScreenPreview() {
    // Uses the mock state and an empty action handler, so sound acknowledgement and table opening
    // do nothing in the preview.
    CashierScreenInternal(CashierUiState.mock) {}
}

/**
 * The screen shown under each cashier tab.
 */
@Composable
fun PokerTabKey.Cashier.Content() {
    // Each of the five cashier keys maps to its own screen composable, with no shared wrapper
    // around them.
    when (this) {
        PokerTabKey.Cashier.Deposit -> CashierDepositScreen()
        PokerTabKey.Cashier.Withdraw -> CashierWithdrawScreen()
        PokerTabKey.Cashier.History -> CashierHistoryScreen()
        PokerTabKey.Cashier.Transfer -> CashierTransferScreen()
        PokerTabKey.Cashier.Verify -> CashierVerifyScreen()
    }
}
