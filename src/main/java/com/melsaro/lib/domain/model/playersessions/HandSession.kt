/*
 * Immutable record of one hand, tied to its table session through sessionId; only this module can
 * construct it.
 */
package com.melsaro.lib.domain.model.playersessions

import com.melsaro.lib.domain.model.table.common.Card

data class HandSession internal constructor(
	val handId: Int = 0,
	val cards: List<Card> = emptyList(),
	val startedAt: String = "",
	val handBalance: Long = 0L,
	val currency: Int = 0,
	val mainPotWinners: String = "",
	val mainPot: Long = 0L,
	val sessionId: Int = 0,
)
