/*
 * Builds the poker lobby screen. LobbyScreen obtains three view models from the factory in
 * LocalViewModelFactory and starts the looping lobby music. It collects dialog and banner state,
 * creates the two drawer states and a coroutine scope, and wraps them into one callback that sends
 * every LobbyAction through LobbyActionHandler. LobbyScreenInternal takes only state and that
 * callback. It lays out the settings drawer, the filters drawer, the toolbar, recent tables, chat,
 * the tabbed table lists and the dialogs, and reports every user event back through the callback.
 * The preview drives LobbyScreenInternal with fixed flows and a callback that does nothing.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melsaro.lib.domain.model.settings.app.FeatureBanner
import com.melsaro.lib.domain.model.table.common.TableType
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.appmain.media.PokerSound
import com.melsaro.mobilepoker.app_compose.compose.appmain.media.Sound
import com.melsaro.mobilepoker.app_compose.compose.dialog.LobbyDialogUiState
import com.melsaro.mobilepoker.app_compose.compose.dialog.LobbyDialogViewModel
import com.melsaro.mobilepoker.app_compose.compose.dialog.LobbyDialogs
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerTabKey
import com.melsaro.mobilepoker.app_compose.compose.screen.livechat.LobbyUiChatState
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.actions.LobbyAction
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.actions.LobbyActionHandler
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.chat.LobbyChatContent
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.filters.FiltersContent
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.filters.data.LobbyUiFiltersState
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.model.LobbyUiState
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.model.LobbyViewModel
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.settings.LobbySettings
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.settings.LobbyUiSettingsState
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.LobbyUiTablesState
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.ring.LobbyRingScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.tournament.LobbyTournamentScreen
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.toolbar.LobbyToolbar
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.toolbar.LobbyUiToolbarState
import com.melsaro.mobilepoker.app_compose.compose.screen.recentbar.RecentBar
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.drawer.PokerNavigationDrawer
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.tab.PokerTabScreens
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.tab.PokerTabScreensNavigator
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.tab.PokerTabs
import com.melsaro.mobilepoker.app_compose.compose.shared.viewmodel.banner.BannerUiState
import com.melsaro.mobilepoker.app_compose.compose.shared.viewmodel.banner.BannerViewModel
import com.melsaro.mobilepoker.app_compose.compose.shared.viewmodel.banner.FeatureBannerUiState
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalMediaPlayer
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalNavigator
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalOpenTablesHandler
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalViewModelFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Kept at top level so every recomposition passes the same Sound instance. loop and
 * isBackgroundMusic mark it as repeating background music, and fallbackResId points at a bundled
 * raw resource.
 */
private val lobbyMusic = Sound(
    sound = PokerSound.Lobby,
    fallbackResId = R.raw.lobby_music,
    loop = true,
    isBackgroundMusic = true
)

/**
 * Takes no parameters. Its view models, navigator, activity and open-tables handler all come from
 * composition locals, so it only works inside a tree that provides those locals.
 */
@Composable
fun LobbyScreen() {
    // viewModel() scopes each instance to the nearest ViewModelStoreOwner, so the same instances
    // survive recomposition and configuration changes.
    val viewModel = viewModel<LobbyViewModel>(factory = LocalViewModelFactory.current)
    val bannerViewModel = viewModel<BannerViewModel>(factory = LocalViewModelFactory.current)
    val dialogViewModel = viewModel<LobbyDialogViewModel>(factory = LocalViewModelFactory.current)

    // Called directly in the composable body rather than in an effect, so it runs again on every
    // recomposition of LobbyScreen, not only when the screen first appears.
    LocalMediaPlayer.current.playSound(resourcesResolver = AppTheme.res, sound = lobbyMusic)

    val navigator = LocalNavigator.current
    val activity = LocalActivity.current
    val openTablesHandler = LocalOpenTablesHandler.current

    // Not collected here: LobbyUiState holds separate StateFlows that are each collected in the
    // scope that reads them, so a change to one part only recomposes that part.
    val uiState = viewModel.uiState
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes when it returns.
    val uiDialogState by dialogViewModel.uiDialogState.collectAsStateWithLifecycle()
    val uiBannerState by bannerViewModel.uiBannerState.collectAsStateWithLifecycle()

    // Both drawer states are created here so they can go to the drawer layout and also to the
    // action handler, which can then open or close the drawers in response to actions.
    val leftDrawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val rightDrawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    // DrawerState.open and close are suspend functions, so the handler needs this
    // composition-bound scope to run them from a plain callback.
    val drawerScope = rememberCoroutineScope()

    // The handler lambda is remembered with all nine dependencies as keys. It is rebuilt only when
    // one of them changes, which keeps its identity stable and lets the remember(actionHandler)
    // wrappers further down stay stable too.
    LobbyScreenInternal(
        uiState = uiState,

        uiDialogState = uiDialogState,
        uiBannerState = uiBannerState,

        leftDrawerState = leftDrawerState,
        rightDrawerState = rightDrawerState,

        actionHandler = remember(
            navigator,
            activity,
            bannerViewModel,
            dialogViewModel,
            viewModel,
            openTablesHandler,
            leftDrawerState,
            rightDrawerState,
            drawerScope
        ) {
            { action: LobbyAction ->
                with(LobbyActionHandler) { action.handleAction(
                    navigator,
                    activity,
                    bannerViewModel,
                    dialogViewModel,
                    viewModel,
                    openTablesHandler,
                    leftDrawerState,
                    rightDrawerState,
                    drawerScope
                ) }
            }
        }
    )
}

