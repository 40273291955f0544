/*
 * Wraps the auto-muck on/off flag into its message when invoked, and no table id is sent with it.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.data.request.ws.WsSetAutoMuckRequest

class ChangeAutoMuckSettingRequest(
    private val enabled: Boolean,
) {

    operator fun invoke(): MessageRequest {
        return WsSetAutoMuckRequest(enabled)
    }

}
