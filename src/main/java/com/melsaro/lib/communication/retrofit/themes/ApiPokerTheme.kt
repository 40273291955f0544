/*
 * Decodes a response whose "Themes" key holds the theme list; a missing key leaves pokerThemes
 * null.
 */
package com.melsaro.lib.communication.retrofit.themes

import com.melsaro.lib.communication.retrofit.ResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiPokerTheme(
    @SerialName("Themes")
    val pokerThemes: ApiPokerThemes? = null
) : ResponseData
