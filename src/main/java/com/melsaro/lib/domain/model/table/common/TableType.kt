/*
 * Maps integer table type codes to kinds; the concrete kinds use powers of two.
 */
package com.melsaro.lib.domain.model.table.common

enum class TableType(val value: Int) {
    All(0),
    Ring(1),
    SitNGo(2),
    Tournament(4),
    PlayNow(8),
    SpinNGo(16),
    HandReplay(-1),
    NoTableType(-100);

    companion object {
        private val map = TableType.entries.associateBy { it.value }

        /**
         * The map is built once from each value; an unmapped code such as 3 returns NoTableType.
         */
        fun from(type: Int): TableType {
            return map[type] ?: NoTableType
        }
    }

}
