/*
 * Builds the websocket request that changes a player's time bank settings at a table. The two enum
 * arguments are turned into the integer fields "Value" and "Value2" when the object is created,
 * and those fields are sent next to the table and player ids.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import com.melsaro.lib.domain.model.table.common.TimeBankSetting
import com.melsaro.lib.domain.model.table.common.TimeBankSettingEnabled
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WsTimeBankUpdateSettingsRequest(
    @SerialName("IdTable")
    val tableId: Int,
    @SerialName("IdPlayer")
    val playerId: Int,
    val enabled: TimeBankSettingEnabled,
    val timeBankSetting: TimeBankSetting
) : MessageRequest(type = RequestType.TIME_BANK_UPDATE_SETTINGS.value ) {
    // Numeric wire values derived from the enum settings
    @SerialName("Value")
    val timeBankEnabled: Int = enabled.value

    /**
     * "Value2" carries the chosen setting's number. Because a data class copy() runs the
     * constructor again, a copy with a new setting also gets a new number.
     */
    @SerialName("Value2")
    val timeBankValue: Int = timeBankSetting.value
}
