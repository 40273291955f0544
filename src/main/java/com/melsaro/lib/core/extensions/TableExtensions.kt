/*
 * Turns nullable pot and jackpot-winner payload lists into fresh mutable domain lists. Null lists
 * and null elements are dropped. It also rebuilds a table's player list with one player, or every
 * player, passed through a transform.
 */
package com.melsaro.lib.core.extensions

import com.melsaro.lib.communication.ws.response.data.servermsgdata.JackpotWinnerData
import com.melsaro.lib.communication.ws.response.data.servermsgdata.PotDetailData
import com.melsaro.lib.domain.model.table.Table
import com.melsaro.lib.domain.model.table.common.JackpotWinner
import com.melsaro.lib.domain.model.table.common.PotDetail
import com.melsaro.lib.domain.model.table.common.player.Player

internal fun List<PotDetailData?>?.toPotDetails(): MutableList<PotDetail> = this?.filterNotNull()
    ?.map { it.toDomain() }
    ?.toMutableList()
    ?: mutableListOf()

/**
 * A missing winner name becomes an empty string, and the prize is passed through as is.
 */
internal fun List<JackpotWinnerData?>?.toJackpotWinners(): MutableList<JackpotWinner> = this?.filterNotNull()
    ?.map { JackpotWinner(name = it.name ?: "", prize = it.prize) }
    ?.toMutableList()
    ?: mutableListOf()

/**
 * Non-matching players keep their instance. The table itself is unchanged, and the caller gets a
 * new list.
 */
internal fun Table.updatePlayer(playerId: Int, function: (Player) -> Player) = players
    .map { if (it.id == playerId) function(it) else it }
    .toMutableList()

internal fun Table.updatePlayers(function: (Player) -> Player) = players.map { function(it) }.toMutableList()
