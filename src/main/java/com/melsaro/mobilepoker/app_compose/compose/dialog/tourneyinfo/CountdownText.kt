/*
 * Shows a countdown clock: the end time is fixed when millis changes, and the remaining time is
 * reread through rememberRemainingMillis and formatted.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.tourneyinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import com.melsaro.mobilepoker.app_compose.compose.screen.table.player.rememberRemainingMillis
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import java.util.Locale

/**
 * Counts down from millis, once a second, to 00:00; hours are shown only while one is left.
 */
@Composable
fun CountdownText(millis: Long) {
    // Keyed on millis, so recomposing with the same value keeps the first end time instead of
    // restarting.
    val endTimestampMillis = remember(millis) { System.currentTimeMillis() + millis }
    val totalSeconds = rememberRemainingMillis(endTimestampMillis, 1_000L) / 1_000L
    // Integer division truncates: 3,725,400 ms gives 3,725 s, so hours 1, minutes 3725 % 3600 / 60
    // = 2, seconds 5, shown as 01:02:05.
    val hours = totalSeconds / 3_600L
    val minutes = totalSeconds % 3_600L / 60L
    val seconds = totalSeconds % 60L
    val text = if (hours > 0) {
        String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }
    PokerText(text = text, fontWeight = FontWeight.Bold)
}
