/*
 * Stakes and board setting for one variant, the element type of MixTableDetails.tables; variant
 * and limit have no defaults, so callers must supply both.
 */
package com.melsaro.lib.domain.model.table.ring

import com.melsaro.lib.domain.model.table.common.TableLimit
import com.melsaro.lib.domain.model.table.common.TableVariant

@ConsistentCopyVisibility
data class MixTableVariantDetails internal constructor(
    val variant: TableVariant,
    val limit: TableLimit,
    val blind: Long = 0,
    val ante: Long = 0,
    val cap: Long = 0,
    val bringIn: Long = 0,
    val isDoubleBoard: Boolean = false
)
