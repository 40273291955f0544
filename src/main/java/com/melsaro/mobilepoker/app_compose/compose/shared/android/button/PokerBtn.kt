/*
 * Builds and swaps the background and text colors of a gradient-styled Android button from a
 * PokerButtonColors theme, and can lay a timed progress stroke over it. buttonColors must be
 * called before toggleBackground, the progress calls or any setter that rebuilds the look, since
 * they all read the lateinit colors. Each rebuild goes through makeButtonDrawable, which returns a
 * state list of default, pressed and disabled drawables. While strokeAnimationDuration is
 * positive, createAnimatedButton adds a shrinking white border to the non-outline default and
 * pressed states. It also starts ValueAnimators, tracked in runningAnimators, that drive the
 * border and a black pulse. Progress ends when an animator reaches its last value, which resets
 * the duration and calls the callback, or when stopProgressAnimation is called.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.android.button

import android.animation.FloatEvaluator
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.view.Gravity

import androidx.appcompat.widget.AppCompatButton
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonColorGradient
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonColors

import kotlin.math.roundToInt

open class PokerBtn(context: Context) : AppCompatButton(context) {

    /**
     * Corner radius in pixels for every drawable built here; subclasses read it for their own
     * shapes.
     */
    protected var radius = 0f

    private var useFullyRoundedCorners: Boolean = false

    /**
     * Radius from the poker_button_radius dimension, restored when fully rounded corners are
     * turned off.
     */
    private var defaultRadius = 0f

    private var minimumWidth: Int = 0

    private var isOnlyOutline = false

    /**
     * Length in ms of the progress stroke. A positive value makes createAnimatedButton build
     * animated layers, and 0 makes it build plain gradients. It is set back to 0 when a progress
     * animator reaches its end.
     */
    private var strokeAnimationDuration = 0L

    private lateinit var buttonColors: PokerButtonColors

    /**
     * Holds every progress and blink animator started here so stopProgressAnimation can cancel
     * them; the list is cleared only there.
     */
    private val runningAnimators = mutableListOf<ValueAnimator>()


    companion object {

        private const val STROKE_ANIMATION_MAX_ALPHA = 0.8f

        private const val STROKE_ANIMATION_MIN_ALPHA = 0.2f

        private const val MAX_COLOR_VALUE = 255

        // ClipDrawable levels run from 0 to 10000, where 10000 shows the whole drawable.
        private const val CLIP_DRAWABLE_MAX_LEVEL = 10000

        private const val BLACK_OVERLAY_ANIMATION_DURATION = 1000L

    }

    /**
     * 0.8 * 255 rounds to 204 and 0.2 * 255 rounds to 51: the start and end alpha of the stroke
     * gradient.
     */
    private val maxStrokeAnimationAlpha = (STROKE_ANIMATION_MAX_ALPHA * MAX_COLOR_VALUE).roundToInt()
    private val minStrokeAnimationAlpha = (STROKE_ANIMATION_MIN_ALPHA * MAX_COLOR_VALUE).roundToInt()

    /**
     * Overlay alpha keyframes run clear, 40% black, clear, so one 1000 ms cycle darkens the button
     * and then restores it.
     */
    private val alphaForBlackOverlay = floatArrayOf(0f, 0.4f, 0f)

    /**
     * 0 means no custom color, and buttonColors falls back to the themed state list.
     */
    private var customTextColorArgb = 0

    init {
        minimumWidth = context.resources.getDimensionPixelSize(R.dimen.poker_button_width)
        defaultRadius = context.resources.getDimensionPixelSize(R.dimen.poker_button_radius).toFloat()
        radius = defaultRadius

        gravity = Gravity.CENTER
        minWidth = minimumWidth
    }

    interface AnimationFinishedCallback {
        fun onAnimationFinished()
    }

    fun minWidth(minimumWidth: Int) {
        this.minimumWidth = minimumWidth
        minWidth = minimumWidth
    }

    /**
     * Stores the colors and rebuilds both background and text color; if a progress duration is
     * still set, the rebuild starts new animators.
     */
    fun buttonColors(buttonColors: PokerButtonColors) {
        this.buttonColors = buttonColors

        background = makeButtonDrawable(buttonColors, null)
        if (customTextColorArgb != 0) {
            setTextColor(customTextColorArgb)
        } else {
            setTextColor(makeTextColor(buttonColors))
        }
    }

    fun isOutline(outline: Boolean) {
        this.isOnlyOutline = outline
        buttonColors(buttonColors)
    }

    fun useFullyRoundedCorners(useFullyRoundedCorners: Boolean) {
        this.useFullyRoundedCorners = useFullyRoundedCorners
        // GradientDrawable clamps the radius to half the shorter side, so 100 px gives pill-shaped
        // ends to buttons up to 200 px tall.
        radius = if (useFullyRoundedCorners) 100f else defaultRadius
        buttonColors(buttonColors)
    }

    fun customTextColor(customTextColorArgb: Int) {
        this.customTextColorArgb = customTextColorArgb
        buttonColors(buttonColors)
    }

    /**
     * The duration is zeroed before the rebuild so makeButtonDrawable returns static gradients
     * instead of starting new animators. Cancelled animators never reach their final value, so the
     * finished callback is not called.
     */
    fun stopProgressAnimation() {
        strokeAnimationDuration = 0L
        runningAnimators.forEach { it.cancel() }
        runningAnimators.clear()
        background = makeButtonDrawable(buttonColors, null)
        isClickable = true
    }

    /**
     * Disables clicks while the stroke runs; clickability comes back only through
     * stopProgressAnimation, not when the animation finishes.
     */
    fun startProgressAnimation(strokeAnimationDuration: Long, animationFinishedCallback: AnimationFinishedCallback?) {
        this.strokeAnimationDuration = strokeAnimationDuration
        background = makeButtonDrawable(buttonColors, animationFinishedCallback)
        isClickable = false
    }

    /**
     * Same as the overload above, but the caller chooses clickability.
     */
    fun startProgressAnimation(strokeAnimationDuration: Long, animationFinishedCallback: AnimationFinishedCallback?, clickable: Boolean) {
        this.strokeAnimationDuration = strokeAnimationDuration
        background = makeButtonDrawable(buttonColors, animationFinishedCallback)
        isClickable = clickable
    }

    /**
     * Sets one static gradient with no state list, so the background no longer follows the pressed
     * or disabled state.
     */
    fun toggleBackground(showEnabledBackground: Boolean) {
        background = createButton(
            if (showEnabledBackground) {
                buttonColors.defaultButtonColor
            } else {
                buttonColors.disabledButtonColor
            }
        )
    }

    /**
     * Entries are matched in order and the first hit wins, so a focused button keeps the default
     * color even while pressed; the empty set at the end is the fallback.
     */
    private fun makeTextColor(buttonColors: PokerButtonColors): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )
        val colors = intArrayOf(
            buttonColors.defaultButtonColor.textColor.toArgb(),
            buttonColors.pressedButtonColor.textColor.toArgb(),
            buttonColors.disabledButtonColor.textColor.toArgb(),
            buttonColors.defaultButtonColor.textColor.toArgb()
        )
        return ColorStateList(states, colors)
    }

    private fun makeButtonDrawable(
        buttonColors: PokerButtonColors,
        animationFinishedCallback: AnimationFinishedCallback?
    ): StateListDrawable {
        val defaultButtonDrawable: Drawable
        val pressedButtonDrawable: Drawable
        val disabledButtonDrawable: Drawable
        // Outline mode never animates: all three states are stroked transparent rectangles,
        // whatever strokeAnimationDuration holds.
        if (isOnlyOutline) {
            defaultButtonDrawable = createOutlineButton(buttonColors.defaultButtonColor)
            pressedButtonDrawable = createOutlineButton(buttonColors.pressedButtonColor)
            disabledButtonDrawable = createOutlineButton(buttonColors.disabledButtonColor)
        } else {
            // The default and pressed drawables each start their own progress animator at build
            // time. A non-null callback is reached only from the default drawable. Only the default
            // drawable blinks.
            defaultButtonDrawable = createAnimatedButton(buttonColors.defaultButtonColor, true, animationFinishedCallback)
            pressedButtonDrawable = createAnimatedButton(buttonColors.pressedButtonColor, false, null)
            disabledButtonDrawable = createButton(buttonColors.disabledButtonColor)
        }
        // Uses the same order as makeTextColor, so background and text always pick the same state.
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_focused), defaultButtonDrawable)
            addState(intArrayOf(android.R.attr.state_pressed), pressedButtonDrawable)
            addState(intArrayOf(-android.R.attr.state_enabled), disabledButtonDrawable)
            addState(intArrayOf(), defaultButtonDrawable)
        }
    }

    protected fun createOutlineButton(buttonColor: PokerButtonColorGradient): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // Stroke width in pixels is 5 with fully rounded corners and 4 otherwise, drawn only
            // in the gradient's start color.
            setStroke(if (useFullyRoundedCorners) 5 else 4, buttonColor.startColor.toArgb())
            setColor(Color.Transparent.toArgb())
            cornerRadius = radius
        }
    }

    /**
     * Vertical gradient with startColor at the bottom and endColor at the top.
     */
    protected fun createButton(buttonColor: PokerButtonColorGradient): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(buttonColor.startColor.toArgb(), buttonColor.endColor.toArgb())
        ).apply {
            cornerRadius = radius
        }
    }

    protected fun createAnimatedButton(
        buttonColor: PokerButtonColorGradient,
        shouldDimButton: Boolean,
        animationFinishedCallback: AnimationFinishedCallback?
    ): Drawable {
        // With no progress running, this falls back to the plain vertical gradient of
        // createButton.
        if (strokeAnimationDuration > 0L) {
            // The animated variant uses a left-to-right gradient, unlike the static one.
            val buttonDrawable: Drawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(buttonColor.startColor.toArgb(), buttonColor.endColor.toArgb())
            ).apply {
                cornerRadius = radius
            }
            val strokeDrawable: ClipDrawable = createProgressDrawable()
            // The stroke sits underneath and the button is inset 4 px on every side, so only a 4
            // px ring of the stroke shows around the button.
            val layerDrawable = LayerDrawable(arrayOf(strokeDrawable, buttonDrawable)).apply {
                // Ids equal the layer indices, so the animators find each layer through getId(0)
                // and getId(1).
                setId(0, 0)
                setId(1, 1)
                setLayerInset(1, 4, 4, 4, 4)
                setLayerInset(0, 0, 0, 0, 0)
            }
            val animator = startProgressAnimationInternal(strokeDrawable, layerDrawable, animationFinishedCallback)
            if (shouldDimButton) {
                startButtonBlinking(buttonDrawable, layerDrawable, animator)
            }
            return layerDrawable
        }
        return createButton(buttonColor)
    }

    // Pulses a black overlay over the button until the progress animation stops running
    private fun startButtonBlinking(shape: Drawable, layerDrawable: LayerDrawable, progressAnimator: ValueAnimator) {
        ValueAnimator.ofFloat(*alphaForBlackOverlay).apply {
            setEvaluator(FloatEvaluator())
            addUpdateListener { animation ->
                val alpha = animation.animatedValue as Float
                // At the peak value 0.4 the overlay alpha is 255 * 0.4 = 102; SRC_ATOP keeps the
                // shape's own transparency, so only its painted area darkens.
                val color = Color(red = 0, green = 0, blue = 0, alpha = (MAX_COLOR_VALUE * alpha).roundToInt()).toArgb()
                shape.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                layerDrawable.setDrawableByLayerId(layerDrawable.getId(1), shape)
                // Once the progress animator has ended or been cancelled, dropping repeatCount to
                // 0 stops the pulse from looping.
                if (!progressAnimator.isRunning) {
                    this.repeatCount = 0
                }
            }
            duration = BLACK_OVERLAY_ANIMATION_DURATION
            repeatCount = ValueAnimator.INFINITE
            runningAnimators.add(this)
            start()
        }
    }

    private fun startProgressAnimationInternal(
        clipDrawable: ClipDrawable,
        layerDrawable: LayerDrawable,
        callback: AnimationFinishedCallback?
    ): ValueAnimator {
        // Counts linearly from 0 to 10000 over strokeAnimationDuration.
        return ValueAnimator.ofInt(0, CLIP_DRAWABLE_MAX_LEVEL).apply {
            setEvaluator(IntEvaluator())
            addUpdateListener { animation ->
                val level = animation.animatedValue as Int
                // The level is inverted so the stroke starts full and shrinks. At value 2500 the
                // level is 7500 and three quarters of the width shows, anchored at the start edge
                // by Gravity.START.
                clipDrawable.level = CLIP_DRAWABLE_MAX_LEVEL - level
                layerDrawable.setDrawableByLayerId(layerDrawable.getId(0), clipDrawable)

                // Only the final value gets here, and zeroing the duration makes later rebuilds
                // static. The pressed drawable's animator reaches this too, but with a null
                // callback.
                if (level == CLIP_DRAWABLE_MAX_LEVEL) {
                    strokeAnimationDuration = 0L
                    callback?.onAnimationFinished()
                }
            }
            duration = strokeAnimationDuration
            repeatCount = 0
            runningAnimators.add(this)
            start()
        }
    }

    private fun createProgressDrawable(): ClipDrawable {
        // White gradient fading from alpha 204 on the left to 51 on the right, with the button's
        // corner radius.
        val strokeDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                Color(
                    red = MAX_COLOR_VALUE,
                    blue = MAX_COLOR_VALUE,
                    green = MAX_COLOR_VALUE,
                    alpha = maxStrokeAnimationAlpha
                ).toArgb(),
                Color(
                    red = MAX_COLOR_VALUE,
                    blue = MAX_COLOR_VALUE,
                    green = MAX_COLOR_VALUE,
                    alpha = minStrokeAnimationAlpha
                ).toArgb()
            )
        ).apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
        }

        // Starting at full level keeps the whole stroke visible until the animator's first update.
        return ClipDrawable(
            strokeDrawable,
            Gravity.START,
            ClipDrawable.HORIZONTAL
        ).apply {
            level = CLIP_DRAWABLE_MAX_LEVEL
        }
    }
}
