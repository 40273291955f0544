/*
 * Decodes one rakeback history record from JSON; every field has a default, so a missing key
 * yields zero, false or null instead of a decoding failure.
 */
package com.melsaro.lib.communication.retrofit.player.trb.themesummary

import kotlinx.serialization.Serializable

@Serializable
data class ApiRakebackHistory(

    val giftId: Long = 0,

    val dateTimeFrom: String? = null,

    val dateTimeTo: String? = null,

    val rakebackAmount: Long = 0,

    val currency: Int = 0,

    val isPaid: Boolean = false,

    val isFallback: Boolean = false,

    val multiplier: Double = 0.0
)
