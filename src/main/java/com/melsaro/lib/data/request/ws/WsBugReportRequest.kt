/*
 * A bug report message whose fields serialize under the generic keys Str1 through Str5, with its
 * request type fixed to REPORT_BUG.
 */
package com.melsaro.lib.data.request.ws

import com.melsaro.lib.communication.ws.request.MessageRequest
import com.melsaro.lib.communication.ws.request.RequestType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only imageBase64 is nullable, so a report can be sent without an image.
 */
@Serializable
data class WsBugReportRequest(
    @SerialName("Str1") val title: String,
    @SerialName("Str2") val description: String,
    @SerialName("Str3") val imageBase64: String?,
    @SerialName("Str4") val platform: String,
    @SerialName("Str5") val appVersion: String,
) : MessageRequest(RequestType.REPORT_BUG.value)