/**
 * Stateless apart from the remembered tab navigator: everything arrives as parameters, which is
 * what lets the preview render it without view models.
 */
@Composable
private fun LobbyScreenInternal(
    uiState: LobbyUiState,

    uiDialogState: LobbyDialogUiState,
    uiBannerState: BannerUiState,

    leftDrawerState: DrawerState,
    rightDrawerState: DrawerState,

    actionHandler: (LobbyAction) -> Unit
) {
    // back closes an open drawer, otherwise asks to log out
    BackHandler { actionHandler(LobbyAction.BackPressed()) }
    // The left drawer holds settings and the right drawer holds filters. Each collects its own
    // flow inside its content slot.
    PokerNavigationDrawer(
        drawerLeftState = leftDrawerState,
        drawerRightState = rightDrawerState,

        drawerLeftContent = {
            LobbySettings(
                uiSettingsState = uiState.settingsState.collectAsStateWithLifecycle().value,
                onLobbyAction = actionHandler
            )
        },

        drawerRightContent = {
            FiltersContent(
                uiFiltersState = uiState.filtersState.collectAsStateWithLifecycle().value,
                onLobbyAction = actionHandler
            )
        },

        content = {
            Box(modifier = Modifier.fillMaxSize()) {
                // Collected at the Box level because both the Column content and the bottom
                // PokerTabs read it.
                val uiTablesState by uiState.tablesState.collectAsStateWithLifecycle()
                // The navigator is shared by the tab screens and the bottom tabs
                val navigator = remember {
                    // remember has no keys, so the start screen is read only on first composition;
                    // later changes to the tables state do not move the navigator back to a
                    // different start tab.
                    PokerTabScreensNavigator(startKey = uiTablesState.getStartScreen())
                }
                // Stacks toolbar, recent bar, chat, a spacer and the tab content from top to
                // bottom. PokerTabs is declared after this Column in the Box, so it is drawn on
                // top of the Column's lower edge.
                Column(modifier = Modifier.fillMaxSize()) {
                    // Toolbar and chat state are collected inside the Column, so their changes
                    // recompose only this scope.
                    val uiToolbarState by uiState.toolbarState.collectAsStateWithLifecycle()
                    val uiChatState by uiState.chatState.collectAsStateWithLifecycle()
                    LobbyToolbar(
                        uiToolbarState = uiToolbarState,
                        featureBanner = uiBannerState.lobbyToolbarFeatureBanner,
                        onLobbyAction = actionHandler
                    )
                    // RecentBar reports only a table id. It is wrapped into OpenRecentTable here,
                    // and the wrapper is kept until actionHandler changes.
                    RecentBar(
                        onOpenTable = remember(actionHandler) {
                            { tableId: Int -> actionHandler(LobbyAction.OpenRecentTable(tableId)) }
                        }
                    )
                    // The chat banner follows the active table type. Ring gets
                    // lobbyRingChatFeatureBanner, while SitNGo, SpinNGo and Tournament all fall
                    // into the else branch and get lobbyTournamentChatFeatureBanner.
                    LobbyChatContent(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        show = uiChatState.globalChatEnabled,
                        chatMessages = uiChatState.chatMessages,
                        featureBanner = if (uiTablesState.activeTableType == TableType.Ring) uiBannerState.lobbyRingChatFeatureBanner
                        else uiBannerState.lobbyTournamentChatFeatureBanner,
                        onLobbyAction = actionHandler
                    )
                    // Fixed 4dp gap between the chat area and the tab content.
                    Spacer(modifier = Modifier.height(4.dp))
                    // Shares the navigator with the bottom PokerTabs, so a tap there changes which
                    // content is shown here. onTabChange maps each tab key one-to-one to a
                    // TableType. The when has no else, so the compiler requires every
                    // PokerTabKey.Lobby case to be listed. Ring uses LobbyRingScreen, which also
                    // gets myPlayerId. The other three tabs reuse LobbyTournamentScreen and differ
                    // only in their list, empty flag, refresh flag and tableType.
                    PokerTabScreens(
                        tabNavigator = navigator,
                        tabList = uiTablesState.getLobbyTabs(),
                        onTabChange = remember(actionHandler) {
                            { tab: PokerTabKey.Lobby ->
                                actionHandler(
                                    LobbyAction.OnTabChange(
                                        when (tab) {
                                            is PokerTabKey.Lobby.Ring -> TableType.Ring
                                            is PokerTabKey.Lobby.SitNGo -> TableType.SitNGo
                                            is PokerTabKey.Lobby.SpinNGo -> TableType.SpinNGo
                                            is PokerTabKey.Lobby.Tournament -> TableType.Tournament
                                        }
                                    )
                                )
                            }
                        },
                        content = { tab ->
                            when (tab) {
                                is PokerTabKey.Lobby.Ring -> LobbyRingScreen(
                                    ringItems = uiTablesState.ringTables,
                                    hasNoData = uiTablesState.noRingTables,
                                    filtersEnabled = uiTablesState.hasActiveFilters,
                                    isRefreshing = uiTablesState.isPullToRefreshRing,
                                    myPlayerId = uiTablesState.myPlayerId,
                                    onLobbyAction = actionHandler
                                )

                                is PokerTabKey.Lobby.Tournament -> LobbyTournamentScreen(
                                    items = uiTablesState.tournamentTables,
                                    hasNoData = uiTablesState.noTournamentTables,
                                    tableType = TableType.Tournament,
                                    filtersEnabled = uiTablesState.hasActiveFilters,
                                    isRefreshing = uiTablesState.isPullToRefreshTournament,
                                    onLobbyAction = actionHandler
                                )

                                is PokerTabKey.Lobby.SitNGo -> LobbyTournamentScreen(
                                    items = uiTablesState.sitNGoTables,
                                    hasNoData = uiTablesState.noSitNGoTables,
                                    tableType = TableType.SitNGo,
                                    filtersEnabled = uiTablesState.hasActiveFilters,
                                    isRefreshing = uiTablesState.isPullToRefreshSitNGo,
                                    onLobbyAction = actionHandler
                                )

                                is PokerTabKey.Lobby.SpinNGo -> LobbyTournamentScreen(
                                    items = uiTablesState.spinNGoTables,
                                    hasNoData = uiTablesState.noSpinNGoTables,
                                    tableType = TableType.SpinNGo,
                                    filtersEnabled = uiTablesState.hasActiveFilters,
                                    isRefreshing = uiTablesState.isPullToRefreshSpinNGo,
                                    onLobbyAction = actionHandler
                                )
                            }
                        }
                    )
                }
                // Aligned to the bottom centre of the Box, over the column. tabList comes from the
                // same tables state that feeds PokerTabScreens, and showTabTitle controls whether
                // titles appear.
                PokerTabs(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    pokerTabScreensNavigator = navigator,
                    showTabTitle = uiTablesState.showTabTitle,
                    tabList = uiTablesState.getLobbyTabs()
                )
            }
        }
    )

    // Placed outside PokerNavigationDrawer and after it, so dialogs are composed after the whole
    // drawer layout. They receive banner state as well as dialog state.
    LobbyDialogs(
        uiBannerState = uiBannerState,
        uiDialogState = uiDialogState,
        onLobbyAction = actionHandler
    )
}

