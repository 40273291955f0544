package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

import kotlinx.coroutines.delay

private const val IM_BACK_FRAME_DURATION_MILLIS = 150L

/**
 * Frames run 1 up to 9 and back down to 2, so wrapping from the last entry to the first makes a
 * ping-pong loop without showing 1 or 9 twice in a row; 16 entries at 150 ms give a 2.4 s cycle.
 */
private val IM_BACK_FRAMES =
    listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 8, 7, 6, 5, 4, 3, 2)

/**
 * Any value outside 1..8, including 9, falls through to frame 9.
 */
private fun imBackFrameResId(frame: Int): Int = when (frame) {
    1 -> R.drawable.im_back_frame_1
    2 -> R.drawable.im_back_frame_2
    3 -> R.drawable.im_back_frame_3
    4 -> R.drawable.im_back_frame_4
    5 -> R.drawable.im_back_frame_5
    6 -> R.drawable.im_back_frame_6
    7 -> R.drawable.im_back_frame_7
    8 -> R.drawable.im_back_frame_8
    else -> R.drawable.im_back_frame_9
}

@Preview
@Composable
private fun TableImBackButtonPreview() {
    TableImBackButton(onClick = {})
}

/**
 * "I am back" button animating through a 16-frame icon sequence. Fires [onClick] on tap.
 */
@Composable
fun TableImBackButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Holds a position in IM_BACK_FRAMES, not a frame number; remember keeps it across
    // recompositions, but it restarts at 0 if the button leaves composition.
    var frameIndex by remember { mutableIntStateOf(0) }

    // The Unit key starts the loop once per composition, and the loop ends only when the effect is
    // cancelled on leaving composition.
    LaunchedEffect(Unit) {
        while (true) {
            delay(IM_BACK_FRAME_DURATION_MILLIS)
            // The modulo keeps the index in 0..15; for example, 15 + 1 wraps to 0.
            frameIndex = (frameIndex + 1) % IM_BACK_FRAMES.size
        }
    }

    // Padding comes before clickable, so the 8 dp margin lies outside the tap area.
    Box(
        modifier = modifier
            .padding(8.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        PokerImage(
            painter = AppTheme.res.painter(
                imBackFrameResId(IM_BACK_FRAMES[frameIndex])
            ),
        )
        // The text is declared after the image, so it draws on top of it, centred.
        PokerText(
            modifier = Modifier.padding(8.dp),
            text = stringResource(R.string.i_am_back),
            textAlign = TextAlign.Center,
            maxLines = 2,
            textStyle = AppTheme.typography.titleSmall,
        )
    }
}
