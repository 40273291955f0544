/*
 * Carries the connect-with-auth-token message: the token and four client strings serialize under
 * generic keys Str1 to Str5, the platform number under Value2, and the superclass argument fixes
 * the request type.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WsConnectWithAuthTokenRequest(
    @SerialName("Str1")
    val token: String,
    @SerialName("Str2")
    val clientName: String,
    @SerialName("Str3")
    val skinName: String,
    @SerialName("Str4")
    val device: String,
    @SerialName("Str5")
    val guid: String,
    @SerialName("Value2")
    val platform: Int
) : MessageRequest(RequestType.CONNECT_WITH_AUTH_TOKEN.value)
