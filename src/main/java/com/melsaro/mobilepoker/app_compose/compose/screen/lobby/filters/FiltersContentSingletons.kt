/*
 * Keeps the parent and child filter row lambdas as object-level values, so each use gets the same
 * instances. Each lambda forwards its arguments to ParentRow or ChildRow.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.filters

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.melsaro.mobilepoker.app_compose.compose.shared.ui.column.Child
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.column.Parent

internal object FiltersContentSingletons {

    val parentRowLambda: @Composable RowScope.(Parent, Boolean) -> Unit = { parent, expanded -> ParentRow(parent, expanded) }

    val childRowLambda: @Composable RowScope.(Child) -> Unit = { child -> ChildRow(child) }
}
