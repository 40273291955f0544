/*
 * Shows a lazy list of caller-rendered rows, or a no-data or loading slot when there is nothing to
 * list. When a list is shown, it is wrapped in pull-to-refresh and overlaid with a draggable fast
 * scroller on its right edge. The scroller and the list share one LazyListState: scrolling the
 * list moves the thumb, and dragging the thumb jumps the list. When countdown is enabled, a clock
 * value refreshed once a second is passed to every row so rows can show live timers.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.column

import android.os.SystemClock
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> FastScrollableLazyColumn(
    modifier: Modifier = Modifier,
    columnModifier: Modifier = Modifier,
    items: List<T>,
    itemId: (T) -> Int,
    itemType: (T) -> String,
    noData: Boolean,
    enableCountdown: Boolean = false,
    noDataContent: @Composable () -> Unit = {},
    loadingContent: @Composable () -> Unit = {},
    showDivider: Boolean = true,

    isRefreshing: Boolean = false,
    onRefresh: () -> Unit = {},
    refreshContent: @Composable () -> Unit = {},

    row: @Composable (index: Int, item: T, now: Long) -> Unit
) {
    // noData is checked first, so it wins even when items is empty; both branches return before
    // any list state is remembered.
    when {
        noData -> {
            // no data scenes
            noDataContent()
            return
        }

        items.isEmpty() -> {
            // data loading scenes (items not ready yet)
            loadingContent()
            return
        }

        else -> {
            // normal render
        }
    }

    // Holds elapsedRealtime milliseconds, or stays 0 when countdown is off. Rows reading it
    // recompose on each tick.
    val now = remember {
        mutableLongStateOf(value = if (enableCountdown) SystemClock.elapsedRealtime() else 0L)
    }
    if (enableCountdown) {
        // Keyed on Unit, so one loop runs for as long as this composable stays composed, and it is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            while (true) {
                delay(1000)
                now.longValue = SystemClock.elapsedRealtime()
            }
        }
    }

    val listState = rememberLazyListState()
    val pullRefreshState = rememberPullToRefreshState()

    Box(
        modifier = modifier
            .pullToRefresh(
                isRefreshing = isRefreshing,
                state = pullRefreshState,
                onRefresh = onRefresh
            )
    ) {
        LazyColumn(
            modifier = columnModifier
                .fillMaxSize(),
            state = listState
        ) {
            // itemId gives the stable key, so ids must be unique within items. itemType lets rows
            // of the same type reuse compositions.
            items(
                count = items.size,
                key = {
                    itemId(items[it])
                },
                contentType = {
                    itemType(items[it])
                }
            ) { index ->
                row(
                    index,
                    items[index],
                    now.longValue
                )
                // A divider is drawn only between rows, never after the last one.
                if (showDivider && index < items.lastIndex) {
                    PokerColumnDivider()
                }
            }
        }

        // Overlays a 24dp-wide touch strip on the list's right edge, spanning its full height.
        DraggableFastScroller(
            listState = listState,
            itemCount = items.size,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .fillMaxHeight()
                .width(24.dp)
        )

        // Pull-to-Refresh indicator (displayed at the top)
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            modifier = Modifier.align(Alignment.TopCenter),
            state = pullRefreshState,
            contentAlignment = Alignment.TopCenter
        ) {
            // Drawn inside the top-aligned refresh box that shares pullRefreshState with the outer
            // pullToRefresh modifier.
            refreshContent()
        }
    }
}

/**
 * Draggable fast scroller for [LazyColumn].
 *
 * The scroller renders a thin rounded thumb on the right edge of its container. When the
 * user drags vertically over the scroller, the target item index is calculated from the
 * drag position and the list scrolls instantly to that item.
 */
