/*
 * Each subclass places one small icon inside a player's box by returning a size and alignment
 * modifier, mirrored by whether the box is on the left. Code without a BoxScope receiver can call
 * modifier(scope), which forwards to the extension each subclass overrides.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.player

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

abstract class PlayerBoxImageType {
    /**
     * This is the shared 18 dp icon size, although Dealer and Straddle build the same size inline.
     */
    protected val defaultModifier = Modifier.size(18.dp)

    /**
     * Dealer and Straddle take opposite top corners, so on either side the two icons never share a
     * corner.
     */
    class Dealer(val isLeft: Boolean) : PlayerBoxImageType() {
        override fun BoxScope.modifier(): Modifier =
            if (isLeft) Modifier.size(18.dp).align(Alignment.TopStart) else Modifier.size(18.dp)
                .align(Alignment.TopEnd)
    }

    class Straddle(val isLeft: Boolean) : PlayerBoxImageType() {
        override fun BoxScope.modifier(): Modifier =
            if (isLeft) Modifier.size(18.dp).align(Alignment.TopEnd) else Modifier.size(18.dp)
                .align(Alignment.TopStart)
    }

    class PlayerFlag(val isLeft: Boolean) : PlayerBoxImageType() {
        override fun BoxScope.modifier(): Modifier =
            if (isLeft) defaultModifier.align(Alignment.CenterStart)
            else defaultModifier.align(Alignment.CenterEnd)
    }

    /**
     * The 18 dp side padding moves the note one icon width inward from its bottom corner.
     * PlayerProMark does the same on the opposite bottom corner.
     */
    class PlayerNote(val isLeft: Boolean) : PlayerBoxImageType() {
        override fun BoxScope.modifier(): Modifier =
            if (isLeft) Modifier.padding(start = 18.dp).then(defaultModifier).align(Alignment.BottomStart)
            else Modifier.padding(end = 18.dp).then(defaultModifier).align(Alignment.BottomEnd)
    }

    class PlayerProMark(val isLeft: Boolean) : PlayerBoxImageType() {
        override fun BoxScope.modifier(): Modifier =
            if (isLeft) Modifier.padding(end = 18.dp).then(defaultModifier).align(Alignment.BottomEnd)
            else Modifier.padding(start = 18.dp).then(defaultModifier)
                .align(Alignment.BottomStart)
    }

    /**
     * This uses the same bottom corner as PlayerProMark, but with only a 3 dp side inset and a 2
     * dp bottom inset.
     */
    class PlayerMute(val isLeft: Boolean) : PlayerBoxImageType() {
        override fun BoxScope.modifier(): Modifier =
            if (isLeft) Modifier.padding(end = 3.dp, bottom = 2.dp).then(defaultModifier)
                .align(Alignment.BottomEnd)
            else Modifier.padding(start = 3.dp, bottom = 2.dp).then(defaultModifier)
                .align(Alignment.BottomStart)
    }

    class PlayerAge(val isLeft: Boolean) : PlayerBoxImageType() {
        override fun BoxScope.modifier(): Modifier =
            if (isLeft) Modifier.padding(end = 1.5.dp).then(defaultModifier)
                .align(Alignment.CenterEnd)
            else Modifier.padding(start = 1.5.dp).then(defaultModifier)
                .align(Alignment.CenterStart)
    }

    /**
     * This icon is 24 dp instead of using defaultModifier, and it sits in the same bottom corner
     * as PlayerNote with a 3 dp inset.
     */
    class PlayerHudVPIP(val isLeft: Boolean) : PlayerBoxImageType() {
        override fun BoxScope.modifier(): Modifier =
            if (isLeft) Modifier.padding(start = 3.dp, bottom = 2.dp).size(24.dp).align(Alignment.BottomStart)
            else Modifier.padding(end = 3.dp, bottom = 2.dp).size(24.dp).align(Alignment.BottomEnd)
    }

    abstract fun BoxScope.modifier(): Modifier

    /**
     * JvmName avoids a JVM signature clash with the extension above, which also compiles to a
     * method taking a BoxScope.
     */
    @JvmName("modifierIn")
    fun modifier(scope: BoxScope): Modifier = scope.modifier()
}
