/*
 * Immutable value holding a table's stake amounts, its current variant and rotation counters; each
 * field defaults to zero, false or TableVariant.Unknown.
 */
package com.melsaro.lib.domain.model.table.ring

import com.melsaro.lib.domain.model.table.common.TableVariant

/**
 * Keeps the generated copy as internal as the constructor.
 */
@ConsistentCopyVisibility
data class MixSummary internal constructor(
    val tableId: Int = 0,
    val limit: Int = 0,
    val blind: Long = 0,
    val ante: Long = 0,
    val cap: Long = 0,
    val bringIn: Long = 0,
    val type: Long = 0,
    val currentVariant: TableVariant = TableVariant.Unknown,
    val rotateIndex: Int = 0,
    val rotateEvery: Int = 0,
    val handNumberInRotation: Int = 0,
    val numberOfTablesInRotation: Int = 0,
    val isDoubleBoard: Boolean = false
)
