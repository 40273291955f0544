package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsRegisterToNextTournamentRequest

/**
 * This takes a template id, not a table or tournament id.
 */
fun submitPlayAgainRequest(templateId: Long): MessageRequest = WsRegisterToNextTournamentRequest(templateId)
