/*
 * Holds one table session record for kotlinx.serialization; every property has a default, so
 * decoding still succeeds when the payload omits any field.
 */
package com.melsaro.lib.communication.retrofit.player.sessions.table

import kotlinx.serialization.Serializable

/**
 * Timestamps stay unparsed nullable strings, and type codes stay raw integers.
 */
@Serializable
data class ApiTableSession(
    val id: Int = 0,
    val startedAt: String? = null,
    val endedAt: String? = null,
    val memberId: Int = 0,
    val inAmount: Int = 0,
    val outAmount: Int = 0,
    val sessionType: Int = 0,
    val tableId: Int = 0,
    val tableName: String? = null,
    val currency: Int = 0,
    val gameType: Int = 0,
    val limitType: Int = 0,
    val blind: Long = 0,
    val handsPlayed: Long = 0
)
