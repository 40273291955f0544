package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melsaro.mobilepoker.app_compose.compose.appmain.media.PokerSound
import com.melsaro.mobilepoker.app_compose.compose.appmain.media.Sound
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerNavKey
import com.melsaro.mobilepoker.app_compose.compose.shared.viewmodel.banner.BannerViewModel
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalMediaPlayer
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalNavigator
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalOpenTablesHandler
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalViewModelFactory
import kotlinx.coroutines.delay

/**
 * How long an empty open-tables list has to last before it is taken over as the settled list.
 */
private const val EMPTY_TABLES_DEBOUNCE_MILLIS = 600L

/**
 * Top-level Table destination: pages through the player's open tables horizontally.
 *
 * Each page gets its own [TableViewModelStoreOwner]; owners of tables that are no longer open are
 * cleared and dropped.
 */
@Composable
fun TablePagerScreen() {
    val openTablesHandler = LocalOpenTablesHandler.current
    val uiState by openTablesHandler.openTablesUiState.collectAsStateWithLifecycle()
    val openTables = uiState.tables

    val viewModelFactory = LocalViewModelFactory.current
    val bannerVm: BannerViewModel = viewModel(factory = viewModelFactory)

    val mediaPlayer = LocalMediaPlayer.current
    val resourcesResolver = AppTheme.res
    LaunchedEffect(Unit) {
        mediaPlayer.playSound(
            resourcesResolver,
            Sound(
                sound = PokerSound.TableOpen,
            )
        )
    }

    // Debounce an empty list; the settled list drives both the back-to-lobby decision and the
    // per-table ViewModel cleanup below.
    var stableTables by remember { mutableStateOf(openTables) }
    LaunchedEffect(openTables) {
        // A non-empty list applies at once. An empty one waits first, and a newer list restarts
        // this effect and cancels the wait, so a brief empty gap never reaches stableTables.
        if (openTables.isEmpty()) delay(EMPTY_TABLES_DEBOUNCE_MILLIS)
        stableTables = openTables
    }

    // The id list is the effect key, so those effects restart only when ids change.
    val tableIds = stableTables.map { it.id }

    val storeOwners = viewModel<TablePagerStoreHolder>().storeOwners
    // Clear and drop the store owners of tables that are no longer open.
    LaunchedEffect(tableIds) {
        val keptIds = tableIds.toSet()
        // filter copies the stale keys into a new list before any removal, so the map is not
        // changed while its keys are iterated.
        storeOwners.keys.filter { it !in keptIds }.forEach { id ->
            storeOwners[id]?.viewModelStore?.clear()
            storeOwners.remove(id)
        }
    }

    val navigator = LocalNavigator.current
    var hadTablesBefore by remember { mutableStateOf(false) }
    // hadTablesBefore keeps an initially empty list from leaving the screen; only going from
    // tables to none pops Table off the back stack.
    LaunchedEffect(tableIds) {
        if (stableTables.isNotEmpty()) {
            hadTablesBefore = true
        } else if (hadTablesBefore) {
            navigator.backStack.remove(PokerNavKey.Table)
        }
    }

    // Nothing to show while there are no settled tables.
    if (stableTables.isEmpty()) return

    // Start on the active table if it's still open; otherwise the first.
    val initialPage = stableTables.indexOfFirst { it.id == uiState.activeTable }.coerceAtLeast(0)
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { stableTables.size })

    // Report page changes to the open-tables handler.
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the starting page too, so the handler hears of the initial selection.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            stableTables.getOrNull(page)?.let { openTablesHandler.onTableSelected(it.id) }
        }
    }

    // Follow active-table changes coming from the handler by scrolling the pager to that table.
    LaunchedEffect(uiState.activeTable, tableIds) {
        val target = stableTables.indexOfFirst { it.id == uiState.activeTable }
        // Skipping the current page keeps this from re-animating, or from bouncing against the
        // page reports sent to the handler.
        if (target >= 0 && target != pagerState.currentPage) {
            pagerState.animateScrollToPage(target)
        }
    }

    HorizontalPager(
        state = pagerState,
        userScrollEnabled = uiState.swipeToChangeTable,
        // Pages are keyed by table id.
        key = { page -> stableTables[page].id },
    ) { page ->
        val tableId = stableTables[page].id
        // The owner is reused when a page comes back, so a table's ViewModels last until the table
        // closes.
        val pageOwner = storeOwners.getOrPut(tableId) { TableViewModelStoreOwner() }
        CompositionLocalProvider(LocalViewModelStoreOwner provides pageOwner) {
            TableScreen(tableId = tableId, bannerViewModel = bannerVm)
        }
    }
}
