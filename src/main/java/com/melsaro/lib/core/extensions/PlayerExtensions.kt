/*
 * Turns a nullable list of PlayerData into a new mutable Player list, skipping null entries; null
 * input gives an empty list.
 */
package com.melsaro.lib.core.extensions

import com.melsaro.lib.communication.ws.response.data.servermsgdata.PlayerData
import com.melsaro.lib.domain.model.table.common.player.Player

fun List<PlayerData?>?.toPlayers(
    baseUrl: String,
    myId: Int
): MutableList<Player> = this
    ?.filterNotNull()
    ?.map { it.toDomain(myId, baseUrl) }
    ?.toMutableList()
    ?: emptyList<Player>().toMutableList()
