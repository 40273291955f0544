/*
 * Immutable Snapshot holding separate deposit and withdraw gateway lists, each empty unless given.
 */
package com.melsaro.lib.domain.model

import com.melsaro.lib.core.repository.data.Snapshot
import com.melsaro.lib.domain.model.gateway.PaymentGateway

/**
 * copy() stays internal, matching the constructor.
 */
@ConsistentCopyVisibility
data class GatewaySnapshot internal constructor(
    val deposits  : List<PaymentGateway> = emptyList(),
    val withdraws : List<PaymentGateway> = emptyList()
) : Snapshot
