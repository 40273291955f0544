/*
 * Bundles device details, storage, a log sink and a debug-logging flag into one value.
 */
package com.melsaro.lib.data.pkrlib

import com.melsaro.lib.domain.Storage
import com.melsaro.lib.logger.LogSink

data class PokerLibData(
    val deviceInfo: DeviceInfo,
    val storage: Storage,
    val isDebugLoggingEnabled: Boolean,
    val logSink: LogSink
)
