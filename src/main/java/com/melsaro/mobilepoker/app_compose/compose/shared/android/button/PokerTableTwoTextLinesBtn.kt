/*
 * Keeps a button label as up to two lines, a primary line from a string resource and an optional
 * numeric second line, by splitting the current text on "\n" and rebuilding it.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.android.button

import android.content.Context

import java.util.Locale

class PokerTableTwoTextLinesBtn(context: Context) : PokerBtn(context) {

    init {
        maxLines = 2
    }

    fun setTextPrimary(textResId: Int) {
        text?.toString()?.apply {
            // Trailing empty segments are dropped, so "Fold\n" counts as one line and is replaced
            // outright.
            val parts = this.split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size > 1) {
                // Only the first line is replaced; for example, "Bet\n2.5" keeps "2.5" under the
                // new primary text.
                text = String.format(Locale.getDefault(), "%s%s%s", context.getString(textResId), "\n", parts[1])
            } else {
                setText(textResId)
            }
        } ?: setText(textResId)
    }

    fun setTextSecondary(secondaryText: String?) {
        text?.toString()?.apply {
            val parts = this.split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()
            // Empty text has no first line, so nothing changes.
            if (parts.isNotEmpty()) {
                // A second line is kept only for text that parses as a nonzero number. "2.5" is
                // shown, while "0", "0.0", null or non-numeric text leave just the first line.
                if (secondaryText?.toFloatOrNull()?.takeIf { it != 0F } != null) {
                    text = String.format(Locale.getDefault(), "%s%s%s", parts[0], "\n", secondaryText)
                } else {
                    text = parts[0]
                }
            }
        }
    }

}
