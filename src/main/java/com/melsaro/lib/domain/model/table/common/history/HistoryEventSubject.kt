/*
 * Identifies the subject of a history event by name and id; the companion holds two fixed negative
 * id values.
 */
package com.melsaro.lib.domain.model.table.common.history

data class HistoryEventSubject internal constructor(
    private var name: String? = null,
    private val id: Int
) {
    companion object {
        const val TABLE_COLOR_ID = -1
        const val NEW_HAND_EVENT_ID = -2
    }
}
