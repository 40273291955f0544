/*
 * Holds hand and table session lists, empty by default, without implementing Snapshot; constructor
 * and copy() are internal.
 */
package com.melsaro.lib.domain.model

import com.melsaro.lib.domain.model.playersessions.HandSession
import com.melsaro.lib.domain.model.playersessions.TableSession

@ConsistentCopyVisibility
data class PlayerSessionsSnapshot internal constructor(
    val handSessions  : List<HandSession>  = emptyList(),
    val tableSessions : List<TableSession> = emptyList()
)
