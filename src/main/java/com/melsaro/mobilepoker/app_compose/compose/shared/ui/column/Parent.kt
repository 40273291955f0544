/*
 * Models a top-level column-list entry that owns its Child rows, with an optional drawable icon
 * id, value text and divider.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.column

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Parent(
    val id: Int,
    val title: CharSequence,
    @DrawableRes val leadingIcon: Int? = null,
    val valueText: CharSequence? = null,
    val children: List<Child>,
    val addDivider: Boolean = true,
    val itemHeigh: Dp = 40.dp
)
