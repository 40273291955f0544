/*
 * Carries the game-token reply as ResponseData; Code and Message map from capitalized JSON keys,
 * while token and url use their property names.
 */
package com.melsaro.lib.communication.retrofit.login

import com.melsaro.lib.communication.retrofit.ResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiGameTokenResponse(
    val token: String?,
    val url: String?,
    @SerialName("Code")
    val code: Int,
    @SerialName("Message")
    val message: String?
) : ResponseData
