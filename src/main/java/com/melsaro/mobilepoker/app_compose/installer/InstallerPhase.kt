/*
 * Stage an install is in, reported alongside progress values.
 */
package com.melsaro.mobilepoker.app_compose.installer

enum class InstallerPhase {
    DOWNLOAD,
    INSTALL,
}
