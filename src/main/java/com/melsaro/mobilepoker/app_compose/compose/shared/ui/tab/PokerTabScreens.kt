package com.melsaro.mobilepoker.app_compose.compose.shared.ui.tab

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerTabKey
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Multiple screen page tabs composable
 *
 * @param T The tab key class. Must inherit from PokerTabKey
 */
@Composable
fun <T : PokerTabKey> PokerTabScreens(
    modifier: Modifier = Modifier,
    tabNavigator: PokerTabScreensNavigator<T>,
    tabList: List<T>,
    shouldEnableSwipe: Boolean = true,
    onTabChange: (T) -> Unit = {},
    content: @Composable (T) -> Unit,
) {
    // Falls back to the first page when the navigator's key is not in tabList, since indexOf
    // returns -1.
    val pagerState = rememberPagerState(
        initialPage = tabList.indexOf(tabNavigator.topLevelKey).coerceAtLeast(0),
        pageCount = { tabList.size }
    )

    // Navigator to pager. Skips absent keys and the page already shown, so it does not re-trigger
    // the effect below.
    LaunchedEffect(tabNavigator.topLevelKey) {
        val target = tabList.indexOf(tabNavigator.topLevelKey)
        if (target >= 0 && pagerState.currentPage != target) {
            pagerState.animateScrollToPage(target)
        }
    }

    // Pager to navigator, with the page the pager settles on, not each one it passes. Calls
    // addTopLevel only when the key differs, which stops the two effects from feeding each other.
    LaunchedEffect(pagerState.settledPage) {
        val key = tabList.getOrNull(pagerState.settledPage) ?: return@LaunchedEffect
        if (tabNavigator.topLevelKey != key) tabNavigator.addTopLevel(key)
    }

    // snapshotFlow emits the current key first, so onTabChange also fires for the starting tab.
    // distinctUntilChanged drops repeats.
    LaunchedEffect(tabNavigator) {
        snapshotFlow { tabNavigator.topLevelKey }
            .distinctUntilChanged()
            .collect { key -> onTabChange(key) }
    }

    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        userScrollEnabled = shouldEnableSwipe
    ) { page ->
        tabList.getOrNull(page)?.let { key -> content(key) }
    }
}
