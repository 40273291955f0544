/*
 * Turns epoch milliseconds into short day or time strings, and a count of seconds into a countdown
 * label.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import com.melsaro.mobilepoker.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.toDayMonth(): String {
    // Creates a new formatter on every call, using the device locale and default time zone.
    return SimpleDateFormat("dd.MM", Locale.getDefault()).format(Date(this))
}

fun Long.toHourMin() : String {
    return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(this))
}

@Composable
fun formatRemainingTime(remaining: Long): String {

    // The input is in seconds. Zero or negative gives "0s".
    if (remaining <= 0)
        return "0s"

    val days = remaining / 86400
    val hours = (remaining % 86400) / 3600
    val minutes = (remaining % 3600) / 60
    val seconds = remaining % 60

    val sb = StringBuilder()

    // Days plus "+" are shown whenever days are nonzero. Otherwise the result is padded
    // [HH:]MM:SS, so 3725 gives "01:02:05".
    if (days > 0) {
        // With days set, hours, minutes and seconds are not shown; 90000 gives the one-day plural
        // text followed by "+".
        sb.append(
            pluralStringResource(R.plurals.lobby_timer_days, days.toInt(), days)
        )
        sb.append("+")
    } else {
        if (hours > 0) {
            if (hours < 10) sb.append("0")

            sb.append(hours).append(":")
        }

        // Minutes always appear with two digits, even with no hours, so 65 gives "01:05".
        if (minutes < 10) sb.append("0")

        sb.append(minutes).append(":")

        if (seconds < 10) sb.append("0")

        sb.append(seconds)

    }

    // The trim only acts on whitespace at the ends, which can come from the plural text.
    return sb.toString().trim()
}