@Composable
private fun DraggableFastScroller(
    listState: LazyListState,
    itemCount: Int,
    modifier: Modifier = Modifier,
    thumbWidth: Dp = 6.dp,
    minThumbHeight: Dp = 32.dp,
    padding: Dp = 6.dp,
    alwaysVisible: Boolean = false
) {
    // An empty list has no thumb geometry, and itemCount - 1 is used as a divisor below.
    if (itemCount <= 0) return

    val scope = rememberCoroutineScope()
    val density = LocalDensity.current

    // Observe layout metrics needed to compute thumb geometry.
    var containerHeightPx by remember { mutableIntStateOf(0) }
    // Set by the drag callbacks so the thumb stays visible while the list is not itself scrolling.
    var isDragging by remember { mutableStateOf(false) }

    val paddingPx = with(density) { padding.toPx() }
    val minThumbHeightPx = with(density) { minThumbHeight.toPx() }

    // Only fade the scroller in when scrolling or dragging, unless it is always visible.
    val shouldShowScroller by remember {
        derivedStateOf {
            // Re-evaluated only when one of these inputs changes, so the fade target flips between
            // 1 and 0 instead of recomputing every frame.
            alwaysVisible || isDragging || listState.isScrollInProgress
        }
    }

    val thumbAlpha by animateFloatAsState(
        targetValue = if (shouldShowScroller) 1f else 0f,
        label = "fastScrollerAlpha"
    )

    // Once faded out, the scroller box is not composed, so containerHeightPx keeps its last
    // measured value until the scroller shows again.
    if (thumbAlpha == 0f) return

    val visibleItemsCount by remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            // Floored at 1 so the thumb height ratio is never zero.
            layoutInfo.visibleItemsInfo.size.coerceAtLeast(1)
        }
    }

    // The thumb length is proportional to the visible share of the list, clamped between the
    // minimum height and the container height. Example: container 1000px, 10 of 100 items visible
    // gives 100px; 2 of 1000 visible gives 2px, which is raised to minThumbHeightPx.
    val thumbHeightPx by remember(containerHeightPx, visibleItemsCount, itemCount) {
        mutableFloatStateOf(
            if (containerHeightPx <= 0) {
                0f
            } else {
                val rawHeight = (containerHeightPx * (visibleItemsCount.toFloat() / itemCount))
                rawHeight.coerceIn(
                    min(minThumbHeightPx, containerHeightPx.toFloat()),
                    containerHeightPx.toFloat()
                )
            }
        )
    }

    val thumbOffsetPx by remember(itemCount, thumbHeightPx) {
        derivedStateOf {
            // With one item there is nowhere to move, and itemCount - 1 would be zero.
            if (containerHeightPx <= 0 || itemCount <= 1) {
                0f
            } else {
                val maxOffset = (containerHeightPx - thumbHeightPx).coerceAtLeast(0f)
                val scrollFraction =
                    (listState.firstVisibleItemIndex.toFloat() / (itemCount - 1)).coerceIn(0f, 1f)
                maxOffset * scrollFraction
            }
        }
    }

    Box(
        modifier = modifier
            .padding(vertical = padding)
            .onSizeChanged { size ->
                containerHeightPx = (size.height - (2 * paddingPx).toInt()).coerceAtLeast(0)
            }
            .alpha(thumbAlpha)
            .pointerInput(itemCount, containerHeightPx, thumbHeightPx) {
                // The gesture block restarts whenever its keys change, so it installs no drag
                // handling until the geometry is known.
                if (containerHeightPx <= 0 || thumbHeightPx <= 0f) return@pointerInput

                detectDragGestures(onDragStart = {
                    isDragging = true
                }, onDragEnd = {
                    isDragging = false
                }, onDragCancel = {
                    isDragging = false
                }, onDrag = { change, _ ->
                    change.consume()
                    val adjustedY = change.position.y - paddingPx

                    val maxOffset = (containerHeightPx - thumbHeightPx).coerceAtLeast(1f)
                    val newOffset =
                        (adjustedY - thumbHeightPx / 2f).coerceIn(0f, maxOffset)
                    val progress = (newOffset / maxOffset).coerceIn(0f, 1f)
                    val targetIndex =
                        (progress * (itemCount - 1)).toInt().coerceIn(0, itemCount - 1)

                    scope.launch {
                        // Jumps without animation. Each drag event launches its own scroll.
                        listState.scrollToItem(targetIndex)
                    }
                })
            }) {
        // Scroller thumb (only the thumb is rendered).
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = (24.dp - thumbWidth) / 2)
                .offset {
                    // Adds the top padding back, since thumbOffsetPx is measured from the track
                    // start.
                    IntOffset(x = 0, y = (thumbOffsetPx + paddingPx).toInt())
                }
                .width(thumbWidth)
                .height(with(density) { thumbHeightPx.toDp() })
                .clip(RoundedCornerShape(2.dp))
                .background(AppTheme.colors.light_divider)
        )
    }
}
