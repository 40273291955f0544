/*
 * Reports whether a possibly null table seats the given player id; a null table or null player
 * list gives false.
 */
package com.melsaro.lib.domain.model.table

fun Table?.isPlayerOnTable(playerId: Int): Boolean {
    return this?.players?.any { it.id == playerId } == true
}
