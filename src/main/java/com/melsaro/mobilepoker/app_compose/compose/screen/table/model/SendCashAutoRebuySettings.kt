/*
 * Turns the table's UI settings state into an auto-rebuy request for the given table id.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.Repository

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsAutoRebuyRequest
import com.melsaro.mobilepoker.app_compose.compose.screen.table.settings.TableUiSettingsState

/**
 * When cash auto-rebuy is disabled, the condition is sent as 0 but the then-amount is still sent;
 * for example, disabled with amount value 3 gives (tableId, 0, 3).
 */
suspend fun Repository.sendCashAutoRebuySettings(tableId: Int, settings: TableUiSettingsState): MessageRequest =
    WsAutoRebuyRequest(
        tableId,
        if (settings.autoRebuyCashEnabled) settings.autoRebuyIfCondition.value else 0,
        settings.autoRebuyThenAmount.value,
    )
