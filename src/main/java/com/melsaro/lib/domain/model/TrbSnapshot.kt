/*
 * Holds a list of TrbTheme entries and optional TrbInsights as a Snapshot, defaulting to empty and
 * null.
 */
package com.melsaro.lib.domain.model

import com.melsaro.lib.core.repository.data.Snapshot
import com.melsaro.lib.domain.model.trb.TrbInsights
import com.melsaro.lib.domain.model.trb.TrbTheme

data class TrbSnapshot internal constructor(
    val trbThemes: List<TrbTheme> = listOf(),
    val trbInsights: TrbInsights? = null,
) : Snapshot
