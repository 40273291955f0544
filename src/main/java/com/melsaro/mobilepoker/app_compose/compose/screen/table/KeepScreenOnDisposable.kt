/*
 * Clears the activity window's keep-screen-on flag when the owning disposable effect is disposed;
 * if the activity or its window is null, disposing does nothing.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import android.app.Activity
import android.view.WindowManager

import androidx.compose.runtime.DisposableEffectResult

class KeepScreenOnDisposable(private val activity: Activity?) : DisposableEffectResult {
    override fun dispose() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
