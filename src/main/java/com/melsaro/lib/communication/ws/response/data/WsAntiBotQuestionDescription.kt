/*
 * Reads one anti-bot question description from JSON and converts it into the domain model.
 */
package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.table.common.antibot.AntiBotQuestionDescription
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsAntiBotQuestionDescription(
    @SerialName("Language")
    val language: String? = null,
    @SerialName("QuestionText")
    val questionText: String? = null,
    @SerialName("OptionalText")
    val optionalText: String? = null,
) {
    /**
     * Any key that is absent or null in the JSON stays null here, and orEmpty then gives the
     * domain object an empty string instead.
     */
    fun toDomain(): AntiBotQuestionDescription = AntiBotQuestionDescription(
        language = language.orEmpty(),
        questionText = questionText.orEmpty(),
        optionalText = optionalText.orEmpty(),
    )
}
