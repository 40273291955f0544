/*
 * Renders settings as an expandable column of parent rows with child rows beneath them, and routes
 * every click back to the caller as an item id through `onItemClick`. `SettingsContainer` hands
 * `ExpandableColumn` two row builders. `ParentRow` draws an optional icon, the title and an expand
 * or collapse arrow. `ChildRow` chooses a rounded, toggle or plain layout from the child's flags.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.drawersettings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.pokerTextBorder
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.column.Child
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.column.ExpandableColumn
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.column.Parent
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerIcon
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerSwitch
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Composable
fun SettingsContainer(parents: List<Parent>, onItemClick: (Int) -> Unit) {
    // Parent and child clicks both reach `onItemClick` as a bare id, so the caller can tell items
    // apart only if ids differ across parents and children.
    ExpandableColumn(
        modifier = Modifier.padding(horizontal = 16.dp),
        parents = parents,
        onNonExpandableParent = { parent -> onItemClick(parent.id) },
        onChildClick = { _, child -> onItemClick(child.id) },
        parentRowContent = { parent, expanded -> ParentRow(parent, expanded) },
        childRowContent = { child -> ChildRow(child) { onItemClick(it.id) } }
    )
}

@Composable
internal fun RowScope.ParentRow(
    parent: Parent,
    expanded: Boolean
) {

    // The icon and its spacer are skipped together, so an icon-less title starts flush with no
    // gap.
    if (parent.leadingIcon != null) {
        PokerIcon(painter = AppTheme.res.painter(resId = parent.leadingIcon))
        Spacer(modifier = Modifier.width(8.dp))
    }

    // Weight 1f takes all remaining width, which pushes the arrow to the row's end.
    PokerText(
        modifier = Modifier.weight(1f),
        text = parent.title
    )

    Spacer(modifier = Modifier.width(8.dp))

    // Only parents with children get an arrow: the collapse arrow when expanded, otherwise the
    // expand arrow.
    if (parent.children.isNotEmpty()) {
        val icon =
            if (expanded) AppTheme.res.painter(resId = R.drawable.navigation_side_menu_collapse_arrow)
            else AppTheme.res.painter(resId = R.drawable.navigation_side_menu_expand_arrow)
        PokerIcon(painter = icon)
    }
}

@Composable
internal fun RowScope.ChildRow(
    child: Child,
    onChildClick: (Child) -> Unit
) {
    // `isRounded` is tested first, so a child flagged both rounded and toggle renders as a rounded
    // chip.
    when {
        child.isRounded -> RoundedChildRow(child = child, onChildClick = onChildClick)
        child.isToggle -> ToggleChildRow(child = child, onChildClick = onChildClick)
        else -> RegularChildRow(child = child)
    }
}

@Composable
private fun ToggleChildRow(
    child: Child,
    onChildClick: (Child) -> Unit
) {

    // The switch gets only the initial checked state; each toggle reports the child to the
    // callback.
    PokerSwitch(
        initialState = child.checked, text = child.title.toString()
    ) { onChildClick(child) }
}

@Composable
private fun RowScope.RegularChildRow(child: Child) {
    PokerText(modifier = Modifier, text = child.title)

    // The bold parent-title suffix appears only when the child has sub-children and a non-null
    // parent title.
    if (child.subChildren.isNotEmpty() && child.parentTitle != null) {
        Spacer(modifier = Modifier.width(4.dp))
        PokerText(
            text = child.parentTitle,
            color = child.parentTitleColor,
            fontWeight = FontWeight.Bold
        )
    }

    // The weighted spacer absorbs leftover width, keeping both texts at the start of the row.
    Spacer(modifier = Modifier.weight(1f))
}

@Composable
private fun RoundedChildRow(
    child: Child,
    onChildClick: (Child) -> Unit
) {

    // A checked child gets a filled border; padding sits between the border and `clickable`, so
    // the ripple covers the area inside the padding.
    PokerText(
        modifier = Modifier
            .pokerTextBorder(fillBackground = child.checked)
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple()
            ) {
                onChildClick(child)
            },
        text = child.title
    )
}
