/*
 * Decodes a response whose "trbThemes" JSON key holds the theme list; the list is null when that
 * JSON value is null.
 */
package com.melsaro.lib.communication.retrofit.player.trb.themes

import com.melsaro.lib.communication.retrofit.ResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiTrbThemes(
    @SerialName("trbThemes")
    val trbThemeList: List<ApiTrbTheme>?
): ResponseData
