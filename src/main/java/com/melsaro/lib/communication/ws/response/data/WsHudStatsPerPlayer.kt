/*
 * Holds one player's HUD statistics as whole-number percentages and a hand count, plus the
 * player's HUD theme, in a form kotlinx.serialization can encode and decode.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding works when a key is absent: numbers become 0 and the
 * theme name becomes null.
 */
@Serializable
data class WsHudStatsPerPlayer(
    val playerId: Int = 0,
    val hudThemeId: Int = 0,
    val hudThemeName: String? = null,

    val vpipPercentage: Int = 0,
    val prfPercentage: Int = 0,
    val threeBetPercentage: Int = 0,
    val foldThreeBetPercentage: Int = 0,
    val fourBetPercentage: Int = 0,
    val stealPercentage: Int = 0,
    val checkRaisePercentage: Int = 0,
    val cBetPercentage: Int = 0,
    val foldToCBetPercentage: Int = 0,
    val wsdPercentage: Int = 0,
    val wtsdPercentage: Int = 0,

    val totalHands: Int = 0
)
