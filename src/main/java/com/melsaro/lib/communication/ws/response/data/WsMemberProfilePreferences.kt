/*
 * Holds a member's profile preferences as decoded by kotlinx.serialization, mapping each
 * capitalized serial key to a property.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to zero, false or null, so callers must null-check both maps;
 * LinkedHashMap keeps their entries in decoded order.
 */
@Serializable
data class WsMemberProfilePreferences(
    @SerialName("RunItTwice") val runItTwice : Int = 0,
    @SerialName("AutoMuck") val isAutoMuck : Boolean = false,
    @SerialName("JumpToTable") val isJumpToTable : Boolean = false,
    @SerialName("PlayerNotes") val playerNotes : LinkedHashMap<Int,String>? = null,
    @SerialName("PlayerColor") val playerColors : LinkedHashMap<Int,String>? = null,
    @SerialName("Type") val type : Int = 0

) {
}
