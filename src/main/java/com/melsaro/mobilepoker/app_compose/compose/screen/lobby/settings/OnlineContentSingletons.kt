/*
 * Holds two composable row lambdas, one for a parent row and its expanded flag and one for a child
 * row, each forwarding to ParentRow or ChildRow.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.column.Child
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.column.Parent

// Shared row contents for the expandable column in OnlineContent
object OnlineContentSingletons {
    /**
     * Because these live in an object, callers receive the same lambda instances on every
     * recomposition.
     */
    internal val parentRowContent: @Composable RowScope.(Parent, Boolean) -> Unit = { parent, expanded ->
        ParentRow(parent, expanded)
    }
    internal val childRowContent: @Composable RowScope.(Child) -> Unit = { child ->
        ChildRow(child)
    }
}
