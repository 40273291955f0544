/*
 * Snapshot of four player counts (ring, tournament, idle and connected), each zero unless given.
 */
package com.melsaro.lib.domain.model

import com.melsaro.lib.core.repository.data.Snapshot

@ConsistentCopyVisibility
data class OnlinePlayersSnapshot internal constructor(
    val ring: Int = 0,
    val tournament: Int = 0,
    val idle: Int = 0,
    val connected: Int = 0
) : Snapshot
