/*
 * Holds the text and enabled flag for a seat's name line, as built by nameLabel.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player

data class PlayerNameLabel(
    val text: String,
    val enabled: Boolean,
)
