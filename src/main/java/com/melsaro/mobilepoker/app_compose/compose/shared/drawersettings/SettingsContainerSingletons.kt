/*
 * Holds a single composable lambda, kept in an object, that draws a Parent's row with its expanded
 * flag through ParentRow.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.drawersettings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.melsaro.mobilepoker.app_compose.compose.shared.ui.column.Parent

object SettingsContainerSingletons {
    // Shared row content for an expandable settings column.
    internal val parentRowLambda: @Composable RowScope.(Parent, Boolean) -> Unit =
        { parent, expanded ->
            ParentRow(parent, expanded)
        }
}
