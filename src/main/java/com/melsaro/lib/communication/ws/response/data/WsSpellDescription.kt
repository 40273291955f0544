/*
 * Holds a spell's language, custom name and description, decoded by kotlinx.serialization from
 * PascalCase keys.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null when its key is absent.
 */
@Serializable
data class WsSpellDescription(
  @SerialName("Language")
  val language: String? = null,
  @SerialName("CustomName")
  val customName: String? = null,
  @SerialName("Description")
  val description: String? = null,
)