/**
 * Renders the lobby with default and mock states; nothing is connected to view models, media or
 * navigation.
 */
@Preview
@Composable
private fun LobbyScreenPreview() {
    // Each flow is remembered so the preview keeps the same flow instances across recompositions.
    val uiFiltersState: StateFlow<LobbyUiFiltersState> = remember {
        MutableStateFlow(LobbyUiFiltersState())
    }
    val uiSettingsState: StateFlow<LobbyUiSettingsState> = remember { MutableStateFlow(LobbyUiSettingsState()) }
    val uiToolbarState: StateFlow<LobbyUiToolbarState> = remember { MutableStateFlow(LobbyUiToolbarState.mock) }
    val uiChatState: StateFlow<LobbyUiChatState> = remember { MutableStateFlow(LobbyUiChatState()) }
    val uiTablesState: StateFlow<LobbyUiTablesState> = remember { MutableStateFlow(LobbyUiTablesState(1)) }

    // Built from the remembered flows on every recomposition, in the same shape the view model
    // exposes.
    val uiState = LobbyUiState(
        filtersState = uiFiltersState,
        settingsState = uiSettingsState,
        toolbarState = uiToolbarState,
        chatState = uiChatState,
        tablesState = uiTablesState
    )
    val uiDialogState = LobbyDialogUiState()
    // A single feature banner built from the dummy banner, with both flags set to false.
    val uiBannerState = BannerUiState(
        mutableListOf(FeatureBannerUiState(FeatureBanner.dummyFeatureBanner, false, false))
    )
    val leftDrawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val rightDrawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    // A handler that ignores every action, so taps in the preview have no effect.
    val actionHandler = remember { { _: LobbyAction -> } }

    LobbyScreenInternal(
        uiState = uiState,

        uiDialogState = uiDialogState,
        uiBannerState = uiBannerState,

        leftDrawerState = leftDrawerState,
        rightDrawerState = rightDrawerState,

        actionHandler = actionHandler
    )
}
