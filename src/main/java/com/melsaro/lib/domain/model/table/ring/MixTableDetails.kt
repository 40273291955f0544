/*
 * Groups a table's rotation settings with a list of per-variant details, empty by default;
 * currentVariant is a raw Int here.
 */
package com.melsaro.lib.domain.model.table.ring

@ConsistentCopyVisibility
data class MixTableDetails internal constructor(
    val tableId: Int = 0,
    val type: Long = 0,
    val currentVariant: Int = 0,
    val rotateIndex: Int = 0,
    val rotateEvery: Int = 0,
    val tables: List<MixTableVariantDetails> = emptyList()
)
