/*
 * Immutable Snapshot holding a list of themes, empty by default.
 */
package com.melsaro.lib.domain.model

import com.melsaro.lib.core.repository.data.Snapshot
import com.melsaro.lib.domain.model.theme.Theme

data class ThemesSnapshot internal constructor(
    val themes: List<Theme> = emptyList()
) : Snapshot
