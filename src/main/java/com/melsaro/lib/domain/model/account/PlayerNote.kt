/*
 * A colored text note attached to a player id.
 */
package com.melsaro.lib.domain.model.account

@ConsistentCopyVisibility
data class PlayerNote internal constructor(
    val playerId: Int = 0,
    val note: String = "",
    val colorArgb: String = ""
) {
    companion object {
        /**
         * Also the default color that PlayerColor exposes.
         */
        const val DEFAULT_NOTE_COLOR: String = "#EBEBEB"
        val dummyNote = PlayerNote(2, "Test Note", DEFAULT_NOTE_COLOR)
    }
}
