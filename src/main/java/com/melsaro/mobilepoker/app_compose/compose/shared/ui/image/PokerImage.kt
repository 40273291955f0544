/*
 * Shows a painter as a foundation Image and, only when a click action is given, adds a clickable
 * modifier with an unbounded ripple; otherwise the caller's modifier is passed through unchanged.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

@Composable
fun PokerImage(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
    onClick: (() -> Unit)? = null,
) {
    val interactive = if (onClick != null) {
        // Remembered inside the branch, so switching onClick from null to non-null starts with a
        // fresh source.
        val source = remember { MutableInteractionSource() }

        Modifier
            .clickable(
                interactionSource = source,
                indication = ripple(bounded = false),
                onClick = onClick,
            )
    } else Modifier

    // The caller's modifier comes first, so any size it sets also bounds the click area.
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier.then(interactive),
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}
