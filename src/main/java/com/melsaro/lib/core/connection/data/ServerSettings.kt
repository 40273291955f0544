/*
 * Websocket endpoint and related server parameters kept by PokerConnection; emptyServerSettings
 * supplies blank strings and zeros, used at construction and by clear.
 */
package com.melsaro.lib.core.connection.data

internal data class ServerSettings(
    val webSocketUrl: String,
    val skinName: String,
    val pingInterval: Long,
    val platformVersion: Int,
)

internal fun emptyServerSettings(): ServerSettings {
    return ServerSettings(
        webSocketUrl = "",
        skinName = "",
        pingInterval = 0,
        platformVersion = 0
    )
}
