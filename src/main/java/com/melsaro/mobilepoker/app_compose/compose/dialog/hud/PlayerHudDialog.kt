/*
 * Shows a poker player's HUD statistics in a dialog: a round avatar, a row of three arc gauges,
 * then two rows of three text statistics. PlayerHudDialog reads each field of PlayerHudStatistic
 * and hands it either to HudGauge, which draws a background track and a gradient progress arc on a
 * Canvas, or to HudStat, which stacks a bold value over a label. The gauge geometry comes from the
 * angle constants at the end of the file. Every child in a row uses weight(1f), so the three
 * columns split the row width evenly. Dismissal is passed straight through to PokerDialog via
 * onDismissRequest.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.hud

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.melsaro.lib.domain.model.table.statistics.PlayerHudStatistic
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

/**
 * Builds the dialog with the player's name as its title. Each statistic is read once from stats,
 * and any change to stats recomposes the gauges and texts.
 */
@Composable
fun PlayerHudDialog(
    playerName: String,
    avatarUrl: String,
    stats: PlayerHudStatistic,
    onDismissRequest: () -> Unit
) {
    PokerDialog(
        onDismissRequest = onDismissRequest,
        title = playerName,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Coil loads the avatar asynchronously from avatarUrl. The positional null is the
            // content description, so the image is treated as decorative. The 80dp box is clipped
            // to a circle.
            AsyncImage(model = avatarUrl, null, Modifier.size(80.dp).clip(CircleShape))
            Row(
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                HudGauge(
                    percentage = stats.vpipPercentage,
                    label = stringResource(R.string.hud_vpip),
                    gradientStart = AppTheme.colors.hud_statistic_blue_start,
                    gradientEnd = AppTheme.colors.hud_statistic_blue_end,
                    modifier = Modifier.weight(1f),
                )
                HudGauge(
                    percentage = stats.prfPercentage,
                    label = stringResource(R.string.hud_pfr),
                    gradientStart = AppTheme.colors.hud_statistic_red_start,
                    gradientEnd = AppTheme.colors.hud_statistic_red_end,
                    modifier = Modifier.weight(1f),
                )
                HudGauge(
                    percentage = stats.threeBetPercentage,
                    label = stringResource(R.string.hud_three_bet),
                    gradientStart = AppTheme.colors.hud_statistic_green_start,
                    gradientEnd = AppTheme.colors.hud_statistic_green_end,
                    modifier = Modifier.weight(1f),
                )
            }
            Row(
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Text statistics are the field's string form followed by a percent sign, with no
                // rounding or locale formatting applied here.
                HudStat(
                    label = stringResource(R.string.hud_cbet),
                    value = "${stats.cBetPercentage}%",
                    modifier = Modifier.weight(1f),
                )
                HudStat(
                    label = stringResource(R.string.hud_steal),
                    value = "${stats.stealPercentage}%",
                    modifier = Modifier.weight(1f),
                )
                HudStat(
                    label = stringResource(R.string.hud_check_raise),
                    value = "${stats.checkRaisePercentage}%",
                    modifier = Modifier.weight(1f),
                )
            }
            Row(
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                HudStat(
                    label = stringResource(R.string.hud_fold_to_c_bet),
                    value = "${stats.foldToCBetPercentage}%",
                    modifier = Modifier.weight(1f),
                )
                // Total hands is a plain count, so unlike its neighbours it gets no percent sign.
                HudStat(
                    label = stringResource(R.string.hud_total_hands),
                    value = "${(stats.totalHands)}",
                    modifier = Modifier.weight(1f),
                )
                HudStat(
                    label = stringResource(R.string.hud_fold_to_3_bet),
                    value = "${stats.foldThreeBetPercentage}%",
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/**
 * Draws one circular gauge with the value centred inside the arc and the label underneath. The
 * gauge is sized to 64dp, and the given modifier applies to the surrounding column.
 */
@Composable
private fun HudGauge(
    percentage: Int,
    label: String,
    gradientStart: Color,
    gradientEnd: Color,
    modifier: Modifier = Modifier,
) {
    // Read once during composition so the draw lambda captures a plain Color, which can also serve
    // as a remember key.
    val backgroundColor = AppTheme.colors.hud_statistic_background
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // Keyed on every value the lambda captures. When one changes, a new lambda is created and
        // Canvas redraws. Without a key, the cached lambda would keep painting the old percentage
        // or colours.
        val drawScope: DrawScope.() -> Unit = remember(backgroundColor, gradientStart, gradientEnd, percentage) {
            {
                // toPx uses the canvas density, so the stroke stays 6dp thick on every screen.
                val strokeWidth = 6.dp.toPx()
                // Inset the arc by half the stroke so the stroke stays inside the canvas
                val arcSize = Size(size.width - strokeWidth, size.height - strokeWidth)
                // For a 64dp canvas at density 2 (128px), the stroke is 12px, the arc box is
                // 116x116 at offset (6,6). The stroke's outer edge then reaches exactly 0 and 128.
                val arcOffset = Offset(strokeWidth / 2, strokeWidth / 2)

                // Compose measures angles clockwise from 3 o'clock. The track starts at 30° (lower
                // right) and sweeps -240° counter-clockwise to 150° (lower left), leaving a 120°
                // gap at the bottom.
                drawArc(
                    color = backgroundColor,
                    startAngle = GAUGE_START_ANGLE_BACKGROUND,
                    sweepAngle = GAUGE_SWEEP_ANGLE_BACKGROUND,
                    useCenter = false,
                    topLeft = arcOffset,
                    size = arcSize,
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
                )

                // Progress runs clockwise from the track's lower-left end. At 50% the sweep is 0.5
                // × 240 = 120°, ending at 270° (straight up). At 100% it ends at 390° = 30°,
                // covering the whole track. The vertical gradient spans the canvas height, so the
                // colour depends on how high the arc has reached.
                drawArc(
                    brush = Brush.verticalGradient(colors = listOf(gradientStart, gradientEnd)),
                    startAngle = GAUGE_START_ANGLE_PROGRESS,
                    sweepAngle = (percentage / 100f) * GAUGE_SWEEP_ANGLE_PROGRESS_MAX,
                    useCenter = false,
                    topLeft = arcOffset,
                    size = arcSize,
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
                )
            }
        }
        Box(
            modifier = Modifier
                .size(64.dp),
            contentAlignment = Alignment.Center
        ) {
            // The canvas fills the same 64dp box as its parent, so the centred percentage text
            // sits in the middle of the arc.
            Canvas(
                modifier = Modifier.size(64.dp),
                onDraw = drawScope,
            )
            PokerText(
                text = "$percentage%",
                textStyle = AppTheme.typography.labelSmall,
            )
        }

        PokerText(
            text = label,
            modifier = Modifier.padding(top = 4.dp),
            textStyle = AppTheme.typography.labelSmall,
        )
    }
}

/**
 * Shows one statistic as a bold medium-size value above a small label, centred within whatever
 * width the caller's weight gives it.
 */
@Composable
private fun HudStat(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        PokerText(
            text = value,
            textStyle = AppTheme.typography.labelMedium,
            fontWeight = FontWeight.Bold,
        )
        PokerText(
            text = label,
            modifier = Modifier.padding(top = 2.dp),
            textStyle = AppTheme.typography.labelSmall,
        )
    }
}

@Preview
@Composable
private fun PlayerHudDialogPreview() {
    // Uses the model's dummyStats so the preview renders without loading real table data.
    val dummyStats = PlayerHudStatistic.dummyStats
    PlayerHudDialog(
        playerName = "PlayerOne",
        avatarUrl = "",
        stats = dummyStats,
        onDismissRequest = {},
    )
}

/**
 * Start angle of the background track in degrees, at the lower right.
 */
private const val GAUGE_START_ANGLE_BACKGROUND = 30f
/**
 * Start angle of the progress arc, at the lower left, where the background track ends.
 */
private const val GAUGE_START_ANGLE_PROGRESS = 150f
/**
 * Negative, so the background is drawn counter-clockwise from 30° over the top to 150°.
 */
private const val GAUGE_SWEEP_ANGLE_BACKGROUND = -240f
/**
 * Matches the background's span, so a value of 100 fills the track exactly.
 */
private const val GAUGE_SWEEP_ANGLE_PROGRESS_MAX = 240f
