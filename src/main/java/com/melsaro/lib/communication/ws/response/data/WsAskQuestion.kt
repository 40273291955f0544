package com.melsaro.lib.communication.ws.response.data

import com.melsaro.lib.domain.model.table.common.AskQuestion
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a key is missing from the message, its default is used: no QuestionType gives 1, and
 * missing ids give 0. The "Callback" key feeds answerId.
 */
@Serializable
data class WsAskQuestion(
    @SerialName("QuestionType")
    val questionType: Int = 1,
    @SerialName("IdTable")
    val tableId: Int = 0,
    @SerialName("IdTournament")
    val tournamentId: Int = 0,
    @SerialName("Text")
    val text: String? = null,
    @SerialName("Callback")
    val answerId: Int = 0,
    @SerialName("Timeout")
    val timeForAnswer: Int = 0,
    @SerialName("YesText")
    val yesText: String? = null,
    @SerialName("NoText")
    val noText: String? = null,
    @SerialName("DisplayMode")
    val displayMode: String? = null,
) {
    fun toDomain(): AskQuestion {
        // Only the four nullable strings change here, with null becoming "". A missing YesText,
        // for example, reaches the domain as an empty string, while numbers pass through
        // unchanged.
        return AskQuestion(
            questionType = questionType,
            tableId = tableId,
            tournamentId = tournamentId,
            text = text ?: "",
            answerId = answerId,
            timeForAnswer = timeForAnswer,
            yesText = yesText ?: "",
            noText = noText ?: "",
            displayMode = displayMode ?: ""
        )
    }
}
