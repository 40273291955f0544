/*
 * Groups table variants into Holdem, Omaha and other filter lists, each empty by default.
 */
package com.melsaro.lib.domain.model.settings.app

import com.melsaro.lib.domain.model.table.common.TableVariant

@ConsistentCopyVisibility
data class GameFilters internal constructor(
    val holdemVariants: List<TableVariant> = emptyList(),
    val omahaVariants: List<TableVariant> = emptyList(),
    val otherGameFilter: List<TableVariant> = emptyList()
)
