/*
 * Holds a rakeback level list plus currency and payout schedule fields, read from serialized
 * objects keyed Levels, Currency, LastPayout, NextPayout and PayoutEvery.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes as null for the list and payout strings,
 * and as 0 for currency and payoutEvery.
 */
@Serializable
data class WsRakebackLevelStructure(
    @SerialName("Levels")
    val rakebackLevelList: List<WsRakebackLevel?>? = null,
    @SerialName("Currency")
    val currency: Int = 0,
    @SerialName("LastPayout")
    val lastPayout: String? = null,
    @SerialName("NextPayout")
    val nextPayout: String? = null,
    @SerialName("PayoutEvery")
    val payoutEvery: Int = 0
)
