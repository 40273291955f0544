/*
 * Holds the game settings response decoded with kotlinx.serialization: an optional version notice
 * plus lists of currencies, casinos and emoticons, skin info and global settings.
 */
package com.melsaro.lib.communication.retrofit.gamesettings

import com.melsaro.lib.communication.retrofit.ResponseData
import com.melsaro.lib.communication.ws.response.data.WsCasinoInfo
import com.melsaro.lib.communication.ws.response.data.WsCurrency
import com.melsaro.lib.communication.ws.response.data.WsEmoticonInfo
import com.melsaro.lib.communication.ws.response.data.WsSettings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only version has a default, so under default Json settings every other key must be present, even
 * as null; SerialName maps JSON keys such as currenciesInfo.
 */
@Serializable
data class ApiGameSettings(
    val version: ApiVersion? = null,
    @SerialName("currenciesInfo") val currencies: List<WsCurrency>?,
    @SerialName("casinoInfo") val casinos: List<WsCasinoInfo>?,
    val skinInfo: WsSkinInfo?,
    @SerialName("emoticonInfo") val emoticons: List<WsEmoticonInfo>?,
    @SerialName("globalSettings") val settings: WsSettings?
) : ResponseData
