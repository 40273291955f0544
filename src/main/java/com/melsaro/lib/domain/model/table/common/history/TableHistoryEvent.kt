/*
 * Describes one table history event by type, subject, optional extra text and cards, with
 * replacedCards defaulting to -1.
 */
package com.melsaro.lib.domain.model.table.common.history

import com.melsaro.lib.domain.model.table.common.Card

data class TableHistoryEvent internal constructor(
    val eventType: HistoryEventType?,
    val subject: HistoryEventSubject?,
    val additionalInfo: String? = null,
    val cards: List<Card>? = null,
    val replacedCards: Int = -1
)
