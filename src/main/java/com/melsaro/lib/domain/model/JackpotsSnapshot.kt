/*
 * Immutable Snapshot of jackpots, empty by default, constructed and copied only within this
 * module.
 */
package com.melsaro.lib.domain.model

import com.melsaro.lib.core.repository.data.Snapshot
import com.melsaro.lib.domain.model.common.Jackpot

@ConsistentCopyVisibility
data class JackpotsSnapshot internal constructor(val jackpots: List<Jackpot> = emptyList()) : Snapshot
