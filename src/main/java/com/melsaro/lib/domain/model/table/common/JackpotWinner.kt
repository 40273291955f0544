/*
 * Pairs a jackpot recipient's name with their prize; only code inside the module can construct it.
 */
package com.melsaro.lib.domain.model.table.common

@ConsistentCopyVisibility
data class JackpotWinner internal constructor(val name: String, val prize: Long) {
}
