/*
 * Keeps the window in immersive full screen and leaves it while the soft keyboard is up. The
 * constructor registers the handler as a global layout listener on the decor view and hides the
 * bars at once. Each layout pass then measures the keyboard and either turns immersive mode off or
 * schedules its return. isInImmersiveMode makes enable and disable do nothing when the window is
 * already in the wanted state. Every delayed call goes through one main-looper Handler, so pending
 * work can be dropped together.
 */
package com.melsaro.mobilepoker.app_compose.compose.appmain.main

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager

import androidx.lifecycle.Lifecycle

class ImmersiveModeHandler(
    private val window: Window,
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Delayed re-hides, including those posted by the visibility listener, run here on the UI
     * thread. This is why removeCallbacksAndMessages(null) cancels all of them.
     */
    private val immersiveModeHandler = Handler(Looper.getMainLooper())
    private var isInImmersiveMode = false

    init {
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
        enableImmersiveMode()
    }

    fun onLifecycleEvent(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // The system may restore the bars while the activity is paused. Resetting the flag
            // and enabling again applies the flags at once, so the flag matches the window.
            isInImmersiveMode = false
            enableImmersiveMode()
        }
    }

    override fun onGlobalLayout() {
        val r = Rect()
        window.decorView.getWindowVisibleDisplayFrame(r)
        val screenHeight = window.decorView.rootView.height
        val keypadHeight = screenHeight - r.bottom

        // The keyboard counts as shown when it covers more than 15% of the root height. With a
        // 2000 px root and a visible frame ending at 1200, 800 > 300, so it counts; a frame ending
        // at 1950 gives 50, which does not.
        val isKeyboardShown = keypadHeight > screenHeight * 0.15
        if (isKeyboardShown) {
            immersiveModeHandler.removeCallbacksAndMessages(null)
            disableImmersiveMode()
        } else {
            if (!isInImmersiveMode) {
                immersiveModeHandler.removeCallbacksAndMessages(null)
                // Any earlier pending enable is cancelled first, so a burst of layout passes gives
                // a single re-enable 300 ms after the last pass.
                immersiveModeHandler.postDelayed({ enableImmersiveMode() }, 300)
            }
        }
    }

    private fun enableImmersiveMode() {
        if (!isInImmersiveMode) {
            isInImmersiveMode = true
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.decorView.apply {
                systemUiVisibility = (SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide the nav bar and status bar
                        or SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or SYSTEM_UI_FLAG_FULLSCREEN
                        or SYSTEM_UI_FLAG_IMMERSIVE)
                setOnSystemUiVisibilityChangeListener { visibility ->
                    val isStatusBarVisible = (visibility and SYSTEM_UI_FLAG_FULLSCREEN) == 0
                    // When the user swipes the bars back in, they are hidden again one second
                    // later; isInImmersiveMode is left unchanged.
                    if (isStatusBarVisible) {
                        immersiveModeHandler.postDelayed(
                            { systemUiVisibility = (SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    // Hide the nav bar and status bar
                                    or SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    or SYSTEM_UI_FLAG_FULLSCREEN
                                    or SYSTEM_UI_FLAG_IMMERSIVE) },
                            1000
                        )
                    }
                }
            }
        }
    }

    private fun disableImmersiveMode() {
        if (isInImmersiveMode) {
            isInImmersiveMode = false
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.decorView.apply {
                // The layout flags stay, so the content keeps its full-screen layout, and the
                // status bar stays hidden. Dropping HIDE_NAVIGATION and IMMERSIVE lets the
                // navigation bar show. The listener is removed so it cannot re-hide the bars in
                // the meantime.
                systemUiVisibility = (SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or SYSTEM_UI_FLAG_FULLSCREEN)
                setOnSystemUiVisibilityChangeListener(null)
            }
        }
    }
}
