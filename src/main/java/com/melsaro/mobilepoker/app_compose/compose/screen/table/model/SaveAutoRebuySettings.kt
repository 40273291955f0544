/*
 * Builds an auto-rebuy request from a table and the dialog's choices: the table id, the raw
 * if-choice integer and the then-amount's numeric value.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsAutoRebuyRequest
import com.melsaro.lib.domain.model.table.Table
import com.melsaro.mobilepoker.app_compose.compose.dialog.autorebuy.AutoRebuyThenAmount

/**
 * Unlike sendCashAutoRebuySettings, the if-choice is passed exactly as given, with no enabled flag
 * forcing it to 0.
 */
suspend fun saveAutoRebuySettingsRequest(table: Table, ifChoice: Int, thenAmount: AutoRebuyThenAmount): MessageRequest =
    WsAutoRebuyRequest(table.id, ifChoice, thenAmount.value)
