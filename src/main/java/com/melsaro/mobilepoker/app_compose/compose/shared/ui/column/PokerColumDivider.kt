/*
 * Draws a thin horizontal rule, half a dp thick, in the theme's light divider colour, to separate
 * rows in a column.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.column

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Composable
fun PokerColumnDivider() {
    HorizontalDivider(thickness = 0.5.dp, color = AppTheme.colors.light_divider)
}
