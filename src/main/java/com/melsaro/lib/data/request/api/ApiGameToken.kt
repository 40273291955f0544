/*
 * Kotlinx-serializable payload of client details; username, alias, password and token may be null,
 * while every other field is required.
 */
package com.melsaro.lib.data.request.api

import kotlinx.serialization.Serializable

@Serializable
data class ApiGameToken(
    val username:   String?,
    val alias:      String?,
    val password:   String?,
    val token:      String?,
    val clientName: String,
    val skin:       String,
    val device:     String,
    val version:    String,
    val platform:   Int,
    val guid:       String
)
