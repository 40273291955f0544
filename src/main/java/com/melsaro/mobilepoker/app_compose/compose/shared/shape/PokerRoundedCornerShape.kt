/*
 * Collects named rounded-corner shapes in one object; the two button shapes are private and
 * reachable only through buttonDefault, which picks the pill or the 10 dp shape by its flag.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object PokerRoundedCornerShape {
    private val buttonDefault = RoundedCornerShape(10.dp)
    private val buttonRoundedCornersDefault = RoundedCornerShape(100.dp) //pill

    val checkboxDefault = RoundedCornerShape(8.dp)
    val textBackgroundDefault = RoundedCornerShape(8.dp)
    val textBackgroundFullyRounded = RoundedCornerShape(100.dp)
    val lobbyRingItemsBackground = RoundedCornerShape(16.dp)
    val lobbyTournamentItemBackground = RoundedCornerShape(10.dp)
    /**
     * bottomStart is left out, so that corner defaults to zero and stays square.
     */
    val chatBubble = RoundedCornerShape(
        topStart = 8.dp, topEnd = 8.dp, bottomEnd = 8.dp
    )

    fun buttonDefault(fullyRoundedCorners: Boolean): RoundedCornerShape {
        return if (fullyRoundedCorners) buttonRoundedCornersDefault else buttonDefault
    }
}
