/*
 * Shows an action button whose label and background report a percentage; it is enabled only at
 * exactly 100. Each setPercent call rebuilds text and background. Between 0 and 100 it adds the
 * percent to the label and draws the disabled gradient over the default one, starting at an offset
 * proportional to the percent. currentText and shownText let it tell its own percent label apart
 * from a label set from outside.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.android.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable

import androidx.compose.ui.graphics.toArgb

import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonColorGradient
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonColors

import java.util.Locale

class PokerPercentActionBtn(context: Context) : PokerBtn(context) {

    /**
     * Base label without the percent suffix.
     */
    private var currentText = ""
    /**
     * Text as last written by setPercent; null until the first call.
     */
    private var shownText: String? = null

    init {
        // The label is read at construction, and again by setPercent whenever setText has
        // changed it since the last setPercent call.
        currentText = text?.toString().orEmpty()
        // Starts disabled until a setPercent call with 100.
        this.isEnabled = false
    }

    /**
     * Replaces only the background with the static state list; enabled state and text are left
     * unchanged.
     */
    fun setBackground(buttonColors: PokerButtonColors) {
        background = makeStateList(buttonColors)
    }

    fun setPercent(percent: Int, buttonColors: PokerButtonColors) {
        val label = text?.toString().orEmpty()
        // Text that differs from what this method last wrote was set from outside and becomes the
        // new base. For example, base "Call" at 40 shows "Call (40%)", and the next call sees that
        // same text and keeps "Call".
        if (label != shownText) currentText = label
        text = currentText
        when (percent) {
            100 -> {
                isEnabled = true
                background = makeStateList(buttonColors)
            }

            0 -> {
                isEnabled = false
                background = makeProgressBackground(percent, buttonColors)
            }

            else -> {
                val percentText = String.format(Locale.getDefault(), "%s (%d%%)", currentText, percent)
                text = percentText
                isEnabled = false
                background = makeProgressBackground(percent, buttonColors)
            }
        }
        shownText = text?.toString()
    }

    private fun makeProgressBackground(percent: Int, buttonColors: PokerButtonColors): Drawable {

        val buttonDrawable: Drawable = super.createButton(buttonColors.defaultButtonColor)
        // At 0 the full rounded disabled gradient covers the button.
        val shape: Drawable = if (percent > 0) {
            createCutOutButton(buttonColors.disabledButtonColor)
        } else {
            super.createButton(buttonColors.disabledButtonColor)
        }
        // The revealed width in pixels comes from minimumWidth, not the measured width. With
        // minimumWidth 300 and percent 40 the inset is 120, so the disabled layer covers from 120
        // px to the right edge.
        val width = minimumWidth * percent / 100
        return LayerDrawable(arrayOf(buttonDrawable, shape)).apply {
            setLayerInset(0, 0, 0, 0, 0)
            setLayerInset(1, width, 0, 0, 0)
        }
    }

    private fun createCutOutButton(buttonColor: PokerButtonColorGradient): GradientDrawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(buttonColor.startColor.toArgb(), buttonColor.endColor.toArgb())
        ).apply {
            // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only the right
            // corners are rounded and the left edge meets the default layer square.
            cornerRadii = floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
        }
    }

    /**
     * Like PokerBtn's state list, but always static and never outlined, whatever isOutline or the
     * progress duration hold.
     */
    private fun makeStateList(buttonColors: PokerButtonColors): StateListDrawable {
        val defaultButtonDrawable: Drawable = super.createButton(buttonColors.defaultButtonColor)
        val pressedButtonDrawable: Drawable = super.createButton(buttonColors.pressedButtonColor)
        val disabledButtonDrawable: Drawable = super.createButton(buttonColors.disabledButtonColor)
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_focused), defaultButtonDrawable)
            addState(intArrayOf(android.R.attr.state_pressed), pressedButtonDrawable)
            addState(intArrayOf(-android.R.attr.state_enabled), disabledButtonDrawable)
            addState(intArrayOf(), defaultButtonDrawable)
        }
    }
}
