/*
 * Maps integer limit ids to limit kinds and offers yes/no checks for three of them.
 */
package com.melsaro.lib.domain.model.table.common

enum class TableLimit(val id: Int) {
    Any(-98),
    NoLimit(1),
    PotLimit(2),
    FixedLimit(4);

    fun isPotLimit(): Boolean = this == PotLimit
    fun isFixedLimit(): Boolean = this == FixedLimit
    fun isNoLimit(): Boolean = this == NoLimit

    companion object {
        /**
         * Searches the entries in order; an id with no entry, such as 3, throws
         * IllegalArgumentException.
         */
        fun from(id: Int): TableLimit =
            TableLimit.entries.firstOrNull { it.id == id }
                ?: throw IllegalArgumentException("Unknown TableLimit id: $id")
    }
}
