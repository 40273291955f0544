/*
 * Carries seventy-two side game settings decoded by kotlinx.serialization, with SerialName mapping
 * each PascalCase key to a property.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to defaults: game disabled, multiplier 0.0, all flags false.
 */
@Serializable
data class WsSeventyTwoSideGameSettings(
  @SerialName("SeventyTwoSideGameEnabled")
  val isSeventyTwoSideGameEnabled: Boolean = false,
  @SerialName("BigBlindMultiplier")
  val bigBlindMultiplier: Double = 0.0,
  @SerialName("OffsuitOnly")
  val isOffsuitOnly: Boolean = false,
  @SerialName("ExcludeShowdownsWins")
  val isExcludeShowdownsWins: Boolean = false,
  @SerialName("ExcludePreFlopWins")
  val isExcludePreFlopWins: Boolean = false,
)
