/*
 * Maps integer charge codes to charge kinds.
 */
package com.melsaro.lib.domain.model.table.common

enum class ChargeType(val type: Int) {
    Free(0),
    BigBlind(1),
    Emotikens(2),
    Currency(3);

    companion object {
        /**
         * Unknown codes fall back to Free, so 7 gives Free.
         */
        fun from(type: Int) = entries.firstOrNull { it.type == type } ?: Free
    }
}
