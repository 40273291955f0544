/*
 * Renders a lazy list of parent rows. At most one parent at a time can be opened to show its
 * children and their sub-children. The open parent's id is kept in one saveable state, so opening
 * a parent closes the previous one, and the choice survives recreation. Parents without children
 * forward clicks to an optional callback instead of expanding.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.column

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ExpandableColumn(
	modifier: Modifier = Modifier,
	parents: List<Parent>,
	onNonExpandableParent: ((Parent) -> Unit)? = null,
	onChildClick: ((Parent, Child) -> Unit)? = null,
	parentRowContent: @Composable RowScope.(Parent, Boolean) -> Unit,
	childRowContent: @Composable RowScope.(Child) -> Unit
) {
	// Null means all parents are collapsed. Holding one id rather than a set is what limits
	// expansion to a single parent.
	var expandedId by rememberSaveable { mutableStateOf<Int?>(null) }

	LazyColumn(modifier = modifier) {
		// Parent ids serve as item keys and are matched against expandedId, so they must be
		// unique. LazyColumn rejects duplicate keys.
		items(
			count = parents.size,
			key = { parents[it].id }
		) { index ->
			val parent = parents[index]
			val expanded = expandedId == parent.id
			val nonExpandableClick = onNonExpandableParent

			Column(
				modifier = Modifier.animateContentSize()
			) {
				val itemClickModifier = when {
					// Having children takes priority, so such a parent never calls
					// onNonExpandableParent. Clicking B while A is open sets expandedId to B,
					// which collapses A.
					parent.children.isNotEmpty() -> Modifier.clickable {
						expandedId = if (expanded) null else parent.id
					}
					nonExpandableClick != null -> Modifier.clickable {
						nonExpandableClick(parent)
					}
					else -> Modifier
				}

				Row(
					modifier = Modifier.height(parent.itemHeigh).then(itemClickModifier),
					verticalAlignment = Alignment.CenterVertically,
				) {
					parentRowContent(parent, expanded)
				}

				AnimatedVisibility(visible = expanded) {
					Column {
						parent.children.forEach { child ->
							ChildRow(parent, child, onChildClick, childRowContent)
							// Sub-children are drawn at the child's level, right after it, with no
							// divider of their own.
							child.subChildren.forEach { subChild ->
								ChildRow(parent, subChild, onChildClick, childRowContent)
							}
							// This compares by equality, so any child equal to the last one also
							// gets no divider.
							if (child.addDivider && child != parent.children.last()) {
								PokerColumnDivider()
							}
						}
					}
				}

				if (parent.addDivider) PokerColumnDivider()
			}
		}
	}
}

@Composable
private fun ChildRow(
	parent: Parent,
	child: Child,
	onChildClick: ((Parent, Child) -> Unit)?,
	childRowContent: @Composable RowScope.(Child) -> Unit,
) {
	// A child is clickable only when a callback is supplied and the child is marked clickable.
	val clickModifier = when {
		onChildClick != null && child.isClickable ->
			Modifier.clickable { onChildClick(parent, child) }
		else -> Modifier
	}
	Row(
		modifier = Modifier.height(child.itemHeigh).then(clickModifier),
		verticalAlignment = Alignment.CenterVertically
	) {
		childRowContent(child)
	}
}
