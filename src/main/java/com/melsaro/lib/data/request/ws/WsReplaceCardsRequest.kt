/*
 * Message asking to replace cards in one hand at one table, with its request type taken from
 * REPLACE_CARDS.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields serialize as IdTable, HandNumber and Str1; the cards go as a single string that this
 * class does not validate.
 */
@Serializable
data class WsReplaceCardsRequest(
    @SerialName("IdTable")
    val tableId: Int,
    @SerialName("HandNumber")
    val handNumber: Int,
    @SerialName("Str1")
    val cardsToReplace: String
) : MessageRequest(type = RequestType.REPLACE_CARDS.value)
