/*
 * Decodes one card from a server message's PascalCase JSON keys and copies it field for field into
 * the domain Card.
 */
package com.melsaro.lib.communication.ws.response.data.servermsgdata

import com.melsaro.lib.domain.model.table.common.Card
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode as zero or false rather than failing.
 */
@Serializable
data class CardData(
    @SerialName("Number") val number: Int = 0,
    @SerialName("Suit") val suit: Int = 0,
    @SerialName("IsHidden") val isHidden: Boolean = false,
    @SerialName("IsPublic") val isPublic: Boolean = false,
    @SerialName("IsRabbitHunting") val isRabbitHunting: Boolean = false
) {
    fun toDomain(): Card = Card(
        number = number,
        suit = suit,
        isHidden = isHidden,
        isPublic = isPublic,
        isRabbitHunting = isRabbitHunting
    )
}
