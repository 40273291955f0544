/*
 * Holds one pot from a server message, decoded from JSON: its index, the winning and losing hand
 * results, and a flag carried under the key IsR2TSerie2.
 */
package com.melsaro.lib.communication.ws.response.data.servermsgdata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a JSON object without any of these keys still decodes, to 0, null
 * lists or false.
 */
@Serializable
data class PotData(
  @SerialName("IndexPot")
  val indexPot: Int = 0,
  @SerialName("Winners")
  val winnersResult: List<PlayerHandResultData>? = null,
  @SerialName("Loosers")
  val losersResult: List<PlayerHandResultData>? = null,
  @SerialName("IsR2TSerie2")
  val isR2TSerie2: Boolean = false
)
