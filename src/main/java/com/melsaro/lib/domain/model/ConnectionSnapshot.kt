/*
 * Wraps the socket connection state as an immutable Snapshot.
 */
package com.melsaro.lib.domain.model

import com.melsaro.lib.core.repository.data.Snapshot
import com.melsaro.lib.domain.model.connection.SocketState

/**
 * Starts as SocketState.Unavailable; copy() is internal like the constructor.
 */
@ConsistentCopyVisibility
data class ConnectionSnapshot internal constructor(
    val state: SocketState = SocketState.Unavailable()
) : Snapshot
