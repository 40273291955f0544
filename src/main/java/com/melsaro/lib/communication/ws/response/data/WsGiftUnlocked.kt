/*
 * Holds four integers that kotlinx.serialization reads from the keys GiftId, GiftType, Amount and
 * Currency.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to 0, so a missing key decodes as 0 rather than failing.
 */
@Serializable
data class WsGiftUnlocked(
    @SerialName("GiftId")
    val id: Int = 0,
    @SerialName("GiftType")
    val type: Int = 0,
    @SerialName("Amount")
    val amount: Int = 0,
    @SerialName("Currency")
    val currency: Int = 0
)
