// Stand-in for androidx.navigation3.ui.NavDisplay (navigation3-ui is not served here): it shows the
// top entry of the back stack, built by the entry provider and wrapped by the decorators of
// navigation3-runtime, and hands back presses to onBack while there is an entry to go back to.
package androidx.navigation3.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavEntryDecorator
import androidx.navigation3.runtime.rememberDecoratedNavEntries

@Composable
fun <T : Any> NavDisplay(
    backStack: List<T>,
    onBack: () -> Unit,
    entryDecorators: List<NavEntryDecorator<T>>,
    entryProvider: (key: T) -> NavEntry<T>,
) {
    val entries = rememberDecoratedNavEntries(backStack, entryDecorators, entryProvider)
    BackHandler(enabled = entries.size > 1, onBack = onBack)
    entries.lastOrNull()?.Content()
}
