/*
 * Builds a register-to-next-tournament request keyed by a Long template id rather than by a table
 * id.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.Repository

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsRegisterToNextTournamentRequest

fun Repository.submitPlayAgain(templateId: Long): MessageRequest = WsRegisterToNextTournamentRequest(templateId)
