/*
 * Holds the call-time settings for the call-time dialog as a data class compared by value.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.calltime

import com.melsaro.lib.domain.model.ring.CallTimeSettings

data class CallTimeDialogUiState(
    val callTimeSettings: CallTimeSettings
)
