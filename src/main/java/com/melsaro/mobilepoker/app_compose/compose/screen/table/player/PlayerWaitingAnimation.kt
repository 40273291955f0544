package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage

/**
 * Fraction of the image height at which the swept bottom section starts.
 */
private const val BOTTOM_SECTION_START_FRACTION = 0.54f

/**
 * The gradient is stretched over the current sweep width, so all four colors stay visible and are
 * compressed as the sweep shrinks.
 */
private val SWEEP_COLORS = listOf(
    Color(0xFF66BB6A),
    Color(0xFF214A23),
    Color(0xFF504800),
    Color(0xFF8C0F0D),
)

@Suppress("MagicNumber")
@Composable
@Preview
private fun PreviewPlayerWaiting() {
    PlayerWaiting(
        modifier = Modifier.size(100.dp),
        painter = ColorPainter(Color(0xFF37474F)),
        fullTimeMillis = 20_000L,
        remainingMillis = 8_000L,
    )
}

/**
 * Draws [painter] and overlays its bottom section with a horizontal gradient sweep whose width
 * follows the share of [fullTimeMillis] still remaining ([remainingMillis]).
 */
@Composable
fun PlayerWaiting(
    modifier: Modifier = Modifier,
    painter: Painter,
    fullTimeMillis: Long,
    remainingMillis: Long,
) {
    // Elapsed share of the turn, 0-1; a non-positive full time counts as fully elapsed.
    val timeFraction = if (fullTimeMillis <= 0L) {
        1f
    } else {
        (1.0 - remainingMillis.toDouble() / fullTimeMillis).coerceIn(0.0, 1.0).toFloat()
    }
    // CompositingStrategy.Offscreen makes this PokerImage composite into its own layer, so the
    // SrcIn sweep below only blends against the image itself, not what is behind it.
    PokerImage(
        modifier = modifier
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
            .drawWithContent {
                // The content must be drawn first, because the SrcIn rect below needs image pixels
                // to blend into.
                drawContent()
                // With 20000ms full and 8000ms remaining, timeFraction is 0.6, so the sweep covers
                // 40% of the width.
                val sweepWidth = size.width * (1f - timeFraction)

                // Nothing to draw once time has run out.
                if (sweepWidth <= 0f) return@drawWithContent

                // On a 100px-tall image the sweep starts at y=54 and runs to the bottom edge.
                val bottomSectionStartY = size.height * BOTTOM_SECTION_START_FRACTION
                // SrcIn keeps the sweep only where the image is opaque, so transparent areas stay
                // empty.
                drawRect(
                    brush = Brush.horizontalGradient(
                        colors = SWEEP_COLORS,
                        startX = 0f,
                        endX = sweepWidth,
                        tileMode = TileMode.Clamp,
                    ),
                    topLeft = Offset(0f, bottomSectionStartY),
                    size = Size(sweepWidth, size.height - bottomSectionStartY),
                    blendMode = BlendMode.SrcIn,
                )
            },
        painter = painter,
    )
}
