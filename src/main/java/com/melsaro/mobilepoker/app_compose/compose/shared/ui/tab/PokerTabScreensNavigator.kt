/*
 * Keeps one stack per tab, ordered by last selection, plus a flattened backStack built from them.
 * addTopLevel creates or moves the chosen tab's stack, sets topLevelKey, then rebuilds backStack,
 * all as Compose snapshot state.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.tab

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerTabKey

/**
 * Custom stack navigator for multiple screens using compose with pages
 *
 */
class PokerTabScreensNavigator<T : PokerTabKey>(startKey: T) {

    private var topLevelStacks: LinkedHashMap<T, SnapshotStateList<T>> = linkedMapOf(
        startKey to mutableStateListOf(startKey),
    )

    val backStack: SnapshotStateList<T> = mutableStateListOf(startKey)
    var topLevelKey: T by mutableStateOf(startKey)
        private set

    fun addTopLevel(key: T) {
        val existing = topLevelStacks[key]

        if (existing == null) {
            topLevelStacks[key] = mutableStateListOf(key)
        } else {
            // Removing and reinserting moves the entry to the end of the map's iteration order:
            // with stacks A,B, addTopLevel(A) gives backStack [B, A].
            topLevelStacks.remove(key)?.let { topLevelStacks[key] = it }
        }

        topLevelKey = key

        backStack.apply {
            clear()
            // Rebuilt whole on each call, so its last element is the selected tab's own key.
            addAll(topLevelStacks.flatMap { it.value })
        }
    }

    @Suppress("Unused")
    fun lastOrNull(): T? = backStack.lastOrNull()

}
