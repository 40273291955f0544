/*
 * Pairs a player id with an amount that defaults to zero.
 */
package com.melsaro.lib.domain.model.table.common

data class SeventyTwo(
    val playerId: Int,
    val amount: Long = 0
)
