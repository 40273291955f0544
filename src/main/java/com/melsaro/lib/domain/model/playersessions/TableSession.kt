/*
 * Immutable record of one table session: in and out amounts, table and game settings, hands
 * played; sessionType stores the raw Int code.
 */
package com.melsaro.lib.domain.model.playersessions

data class TableSession internal constructor(
	val id: Int = 0,
	val startedAt: String = "",
	val endedAt: String = "",
	val memberId: Int = 0,
	val inAmount: Int = 0,
	val outAmount: Int = 0,
	val sessionType: Int = 0,
	val tableId: Int = 0,
	val tableName: String = "",
	val currency: Int = 0,
	val gameType: Int = 0,
	val limitType: Int = 0,
	val blind: Long = 0L,
	val handsPlayed: Long = 0L,
)
