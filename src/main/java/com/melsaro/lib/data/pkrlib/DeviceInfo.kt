/*
 * Groups client name, device name, device identifier and app version, all required.
 */
package com.melsaro.lib.data.pkrlib

data class DeviceInfo(
    val clientName: String,
    val deviceName: String,
    val deviceId: String,
    val appVersion: String
)
