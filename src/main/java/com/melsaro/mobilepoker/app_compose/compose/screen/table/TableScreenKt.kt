package com.melsaro.mobilepoker.app_compose.compose.screen.table

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerNavigator
import com.melsaro.mobilepoker.app_compose.compose.screen.table.action.TableAction
import com.melsaro.mobilepoker.app_compose.compose.screen.table.action.TableActionHandler
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.TableUiState
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.TableViewModel
import com.melsaro.mobilepoker.app_compose.compose.screen.table.player.PlayerAction
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.drawer.PokerNavigationDrawer
import com.melsaro.mobilepoker.app_compose.compose.shared.viewmodel.banner.BannerViewModel
import com.melsaro.mobilepoker.app_compose.compose.shared.viewmodel.banner.FeatureBannerUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Reads the currently selected drawer section.
private fun tableScreenLambda6(
    state: MutableState<TableDrawerSection>
): TableDrawerSection = state.value

private fun handleTableScreenAction(
    navigator: PokerNavigator,
    model: TableViewModel,
    bannerModel: BannerViewModel,
    state: DrawerState,
    scope: CoroutineScope,
    flag: Boolean,
    state2: MutableState<TableDrawerSection>,
    action: TableAction
) {
    // Drawer-open actions first record which section to show. Every action, these included, is
    // then passed to the shared handler.
    when (action) {
        is TableAction.OpenChatDrawer -> {
            tableScreenLambda7(state2, TableDrawerSection.Chat)
        }

        is TableAction.OpenSettingsDrawer -> {
            tableScreenLambda7(state2, TableDrawerSection.Settings)
        }

        else -> {}
    }
    // Runs after the section update above, so the new section is already in state when the handler
    // sees the action.
    TableActionHandler.handleAction(action, navigator, model, bannerModel, state, scope, flag)
}

private fun tableScreenInternalLambda4(
    state: DrawerState,
    scope: CoroutineScope,
    function: (TableAction) -> Unit,
    state1: TableUiState,
) {
    if (state.isOpen) {
        // close() suspends while the drawer animates, so it runs in the composition's scope; this
        // back press only closes the drawer and does not leave the table.
        scope.launch { state.close() }
    } else {
        // Leaving is only requested when no drawer is open, and it names the table active at the
        // time of the press.
        function(TableAction.LeaveTableClick(state1.activeTable))
    }
}

private fun tableScreenInternalLambda5(
    activity: Activity?,
    state: State<TableUiSettingsState>,
    disposableEffect: DisposableEffectScope,
): DisposableEffectResult =
    run {
        if (state.value.keepScreenOnState) {
            // With no activity, nothing is set or cleared.
            activity?.window?.addFlags(128)
        } else {
            activity?.window?.clearFlags(128)
        }
        // Disposal always clears the flag, so leaving the screen, switching activity or turning
        // the setting off never leaves it set.
        disposableEffect.onDispose { activity?.window?.clearFlags(128) }
    }

/**
 * Internal composable for table screen.
 *
 * @param drawerLeft Drawer state.
 * @param drawerSection Drawer section.
 * @param uiTableState Table UI state.
 * @param tourneyInfoBannerState Tournament info banner state.
 * @param ringInfoBannerState Ring info banner state.
 * @param onDrawerSectionChange Drawer section change listener.
 * @param onTableAction Table action listener.
 * @param onPlayerAction Player action listener.
 *
 */
@Composable
private fun TableScreenInternal(
    drawerLeft: DrawerState,
    drawerSection: TableDrawerSection,
    uiTableState: TableUiState,
    tourneyInfoBannerState: FeatureBannerUiState? = null,
    ringInfoBannerState: FeatureBannerUiState? = null,
    onDrawerSectionChange: (drawerSection: TableDrawerSection) -> Unit = {},
    onTableAction: (action: TableAction) -> Unit = {},
    onPlayerAction: (localPos: Int, player: Player?, action: PlayerAction) -> Unit = { _, _, _ -> },
) {
    val settingsState = uiTableState.settingsState.collectAsStateWithLifecycle()
    // Tied to this composition and cancelled when it leaves, which ends any drawer close still
    // running.
    val scope = rememberCoroutineScope()
    // back closes the open drawer, otherwise leaves the table
    BackHandler {
        tableScreenInternalLambda4(drawerLeft, scope, onTableAction, uiTableState)
    }
    // apply real settings(KeepScreenOn)
    val activity = LocalActivity.current
    // Keyed on the setting and the activity: when either changes, the previous effect is disposed
    // (clearing the flag) before it runs again.
    DisposableEffect(settingsState.value.keepScreenOnState, activity) {
        tableScreenInternalLambda5(activity, settingsState, this)
    }
    PokerNavigationDrawer(
        drawerState = drawerLeft,
        content = rememberComposableLambda(
            547796865,
            true
        ) { it: Composer?, changed: Int ->
            tableScreenInternalLambda6(
                drawerSection,
                uiTableState,
                onTableAction,
                settingsState,
                onDrawerSectionChange,
                it,
                changed
            )
        },
        sheetDrawerContent = rememberComposableLambda(
            275742271,
            true
        ) { it: Composer?, changed: Int ->
            tableScreenInternalLambda7(
                uiTableState,
                onTableAction,
                tourneyInfoBannerState,
                ringInfoBannerState,
                settingsState,
                onPlayerAction,
                it,
                changed
            )
        },
    )
}
