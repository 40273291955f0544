/*
 * Centres a popup horizontally over its anchor and places its bottom edge on the anchor's top,
 * without clamping it to the window.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

object AboveAnchorPopupPositionProvider : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // Anchor left 100 and width 60 with popup width 100 gives x = 100 + (-40)/2 = 80.
        val x =
            anchorBounds.left + (anchorBounds.width - popupContentSize.width) / 2

        val y =
            anchorBounds.top - popupContentSize.height

        return IntOffset(x, y)
    }
}
