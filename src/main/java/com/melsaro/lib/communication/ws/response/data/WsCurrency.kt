/*
 * Holds one currency record read from a web service response, with each property bound to a
 * capitalised JSON key through SerialName.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the JSON takes that default: null for the
 * text fields, 0 or 0.0 for numbers, false for flags, and 1 for multiplier.
 */
@Serializable
data class WsCurrency(
    @SerialName("Id")
    val id: Int = 0,
    @SerialName("Code")
    val code: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Symbol")
    val symbol: String? = null,
    @SerialName("SymbolAfter")
    val addSymbolAfterValue: Boolean = false,
    @SerialName("Multiplier")
    val multiplier: Int = 1,
    @SerialName("NbDecimalVisible")
    val numOfDecimal: Int = 0,
    @SerialName("DepositMin")
    val depositMin: Double = 0.0,
    @SerialName("DepositMax")
    val depositMax: Double = 0.0,
    @SerialName("WithdrawMin")
    val withdrawMin: Double = 0.0,
    @SerialName("WithdrawMax")
    val withdrawMax: Double = 0.0,
    @SerialName("Iso")
    val iso: String? = null,
    @SerialName("IsVisibleToClient")
    val visibleToClient: Boolean = false
)
