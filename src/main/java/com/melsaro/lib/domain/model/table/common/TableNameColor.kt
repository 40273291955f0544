/*
 * Maps integer ids to table name colour slots.
 */
package com.melsaro.lib.domain.model.table.common

enum class TableNameColor(internal val id: Int) {
    COLOR_DEFAULT(0),
    COLOR_1(1),
    COLOR_2(2),
    COLOR_3(3),
    COLOR_4(4),
    COLOR_5(5),
    COLOR_6(6);

    companion object {
        /**
         * Any id outside 0 to 6, such as 9, falls back to COLOR_DEFAULT instead of throwing.
         */
        internal fun from(id: Int): TableNameColor =
            TableNameColor.entries.firstOrNull { it.id == id } ?: COLOR_DEFAULT
    }
}
