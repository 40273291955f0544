/*
 * Scrolls a row of content leftward in a loop when it is wider than its container, and leaves it
 * still otherwise. Two size callbacks record the container and content widths into shared state. A
 * launched effect keyed on both widths restarts whenever either changes and moves a shared offset
 * each frame. The Row reads that offset when it is placed.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun AutoMarqueeRow(
    modifier: Modifier = Modifier,
    space: Dp = 0.dp,
    speedPxPerFrame: Float = 1f,
    content: @Composable () -> Unit
) {
    // Widths stay 0 until the first size callback runs, which the effect treats as not yet
    // measured.
    val contentWidthPx = remember { mutableIntStateOf(0) }
    val containerWidthPx = remember { mutableIntStateOf(0) }
    val offsetPx = remember { mutableFloatStateOf(0f) }

    LaunchedEffect(contentWidthPx.intValue, containerWidthPx.intValue) {
        // Nothing to scroll when the content fits or has not been measured yet.
        if (contentWidthPx.intValue <= containerWidthPx.intValue ||
            contentWidthPx.intValue == 0 || containerWidthPx.intValue == 0
        ) {
            offsetPx.floatValue = 0f
            return@LaunchedEffect
        }

        while (true) {
            // The step is per frame, so real speed follows the display rate: 1px per frame at 60Hz
            // is 60px per second.
            offsetPx.floatValue -= speedPxPerFrame
            // Wrap back to the start once half of the content has scrolled out.
            if (-offsetPx.floatValue >= (contentWidthPx.intValue / 2f)) {
                // With 400px content and speed 1, this reset happens after 200 frames.
                offsetPx.floatValue = 0f
            }

            // Suspends until the next frame, pacing the loop and letting the effect be cancelled
            // when a key changes.
            withFrameNanos { }
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .onSizeChanged { size -> containerWidthPx.intValue = size.width }
            .clipToBounds()
    ) {
        Row(
            modifier = Modifier
                .wrapContentWidth(align = Alignment.Start, unbounded = true)
                .offset { IntOffset(offsetPx.floatValue.roundToInt(), 0) }
                .onSizeChanged { size -> contentWidthPx.intValue = size.width },
            horizontalArrangement = Arrangement.spacedBy(space)
        ) {
            content()
        }
    }
}
