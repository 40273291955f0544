/*
 * Reads themes from "items"; with no default, that key must appear, though its value may be null.
 */
package com.melsaro.lib.communication.retrofit.themes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiPokerThemes(
    @SerialName("items")
    val pokerThemesList: List<ApiTheme>?
)
