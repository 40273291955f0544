package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.withTimeoutOrNull

/**
 * For [peekEligible] players, a quick release is a tap and a long hold flips [onPeekingChanged]
 * for the whole duration of the hold. [withTimeoutOrNull] races the release against a 300ms
 * threshold: `null` means the threshold won and the press becomes a peek (no click fires);
 * a `Boolean` means it was a quick tap and [PlayerAction.Click] fires only if the finger
 * actually lifted.
 */
internal suspend fun PressGestureScope.handlePlayerPress(
    offset: Offset,
    peekEligible: Boolean,
    onAction: (PlayerAction) -> Unit,
    onPeekingChanged: (Boolean) -> Unit,
) {
    if (peekEligible) {
        val released = withTimeoutOrNull(FOLDED_CARDS_PEEK_THRESHOLD_MILLIS) {
            tryAwaitRelease()
        }
        // Null means 300ms passed without a release. The peek stays on until the finger lifts or
        // the press is cancelled, and it is always switched off afterwards.
        if (released == null) {
            onPeekingChanged(true)
            try {
                tryAwaitRelease()
            } finally {
                onPeekingChanged(false)
            }
        } else if (released) {
            onAction.invoke(PlayerAction.Click)
        }
    } else if (tryAwaitRelease()) {
        onAction.invoke(PlayerAction.Click)
    }
}
