/*
 * A Painter that draws nothing and reports no intrinsic size, for places that need a Painter but
 * should show nothing.
 */
package com.melsaro.mobilepoker.app_compose.compose.theme

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

object EmptyPainter : Painter() {
    override val intrinsicSize: Size
        get() = Size.Unspecified

    override fun DrawScope.onDraw() {}
}
