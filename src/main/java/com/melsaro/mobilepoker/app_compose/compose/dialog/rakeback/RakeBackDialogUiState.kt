/*
 * Immutable data class holding one string property that has a default value.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.rakeback

data class RakeBackDialogUiState(
    val dummy: String = ""
)
