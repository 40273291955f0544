/*
 * Groups theme values that composables read from composition locals: colors, the resource resolver
 * and two typography sets. Each getter is a read-only composable, so it must be called during
 * composition and returns the value from the nearest enclosing provider at that point.
 * extraLargeText builds a new style on every read from the current primary typography.
 */
package com.melsaro.mobilepoker.app_compose.compose.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import com.melsaro.mobilepoker.app_compose.compose.theme.color.ThemeColors
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalAppColors
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalAppSecondaryTypography
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalAppTypography
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalResourceResolver
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.ResourceResolver

object AppTheme {

    val colors: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    val res: ResourceResolver
        @Composable
        @ReadOnlyComposable
        get() = LocalResourceResolver.current

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = LocalAppTypography.current

    /**
     * Kept apart from typography, so each caller chooses which set applies; nothing here merges
     * the two.
     */
    val secondaryTypography: Typography
        @Composable
        @ReadOnlyComposable
        get() = LocalAppSecondaryTypography.current

    // Only the title font family is taken over; every other attribute stays unspecified.
    val extraLargeText: TextStyle
        /**
         * The 50.sp size is fixed and does not follow titleLarge's size, so only the font family
         * changes when the typography changes.
         */
        @Composable
        @ReadOnlyComposable
        get() = TextStyle(
            fontSize = 50.sp,
            fontFamily = LocalAppTypography.current.titleLarge.fontFamily
        )
}
