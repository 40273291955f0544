/*
 * Holds one hand from a player's session as decoded by kotlinx.serialization, with a default on
 * every field so absent keys decode to zero or null.
 */
package com.melsaro.lib.communication.retrofit.player.sessions.hand

import kotlinx.serialization.Serializable

/**
 * Times and cards stay raw strings, while balance and pot are Long amounts.
 */
@Serializable
data class ApiHandSession(
    @CrownDescription("id", "hand identifier")
    val handId: Int = 0,

    @CrownDescription("cards", "cards that has been distributed for player")
    val cards: String? = null,

    @CrownDescription("time", "date and time, at which hand started")
    val startedAt: String? = null,

    @CrownDescription("amount", "hand balance, that changed")
    val handBalance: Long = 0,

    @CrownDescription("type", "currency type")
    val currency: Int = 0,

    @CrownDescription("cards", "winners cards if their was showdown")
    val mainPotWinners: String? = null,

    @CrownDescription("pot", "pot amount")
    val mainPot: Long = 0,

    @CrownDescription("id", "session identifier")
    val sessionId: Int = 0
)
