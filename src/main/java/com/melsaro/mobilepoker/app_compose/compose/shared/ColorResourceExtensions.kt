/*
 * Maps each TableNameColor value to a color from the current AppTheme, so it must be called from a
 * composable.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.melsaro.lib.domain.model.table.common.TableNameColor
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Composable
fun TableNameColor.toComposeColor(): Color {
    // The when has no else branch, so it compiles only while it covers every TableNameColor case;
    // a new case needs a mapping here.
    return when (this) {
        TableNameColor.COLOR_DEFAULT -> AppTheme.colors.activeText
        TableNameColor.COLOR_1 -> AppTheme.colors.lobby_item_color_1
        TableNameColor.COLOR_2 -> AppTheme.colors.lobby_item_color_2
        TableNameColor.COLOR_3 -> AppTheme.colors.lobby_item_color_3
        TableNameColor.COLOR_4 -> AppTheme.colors.lobby_item_color_4
        TableNameColor.COLOR_5 -> AppTheme.colors.lobby_item_color_5
        TableNameColor.COLOR_6 -> AppTheme.colors.lobby_item_color_6
    }
}
