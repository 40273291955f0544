/*
 * Listener for install progress and errors per download; both methods default to no-ops.
 */
package com.melsaro.mobilepoker.app_compose.installer

interface InstallerCallback {
    fun onInstallProgress(
        downloadKey: String,
        progress: Int,
        phase: InstallerPhase,
    ) {
    }

    fun onInstallError(
        downloadKey: String,
        error: Exception,
    ) {
    }
}
