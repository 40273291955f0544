/*
 * Immutable Snapshot of server addresses, session token, device details and client settings.
 */
package com.melsaro.lib.core.repository.data.configuration

import com.melsaro.lib.core.repository.data.Snapshot

/**
 * Every field has a default, so a no-argument call gives empty strings, zeros and an empty list,
 * though enabledCurrencies may still be set to null.
 */
data class ConfigurationSnapshot(
    val token: String = "",
    val wsUrl: String = "",
    val baseUrl: String = "",
    val deviceName: String = "",
    val deviceId: String = "",
    val clientName: String = "",
    val appVersion: String = "",
    val skinName: String = "",
    val serverPingInterval: Long = 0L,
    val platform: Int = 0,
    val enabledCurrencies: List<String>? = emptyList()
) : Snapshot
