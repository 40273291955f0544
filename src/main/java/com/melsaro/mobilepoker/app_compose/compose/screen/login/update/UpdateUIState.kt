/*
 * Immutable state of the update screen, holding the update settings, download and update flags,
 * download id, progress percent and file Uri; every default describes the state before any update
 * begins.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.login.update

import android.net.Uri

import com.melsaro.lib.domain.model.settings.app.UpdateSettings

data class UpdateUIState(
    val updateSettings: UpdateSettings? = null,
    val downloadingUpdate: Boolean = false,
    val updating: Boolean = false,
    val downloadId: Long = 0,
    val progressInPercent: Int = 0,
    val uri: Uri? = null,
    val isSilent: Boolean = false,
)
