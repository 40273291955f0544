package com.melsaro.mobilepoker.app_compose.compose.navigation

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

/**
 * Central navigator that holds a [NavBackStack] and provides
 * push / replace / clear / pop operations.
 */
class PokerNavigator(
    val backStack: NavBackStack<NavKey>,
    private val onBackAction: (BackAction) -> Unit,
) {

    fun push(destination: PokerNavKey) {
        backStack.add(destination)
    }

    fun replaceTop(destination: PokerNavKey) {
        // On an empty stack this is a plain push.
        if (backStack.isNotEmpty()) backStack.removeAt(backStack.lastIndex)
        backStack.add(destination)
    }

    fun clear() {
        backStack.clear()
    }

    /**
     * Every key on the stack must be a PokerNavKey, or this cast throws.
     */
    fun lastOrNull(): PokerNavKey? = backStack.lastOrNull() as PokerNavKey?

    fun pop(): Boolean {
        // An empty stack is reseeded with Launcher, and false reports that nothing was popped.
        val current = lastOrNull() ?: run {
            backStack.add(PokerNavKey.Launcher)
            return false
        }

        // Checked before the root guard, so these screens show the dialog even as the only entry
        // and are never popped here.
        if (current in showLogoutDialogScreens) {
            onBackAction(BackAction.ShowLogoutDialog)
            return true
        }

        // Never pop beyond the root entry
        if (backStack.size <= 1) return false
        backStack.removeAt(backStack.lastIndex)
        return true
    }

    /**
     * Pop entries from the top until [predicate] matches the entry we're about to reach:
     * pop entries above the match, and optionally also the match itself when [inclusive] is true.
     * Returns `true` if a match was found.
     */
    fun popTo(predicate: (NavKey) -> Boolean, inclusive: Boolean = false): Boolean {
        val index = backStack.indexOfLast(predicate)
        if (index == -1) return false
        // Example: for [A,B,C,D] with the match at 1, exclusive leaves [A,B] and inclusive leaves
        // [A].
        val stopAt = if (inclusive) index - 1 else index
        // The size guard keeps the root even when an inclusive match is the root, and true is
        // still returned.
        while (backStack.lastIndex > stopAt && backStack.size > 1) {
            backStack.removeAt(backStack.lastIndex)
        }
        return true
    }

    /**
     * Push [destination] only if the current top entry isn't the same as it according to [same].
     */
    fun pushSingleTop(destination: PokerNavKey, same: (PokerNavKey, PokerNavKey) -> Boolean = { a, b -> a == b }) {
        val current = lastOrNull()
        if (current == null || !same(current, destination)) {
            backStack.add(destination)
        }
    }

    companion object {
        /**
         * The back handler does nothing, so ShowLogoutDialog requests are dropped.
         */
        fun empty(): PokerNavigator = PokerNavigator(NavBackStack()) {}
    }
}
