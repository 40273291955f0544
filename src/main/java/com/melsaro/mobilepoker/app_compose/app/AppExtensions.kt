/*
 * Extension accessors that reach app-wide objects by casting the application context to PokerApp,
 * plus two composable getters for UI code.
 */
package com.melsaro.mobilepoker.app_compose.app

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

import com.melsaro.lib.domain.Repository

/**
 * Each access casts applicationContext, which throws ClassCastException if the application is not
 * a PokerApp.
 */
val Context.appController get() = (applicationContext as PokerApp).appController

val Context.retainingController get() = (applicationContext as PokerApp).webViewRetainingController

val Context.repository: Repository get() = (applicationContext as PokerApp).repository

// In inspection mode (previews) the application is not a PokerApp
val isCantobyte: Boolean
    @Composable get() {
        if (LocalInspectionMode.current) return false
        return (LocalContext.current.applicationContext as PokerApp).isCantobyte
    }

/**
 * Equal sides count as portrait, e.g. 600 by 600 dp gives true.
 */
@get:Composable
val isPortraitMode
    get() = LocalConfiguration.current.run { screenHeightDp >= screenWidthDp }
