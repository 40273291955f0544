/*
 * Pairs a player id with a color string.
 */
package com.melsaro.lib.domain.model.account

@ConsistentCopyVisibility
data class PlayerColor internal constructor(
    val playerId: Int = 0,
    val colorArgb: String = ""
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    val defaultColorArgb = PlayerNote.DEFAULT_NOTE_COLOR
}
