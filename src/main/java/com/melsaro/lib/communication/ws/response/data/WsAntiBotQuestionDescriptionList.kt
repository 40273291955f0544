/*
 * Reads the JSON Descriptions array into description objects; an absent key leaves the list null.
 */
package com.melsaro.lib.communication.ws.response.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsAntiBotQuestionDescriptionList(
    @SerialName("Descriptions")
    val questionDescriptions: List<WsAntiBotQuestionDescription>? = null
)
