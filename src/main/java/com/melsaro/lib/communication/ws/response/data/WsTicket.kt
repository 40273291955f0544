package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.bonuses.Ticket
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any key still decodes; an absent Currency
 * becomes -1, and absent limit objects stay null.
 */
@Serializable
data class WsTicket(
    @SerialName("Id")
    val id: Int = 0,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Value")
    val value: Long = 0,
    @SerialName("EmotikenValue")
    val emotikenValue: Long = 0,
    @SerialName("EmotikenCurrency")
    val emotikenCurrencyId: Long = 0,
    @SerialName("Currency")
    val currencyId: Int = -1,
    @SerialName("Qty")
    val quantity: Long = 0,
    @SerialName("ExpirationDate")
    val expirationDate: String? = null,
    @SerialName("TicketsPerOnePlayer")
    val ticketsPerPlayer: WsTicketLimit? = null,
    @SerialName("UnusedTicketsPerOnePlayer")
    val unusedTicketsPerPlayer: WsTicketLimit? = null,
    @SerialName("TicketsPerAllPlayers")
    val ticketsPerAllPlayers: WsTicketLimit? = null,
) {
    /**
     * Null name or expirationDate become empty strings, while each limit is converted only when
     * present and otherwise passed on as null.
     */
    fun toDomain() = Ticket(
        id = id,
        name = name ?: "",
        value = value,
        emotikenValue = emotikenValue,
        emotikenCurrencyId = emotikenCurrencyId,
        currencyId = currencyId,
        quantity = quantity,
        expirationDate = expirationDate ?: "",
        ticketsPerPlayer = ticketsPerPlayer?.toDomain(),
        unusedTicketsPerPlayer = unusedTicketsPerPlayer?.toDomain(),
        ticketsPerAllPlayers = ticketsPerAllPlayers?.toDomain(),
    )
}
