package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melsaro.lib.domain.model.settings.app.FeatureBannerLocation
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.mobilepoker.app_compose.app.isCantobyte
import com.melsaro.mobilepoker.app_compose.compose.screen.table.action.TableAction
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.TableViewModel
import com.melsaro.mobilepoker.app_compose.compose.screen.table.player.PlayerAction
import com.melsaro.mobilepoker.app_compose.compose.screen.table.player.PlayerActionHandler
import com.melsaro.mobilepoker.app_compose.compose.shared.viewmodel.banner.BannerViewModel
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.localNavigator
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.localViewModelFactory

// Composable entry point for the table: wires view models, banner state,
// the navigation drawer and the callbacks passed down to the table's internal view.
@Composable
fun TableScreen(
    tableId: Int,
    bannerViewModel: BannerViewModel,
) {
    val tableViewModel: TableViewModel = viewModel(
        factory = localViewModelFactory.current,
    )
    // Keyed on tableId, so selectTable runs once per table id rather than on every recomposition,
    // and runs again when the id changes.
    LaunchedEffect(tableId) {
        tableViewModel.selectTable(tableId)
    }
    val uiState by tableViewModel.uiState.collectAsStateWithLifecycle()
    val bannerState by bannerViewModel.uiBannerState.collectAsStateWithLifecycle()
    // find returns the first match, or null when no banner targets that location.
    val tournamentBanner = bannerState.featureBanners.find { it.featureBanner.location == FeatureBannerLocation.TOURNAMENT_TABLE_INFO }
    val ringTableBanner = bannerState.featureBanners.find { it.featureBanner.location == FeatureBannerLocation.RING_TABLE_INFO }
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // Starts on Settings. remember keeps the choice across recompositions but not across
    // configuration changes.
    val drawerSection = remember { mutableStateOf(TableDrawerSection.Settings) }
    // Coroutines launched in this scope are cancelled when TableScreen leaves the composition.
    val scope = rememberCoroutineScope()
    val navigator = localNavigator.current
    val cantobyte = isCantobyte()
    // Captures the drawerSection holder itself rather than its value, so handleTableAction can
    // switch the section.
    val onTableAction: (TableAction) -> Unit = { action ->
        handleTableAction(
            navigator = navigator,
            tableViewModel = tableViewModel,
            bannerViewModel = bannerViewModel,
            drawerState = drawerState,
            scope = scope,
            cantobyte = cantobyte,
            drawerSection = drawerSection,
            action = action,
        )
    }
    // Player actions open chat through the same path as table actions.
    val onOpenChat: () -> Unit = {
        onTableAction(TableAction.OpenChatDrawer())
    }
    // Reading the value here makes TableScreen recompose whenever the drawer section changes.
    val section = drawerSection.value
    val tableUiState = uiState
    val onSectionChange: (TableDrawerSection) -> Unit = { drawerSection.value = it }
    val onPlayerAction: (Int, Player?, PlayerAction) -> Unit = { index, player, action ->
        PlayerActionHandler.handleAction(action, index, player, tableViewModel, onOpenChat)
    }
    TableScreenInternal(
        drawerState = drawerState,
        section = section,
        tableUiState = tableUiState,
        tournamentBanner = tournamentBanner,
        ringTableBanner = ringTableBanner,
        onSectionChange = onSectionChange,
        onAction = onTableAction,
        onPlayerAction = onPlayerAction,
    )
}
