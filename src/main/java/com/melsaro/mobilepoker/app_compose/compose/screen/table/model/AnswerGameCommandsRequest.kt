/*
 * Builds the reply to a server yes/no question when invoked, sending the question's answer id and
 * table id back with it.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsRespondServerQuestionRequest
import com.melsaro.lib.data.request.ws.YesNoResponse
import com.melsaro.lib.domain.model.table.common.AskQuestion

class AnswerGameCommandsRequest(
    private val askQuestion: AskQuestion,
    private val yes: Boolean,
) {

    operator fun invoke(): MessageRequest {
        // True maps to YES and false maps to NO, so there is no third reply state.
        return WsRespondServerQuestionRequest(askQuestion.answerId, askQuestion.tableId, yesNoResponse = if (yes) YesNoResponse.YES else YesNoResponse.NO)
    }

}
