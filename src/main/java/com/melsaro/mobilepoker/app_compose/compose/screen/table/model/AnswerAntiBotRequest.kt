/*
 * Turns an anti-bot question and the chosen answer into an outgoing message when the object is
 * invoked.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.QuestionAnswer
import com.melsaro.lib.data.request.ws.WsAnswerAntiBotRequest
import com.melsaro.lib.domain.model.table.common.antibot.AntiBotQuestion

class AnswerAntiBotRequest(
    private val question: AntiBotQuestion,
    private val answer: QuestionAnswer,
) {
    operator fun invoke(): MessageRequest {
        // The table id, answer id and question id all come from the question itself, and only the
        // answer's value comes from the chosen answer.
        return WsAnswerAntiBotRequest(question.tableId, question.answerId, question.id, answer.value)
    }
}
