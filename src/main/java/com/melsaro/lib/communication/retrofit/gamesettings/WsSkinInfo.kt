/*
 * Wraps the skin settings found under the JSON key SkinSettings; the field stays null when that
 * key is absent.
 */
package com.melsaro.lib.communication.retrofit.gamesettings

import com.melsaro.lib.communication.ws.response.data.WsSkinSettings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsSkinInfo(
    @SerialName("SkinSettings")
    val skinSettingsData: WsSkinSettings? = null
)
