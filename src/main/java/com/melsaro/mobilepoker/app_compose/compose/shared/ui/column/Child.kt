/*
 * Models one row entry of a column list as an immutable data class, whose subChildren of the same
 * type let entries nest.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.column

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor

data class Child(
    val id: Int,
    val title: CharSequence,
    val parentTitle: CharSequence? = null,
    val checked: Boolean = false,
    val subChildren: List<Child> = emptyList(),
    val isClickable: Boolean = true,
    val isLabel: Boolean = false,
    val isToggle: Boolean = false,
    val isRounded: Boolean = false,
    val addDivider: Boolean = true,
    val itemHeigh: Dp = 40.dp,
    val parentTitleColor: PokerTextColor = PokerTextColor.Accent
)
